/*
 * Stand-in for the host's EJB service: the configuration service, served over plain RMI by
 * com.host.server.HostServer.
 */
package com.host;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;

/**
 * The host's properties file and its queues.
 */
public interface ConfigurationEJB extends Remote {

    Properties getProperties() throws RemoteException, IOException;

    void writePropertiesToFile(Properties properties) throws RemoteException, IOException;

    /** 1 empties the queue; any other option prints it. */
    void cleanQueues(int option) throws RemoteException;
}
