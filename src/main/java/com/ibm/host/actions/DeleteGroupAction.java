/*
 * Deletes a group on the host once the user confirms: only a button parameter equal to "Yes",
 * ignoring case, leads to a GroupServiceEJB call of deleteGroup with the form's group name and
 * external ID. Any other answer skips the host. Either way the request ends at deleteGroupResult,
 * with a form error saved only if the delete path threw.
 */
package com.ibm.host.actions;

import com.host.GroupServiceEJB;
import com.host.GroupServiceEJBHome;
import com.ibm.gre.engine.util.ServiceLocator;
import com.ibm.host.forms.Group;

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
 * DeleteGroupAction class, will call the HOST EJB service that will make all
 * required operations with the server.
 */
public class DeleteGroupAction extends Action {

    /** Logger */
    private static Logger log = Logger.getLogger("REMOTEHOST");

    /**
     * Home interface class, cached for all requests after the first lookup.
     */
    static Class groupServiceHomeClass;

    /**
     * Called when the Delete Group button is pushed
     * 
     * @param mapping
     *            ActionMapping
     * @param form
     *            ActionForm
     * @param request
     *            HttpServletRequest
     * @param response
     *            HttpServletResponse
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        ActionErrors errors = new ActionErrors();
        ActionForward forward = new ActionForward();
        Group group = (Group) form;

        String button = request.getParameter("button");

        // Answers such as "YES" or "yes" confirm because the check ignores case; "No" goes
        // straight to the result forward with no error.
        if (button.equalsIgnoreCase("Yes")) {
            try {
                String host = "localhost";

                String port = "2809";

                ServiceLocator service = ServiceLocator.getInstance(host, port);

                Object object = service.lookup("ejb/com/host/GroupService");

                Class homeClass = groupServiceHomeClass;

                if (homeClass == null) {
                    try {
                        homeClass = Class.forName("com.host.GroupServiceEJBHome");
                    } catch (ClassNotFoundException x) {

                        // As an Error, this escapes the catch for Exception below.
                        throw new NoClassDefFoundError(x
                                .getMessage());
                    }

                    groupServiceHomeClass = homeClass;
                }

                // narrow, rather than a cast, adapts the looked-up stub to GroupServiceEJBHome.
                GroupServiceEJBHome home = (GroupServiceEJBHome) PortableRemoteObject
                        .narrow(object, homeClass);

                GroupServiceEJB ejb = home.create();

                ejb.deleteGroup(group.getGroupName(), group.getXtrGroupID());
            } catch (Exception e) {

                // Every failure shares error.delete.group, and the cause is dropped.
                errors.add("name", new ActionError("error.delete.group"));
            }
        }
        if (!errors.isEmpty()) {

            saveErrors(request, errors);

        }

        // Both outcomes land here; only the saved errors mark a failed delete.
        forward = mapping.findForward("deleteGroupResult");

        return forward;
    }

}
