/*
 * Stand-in for the host's EJB service: the user service, served over plain RMI by
 * com.host.server.HostServer.
 */
package com.host;

import com.host.value.User;
import com.ibm.gre.engine.util.RecordManagerException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

/**
 * Users and their group memberships, keyed by external id.
 */
public interface UserServiceEJB extends Remote {

    void addUser(String userName, String xtrUserID, String password)
            throws RemoteException, RecordManagerException;

    void deleteUser(String userName, String xtrUserID)
            throws RemoteException, RecordManagerException;

    /** Returns null for an unknown id. */
    User getUserByExtId(String xtrUserID) throws RemoteException;

    /** The groups of the user, as com.host.value.Group. */
    ArrayList getGroupsForUser(String xtrUserID) throws RemoteException;

    /** The groups that the user is not in, as com.host.value.Group. */
    ArrayList getUnassignedGroupsForUser(String xtrUserID) throws RemoteException;

    void addUserToGroup(String xtrUserID, String xtrGroupID)
            throws RemoteException, RecordManagerException;

    void deleteUserFromGroup(String xtrUserID, String xtrGroupID)
            throws RemoteException, RecordManagerException;
}
