/*
 * Stand-in for the host's EJB service: the group value that the group and user services return.
 */
package com.host.value;

import java.io.Serializable;

/**
 * A group of the host.
 */
public class Group implements Serializable {

    private String groupName;

    private String xtrGroupID;

    public Group(String groupName, String xtrGroupID) {
        this.groupName = groupName;
        this.xtrGroupID = xtrGroupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getXtrGroupID() {
        return xtrGroupID;
    }
}
