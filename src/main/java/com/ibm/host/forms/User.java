/*
 * Carries a user's name, external id and password between the user pages and their actions. Struts
 * sets each field from the request parameter of the same name, and fields that are not set stay
 * null.
 */
package com.ibm.host.forms;

import org.apache.struts.action.ActionForm;

/**
 * User form, the user to add or to delete.
 */
public class User extends ActionForm {

    private String userName;

    private String xtrUserID;

    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getXtrUserID() {
        return xtrUserID;
    }

    public void setXtrUserID(String xtrUserID) {
        this.xtrUserID = xtrUserID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
