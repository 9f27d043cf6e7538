/*
 * Stand-in for the host's EJB service: the home of the group service, served over plain RMI by
 * com.host.server.HostServer.
 */
package com.host;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Home of the group service.
 */
public interface GroupServiceEJBHome extends Remote {

    GroupServiceEJB create() throws RemoteException;
}
