package com.ibm.host.forms;

/**
 * UserGroupMng form of the user details page: the pushed button, the chosen group and the user,
 * as in AddUserToGroupBean.
 */
public class UserGroupMng extends AddUserToGroupBean {
}
