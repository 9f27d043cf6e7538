/*
 * Holds three request values that Struts copies in through the setters by parameter name: the
 * pushed button's value, the chosen group's external id and the user's external id. UserGroupMng
 * inherits all three.
 */
package com.ibm.host.forms;

import org.apache.struts.action.ActionForm;

/**
 * AddUserToGroupBean form, the pushed button, the chosen group and the user.
 */
public class AddUserToGroupBean extends ActionForm {

    private String button;

    private String choice;

    private String xtrUserID;

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public String getXtrUserID() {
        return xtrUserID;
    }

    public void setXtrUserID(String xtrUserID) {
        this.xtrUserID = xtrUserID;
    }
}
