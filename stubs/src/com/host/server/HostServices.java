/*
 * Stand-in for the host's EJB services: the user, group and configuration services, with their
 * state in memory and the properties in a file. Served over plain RMI by HostServer.
 */
package com.host.server;

import com.host.ConfigurationEJB;
import com.host.GroupServiceEJB;
import com.host.UserServiceEJB;
import com.host.value.Group;
import com.host.value.User;
import com.ibm.gre.engine.util.RecordManagerException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Users, groups and memberships keyed by external id, the properties file, and the queue of the
 * changes made to users, groups and memberships.
 */
public class HostServices implements UserServiceEJB, GroupServiceEJB, ConfigurationEJB {

    /** xtrUserID to User. */
    private Map users = new LinkedHashMap();

    /** xtrGroupID to Group. */
    private Map groups = new LinkedHashMap();

    /** xtrUserID to the Set of its xtrGroupIDs. */
    private Map memberships = new HashMap();

    /** One line for each change. */
    private ArrayList queue = new ArrayList();

    private File propertiesFile;

    public HostServices(File propertiesFile) {
        this.propertiesFile = propertiesFile;
    }

    public synchronized void addUser(String userName, String xtrUserID, String password)
            throws RecordManagerException {
        if (users.containsKey(xtrUserID)) {
            throw new RecordManagerException("User " + xtrUserID + " exists");
        }
        users.put(xtrUserID, new User(userName, xtrUserID));
        memberships.put(xtrUserID, new LinkedHashSet());
        queue.add("add user " + xtrUserID);
    }

    public synchronized void deleteUser(String userName, String xtrUserID)
            throws RecordManagerException {
        checkUser(xtrUserID);
        users.remove(xtrUserID);
        memberships.remove(xtrUserID);
        queue.add("delete user " + xtrUserID);
    }

    public synchronized User getUserByExtId(String xtrUserID) {
        return (User) users.get(xtrUserID);
    }

    public synchronized ArrayList getGroupsForUser(String xtrUserID) {
        return groupsOf(xtrUserID, true);
    }

    public synchronized ArrayList getUnassignedGroupsForUser(String xtrUserID) {
        return groupsOf(xtrUserID, false);
    }

    public synchronized void addUserToGroup(String xtrUserID, String xtrGroupID)
            throws RecordManagerException {
        groupIdsOf(xtrUserID, xtrGroupID).add(xtrGroupID);
        queue.add("add user " + xtrUserID + " to group " + xtrGroupID);
    }

    public synchronized void deleteUserFromGroup(String xtrUserID, String xtrGroupID)
            throws RecordManagerException {
        groupIdsOf(xtrUserID, xtrGroupID).remove(xtrGroupID);
        queue.add("remove user " + xtrUserID + " from group " + xtrGroupID);
    }

    public synchronized void addGroup(String groupName, String xtrGroupID)
            throws RecordManagerException {
        if (groups.containsKey(xtrGroupID)) {
            throw new RecordManagerException("Group " + xtrGroupID + " exists");
        }
        groups.put(xtrGroupID, new Group(groupName, xtrGroupID));
        queue.add("add group " + xtrGroupID);
    }

    public synchronized void deleteGroup(String groupName, String xtrGroupID)
            throws RecordManagerException {
        checkGroup(xtrGroupID);
        groups.remove(xtrGroupID);
        for (Iterator it = memberships.values().iterator(); it.hasNext();) {
            ((Set) it.next()).remove(xtrGroupID);
        }
        queue.add("delete group " + xtrGroupID);
    }

    public synchronized Group getGroupByExtId(String xtrGroupID) {
        return (Group) groups.get(xtrGroupID);
    }

    public synchronized Properties getProperties() throws IOException {
        Properties properties = new Properties();
        InputStream in = new FileInputStream(propertiesFile);
        try {
            properties.load(in);
        } finally {
            in.close();
        }
        return properties;
    }

    public synchronized void writePropertiesToFile(Properties properties) throws IOException {
        OutputStream out = new FileOutputStream(propertiesFile);
        try {
            properties.store(out, "Host properties");
        } finally {
            out.close();
        }
    }

    public synchronized void cleanQueues(int option) {
        if (option == 1) {
            queue.clear();
        } else {
            for (Iterator it = queue.iterator(); it.hasNext();) {
                System.out.println("queue: " + it.next());
            }
        }
    }

    /** The groups that the user is in, or else those that it is not in. */
    private ArrayList groupsOf(String xtrUserID, boolean member) {
        Set ids = (Set) memberships.get(xtrUserID);
        ArrayList result = new ArrayList();
        for (Iterator it = groups.values().iterator(); it.hasNext();) {
            Group group = (Group) it.next();
            if ((ids != null && ids.contains(group.getXtrGroupID())) == member) {
                result.add(group);
            }
        }
        return result;
    }

    /** The ids of the user's groups, once both ids are known. */
    private Set groupIdsOf(String xtrUserID, String xtrGroupID) throws RecordManagerException {
        checkUser(xtrUserID);
        checkGroup(xtrGroupID);
        return (Set) memberships.get(xtrUserID);
    }

    private void checkUser(String xtrUserID) throws RecordManagerException {
        if (!users.containsKey(xtrUserID)) {
            throw new RecordManagerException("No user " + xtrUserID);
        }
    }

    private void checkGroup(String xtrGroupID) throws RecordManagerException {
        if (!groups.containsKey(xtrGroupID)) {
            throw new RecordManagerException("No group " + xtrGroupID);
        }
    }
}
