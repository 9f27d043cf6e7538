/*
 * Stand-in for the host's EJB service: the home of the configuration service, served over plain
 * RMI by com.host.server.HostServer.
 */
package com.host;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Home of the configuration service.
 */
public interface ConfigurationEJBHome extends Remote {

    ConfigurationEJB create() throws RemoteException;
}
