/*
 * Carries a group's name and external id between the group pages and their actions; both stay null
 * until a request parameter of the same name sets them.
 */
package com.ibm.host.forms;

import org.apache.struts.action.ActionForm;

/**
 * Group form, the group to add or to delete.
 */
public class Group extends ActionForm {

    private String groupName;

    private String xtrGroupID;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getXtrGroupID() {
        return xtrGroupID;
    }

    public void setXtrGroupID(String xtrGroupID) {
        this.xtrGroupID = xtrGroupID;
    }
}
