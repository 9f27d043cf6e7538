/*
 * Stand-in for the engine: its login manager, client controller and batch controller in one
 * object, which keeps and prints the tasks that it is given. Served over plain RMI by HostServer.
 */
package com.host.server;

import com.ibm.gre.engine.ejb.facade.BatchControllerEJB;
import com.ibm.gre.engine.ejb.facade.ClientControllerEJB;
import com.ibm.gre.engine.ejb.facade.LoginManagerEJB;
import com.ibm.gre.engine.ejb.facade.LoginManagerEJBHome;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Logs in without a check and starts tasks, each under a new UUID.
 */
public class Engine implements LoginManagerEJBHome, LoginManagerEJB, ClientControllerEJB,
        BatchControllerEJB {

    /** Task id to the task's description. */
    private Map tasks = new LinkedHashMap();

    public LoginManagerEJB create() {
        return this;
    }

    public ClientControllerEJB login(String user, String password, String database,
            Object option1, Object option2) {
        return this;
    }

    public BatchControllerEJB getBatchController() {
        return this;
    }

    public synchronized String beginTask(int priority, String xml, String taskName,
            String startTime) {
        String id = UUID.randomUUID().toString();
        String task = taskName + " at " + startTime + ", priority " + priority + ": " + xml;
        tasks.put(id, task);
        System.out.println("task " + id + " " + task);
        return id;
    }
}
