/*
 * Stand-in for the engine: the controller of a session.
 */
package com.ibm.gre.engine.ejb.facade;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A session on the engine.
 */
public interface ClientControllerEJB extends Remote {

    BatchControllerEJB getBatchController() throws RemoteException;
}
