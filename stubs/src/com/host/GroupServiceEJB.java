/*
 * Stand-in for the host's EJB service: the group service, served over plain RMI by
 * com.host.server.HostServer.
 */
package com.host;

import com.host.value.Group;
import com.ibm.gre.engine.util.RecordManagerException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Groups, keyed by external id.
 */
public interface GroupServiceEJB extends Remote {

    void addGroup(String groupName, String xtrGroupID)
            throws RemoteException, RecordManagerException;

    void deleteGroup(String groupName, String xtrGroupID)
            throws RemoteException, RecordManagerException;

    /** Returns null for an unknown id. */
    Group getGroupByExtId(String xtrGroupID) throws RemoteException;
}
