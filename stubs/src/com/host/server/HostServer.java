/*
 * Stand-in for the host that serves the EJB services and the engine: it serves them over plain
 * Java RMI on localhost:2809.
 */
package com.host.server;

import com.host.ConfigurationEJB;
import com.host.ConfigurationEJBHome;
import com.host.GroupServiceEJB;
import com.host.GroupServiceEJBHome;
import com.host.UserServiceEJB;
import com.host.UserServiceEJBHome;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;

/**
 * Binds the homes of the user, group and configuration services and of the engine's login
 * manager in an RMI registry on localhost:2809.
 */
public class HostServer {

    public static final int PORT = 2809;

    /** Every exported object listens on one loopback socket. */
    private static final RMIServerSocketFactory LOOPBACK = new RMIServerSocketFactory() {
        public ServerSocket createServerSocket(int port) throws IOException {
            return new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
        }
    };

    /** Held so that the exported objects stay reachable while the server runs. */
    private static Registry registry;

    private static HostServices services;

    private static Remote[] homes;

    /**
     * Serves until stopped.
     * 
     * @param args
     *            the path of the properties file, stubs/host.properties by default
     */
    public static void main(String[] args) throws Exception {
        String path = args.length > 0 ? args[0] : "stubs/host.properties";
        start(path);
        System.out.println("Stand-in host listening on localhost:" + PORT + ", properties "
                + path);
    }

    /**
     * Starts the registry and binds the homes, with the properties in the given file.
     */
    public static synchronized void start(String propertiesPath) throws Exception {
        System.setProperty("java.rmi.server.hostname", "localhost");
        services = new HostServices(new File(propertiesPath));
        export(services);
        homes = new Remote[] { new UserServiceEJBHome() {
            public UserServiceEJB create() {
                return services;
            }
        }, new GroupServiceEJBHome() {
            public GroupServiceEJB create() {
                return services;
            }
        }, new ConfigurationEJBHome() {
            public ConfigurationEJB create() {
                return services;
            }
        }, new Engine() };
        registry = LocateRegistry.createRegistry(PORT, null, LOOPBACK);
        registry.rebind("ejb/com/host/UserService", export(homes[0]));
        registry.rebind("ejb/com/host/GroupService", export(homes[1]));
        registry.rebind("ejb/com/host/Configuration", export(homes[2]));
        registry.rebind(services.getProperties().getProperty("loginmanager.jndi.name"),
                export(homes[3]));
    }

    private static Remote export(Remote object) throws RemoteException {
        return UnicastRemoteObject.exportObject(object, PORT, null, LOOPBACK);
    }
}
