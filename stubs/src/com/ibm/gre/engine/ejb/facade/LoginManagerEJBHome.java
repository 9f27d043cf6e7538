/*
 * Stand-in for the engine: the home of its login manager, served over plain RMI by
 * com.host.server.HostServer.
 */
package com.ibm.gre.engine.ejb.facade;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Home of the engine's login manager.
 */
public interface LoginManagerEJBHome extends Remote {

    LoginManagerEJB create() throws RemoteException;
}
