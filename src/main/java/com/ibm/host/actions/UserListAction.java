package com.ibm.host.actions;

import com.host.UserServiceEJB;
import com.host.UserServiceEJBHome;
import com.host.value.User;
import com.ibm.gre.engine.util.ServiceLocator;

import javax.rmi.PortableRemoteObject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Loads one user and that user's groups by the external id in the "xtID" request parameter and
 * shows the details page.
 */
public class UserListAction extends Action {

	private static Logger log = Logger.getLogger("REMOTEHOST");
	
	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.debug("UserListAction starting...");
		ActionErrors errors = new ActionErrors();
		ActionForward forward = new ActionForward();
		String xtID = null;
		try {
			// A missing parameter yields null rather than an exception, and that null is passed on
			// to the user service.
			xtID = request.getParameter("xtID");
		} catch (Exception e) {
			errors.add("name", new ActionError("id"));
		}
		// Report any errors we have discovered back to the original form
		 
		if (!errors.isEmpty()) {
			saveErrors(request, errors);
		} else {
			ServiceLocator locator = ServiceLocator.getInstance("localhost", "2809");

			Object objRef = locator.lookup("ejb/com/host/UserService");
			UserServiceEJBHome home = (UserServiceEJBHome) PortableRemoteObject
					.narrow(objRef, UserServiceEJBHome.class);
			
			UserServiceEJB remote = home.create();
			User user = remote.getUserByExtId(xtID);
			// Groups are not part of the fetched user and are filled by a separate call. An id
			// that matches no user is shown as an error on the details page.
			if (user == null) {
				errors.add("name", new ActionError("id"));
				saveErrors(request, errors);
			} else {
				user.setGroupsList(remote.getGroupsForUser(xtID));
			}
			request.setAttribute("UserBean",user);										
			forward = mapping.findForward("userDetails");
	   }
	return forward;
  }
}
