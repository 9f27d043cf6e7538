/*
 * Stand-in for the host's EJB service: the home of the user service, served over plain RMI by
 * com.host.server.HostServer.
 */
package com.host;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Home of the user service.
 */
public interface UserServiceEJBHome extends Remote {

    UserServiceEJB create() throws RemoteException;
}
