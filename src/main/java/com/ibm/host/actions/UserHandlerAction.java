/*
 * Routes a button press from a user list, reading the raw button and choice request parameters
 * instead of a form bean. The Add button goes to the add-user page; any other button treats the
 * choice as the selected user's id and hands a small user bean to the delete page.
 */
package com.ibm.host.actions;

import com.ibm.host.forms.User;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UserHandlerAction extends Action {

	private static Logger log = Logger.getLogger("REMOTEHOST");
	
	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("UserHandler starting...");
		String button = request.getParameter("button");
		String choice = request.getParameter("choice");
		log.debug("button " + button);
		log.debug("choice " + choice);
		ActionErrors errors = new ActionErrors();
		ActionForward forward = new ActionForward();

		// Report any errors we have discovered back to the original form

		if (!errors.isEmpty()) {
			saveErrors(request, errors);
		} else {
			// This comparison is exact and case-sensitive, unlike the trimmed, case-insensitive
			// label checks in the group action.
			if (button.equals("Add"))
				 forward = mapping.findForward("addUser");
			else {
				//user was choosen 
				User user = new User();
				// Only the chosen value is known here, so it serves as both the id and the name
				// that the delete page displays.
				user.setXtrUserID(choice);
				user.setUserName(choice);
				request.setAttribute("UserBean", user);
				forward = mapping.findForward("deleteUser");
			}
				 
		}
	return forward;
	  }
}
