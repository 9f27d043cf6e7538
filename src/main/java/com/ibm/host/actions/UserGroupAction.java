/*
 * Handles a button pressed on a user's group-management form. It looks up the user service EJB,
 * loads the user named by the form's external id and puts it on the request, then branches on the
 * button label, compared after trimming and ignoring case. Assigning fetches the groups the user
 * is not yet in for a selection page; removing deletes the user from the chosen group and reloads
 * the user's group list for the details page.
 */
package com.ibm.host.actions;

import com.host.UserServiceEJB;
import com.host.UserServiceEJBHome;
import com.host.value.User;
import com.ibm.gre.engine.util.ServiceLocator;
import com.ibm.host.forms.UserGroupMng;

import java.util.ArrayList;

import javax.rmi.PortableRemoteObject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UserGroupAction extends Action {

	private static Logger log = Logger.getLogger("REMOTEHOST");
	
	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		ActionErrors errors = new ActionErrors();
		ActionForward forward = new ActionForward();
		log.debug("UserGroupAction starting...");
		// The form carries the button label, the chosen group and the user's external id, which
		// together drive every step below.
		UserGroupMng userGroupMng = (UserGroupMng)form;
		log.debug(userGroupMng.getButton());
		log.debug(userGroupMng.getChoice());
		log.debug(userGroupMng.getXtrUserID());
		// Report any errors we have discovered back to the original form
		 
		if (!errors.isEmpty()) {
			saveErrors(request, errors);
		} else {
			ServiceLocator locator = ServiceLocator.getInstance("localhost", "2809");

			Object objRef = locator.lookup("ejb/com/host/UserService");
			UserServiceEJBHome home = (UserServiceEJBHome) PortableRemoteObject
					.narrow(objRef, UserServiceEJBHome.class);
			
			UserServiceEJB remote = home.create();
			User user = remote.getUserByExtId(userGroupMng.getXtrUserID());
			// The user is stored under UserBean before branching so either target page can show
			// it.
			request.setAttribute("UserBean",user);
			if (userGroupMng.getButton().trim().equalsIgnoreCase("Assign to a new group")) {
				log.debug("Assign to a new group...");				
				ArrayList groups = remote.getUnassignedGroupsForUser(userGroupMng.getXtrUserID());
				request.setAttribute("GroupsBean", groups);				
				forward = mapping.findForward("addUserToGroup");
			} else if (userGroupMng.getButton().trim().equalsIgnoreCase("Remove from group")) {
			  log.debug("Remove user from the group...");
				// The delete runs before the group list is reloaded, so the refreshed list no
				// longer holds the removed group; the other order would show the old membership.
				remote.deleteUserFromGroup(userGroupMng.getXtrUserID(), userGroupMng.getChoice());
				user.setGroupsList(remote.getGroupsForUser(userGroupMng.getXtrUserID()));
				request.setAttribute("UserBean",user);								
				forward = mapping.findForward("userDetails");	
			}
		}
		return forward;
	  }

}
