/*
 * Stand-in for the engine: its login manager.
 */
package com.ibm.gre.engine.ejb.facade;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Opens a session on the engine.
 */
public interface LoginManagerEJB extends Remote {

    ClientControllerEJB login(String user, String password, String database, Object option1,
            Object option2) throws RemoteException;
}
