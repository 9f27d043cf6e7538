/*
 * Stand-in for the engine's service locator: it finds the stand-in host's services in an RMI
 * registry.
 */
package com.ibm.gre.engine.util;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * Looks up remote homes by name on one host and port.
 */
public class ServiceLocator {

    private Registry registry;

    private ServiceLocator(Registry registry) {
        this.registry = registry;
    }

    public static ServiceLocator getInstance(String host, String port) throws RemoteException {
        return new ServiceLocator(LocateRegistry.getRegistry(host, Integer.parseInt(port)));
    }

    public Object lookup(String name) throws RemoteException, NotBoundException {
        return registry.lookup(name);
    }
}
