/*
 * Stand-in for the engine: the controller of its batch tasks.
 */
package com.ibm.gre.engine.ejb.facade;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Starts tasks on the engine.
 */
public interface BatchControllerEJB extends Remote {

    /** Starts the task and returns its id. */
    String beginTask(int priority, String xml, String taskName, String startTime)
            throws RemoteException;
}
