/*
 * Stand-in for the host's EJB service: the user value that the user service returns.
 */
package com.host.value;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user of the host and, once filled, its groups.
 */
public class User implements Serializable {

    private String userName;

    private String xtrUserID;

    /** The user's groups, as Group. */
    private ArrayList groupsList = new ArrayList();

    public User(String userName, String xtrUserID) {
        this.userName = userName;
        this.xtrUserID = xtrUserID;
    }

    public String getUserName() {
        return userName;
    }

    public String getXtrUserID() {
        return xtrUserID;
    }

    public ArrayList getGroupsList() {
        return groupsList;
    }

    public void setGroupsList(ArrayList groupsList) {
        this.groupsList = groupsList;
    }
}
