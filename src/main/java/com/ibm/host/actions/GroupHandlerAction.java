/*
 * Routes the button pressed on the group list. "Add" forwards to addGroup without contacting the
 * host. Any other button needs a chosen group, which is fetched by external ID from a
 * GroupServiceEJB and put in the request as GroupBean before forwarding to deleteGroup. With no
 * choice and a button other than "Add", an error is saved and the group list is shown again.
 */
package com.ibm.host.actions;

import com.host.GroupServiceEJB;
import com.host.GroupServiceEJBHome;
import com.host.value.Group;
import com.ibm.gre.engine.util.ServiceLocator;
import com.ibm.gre.engine.util.ValidationUtil;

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
 * GroupHandler class, will analyze the user decision
 */
public class GroupHandlerAction extends Action {

    /** Logger */
    private static Logger log = Logger.getLogger("REMOTEHOST");

    /**
     * Cached GroupServiceEJBHome class, shared by all requests and set on the first lookup.
     */
    static Class groupServiceHomeClass;

    /**
     * Called when the User groups selects Add/Delete/View option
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

        log.debug("GroupHandler starting...");

        // Button value

        String button = request.getParameter("button");

        String choice = request.getParameter("choice");

        log.debug("button " + button);

        log.debug("choice " + choice);

        ActionErrors errors = new ActionErrors();
        ActionForward forward = new ActionForward();

        // The choice matters only for buttons other than Add, and ValidationUtil.isEmpty decides
        // whether it is empty; for example, any non-Add button with no choice gives
        // error.delete.group and the groupList forward.
        if (ValidationUtil.isEmpty(choice) && !button.equals("Add")) {
            errors.add("name", new ActionError("error.delete.group"));
        }

        if (!errors.isEmpty()) {
            saveErrors(request, errors);

            // There are errors, so, go back to the group list.

            forward = mapping.findForward("groupList");
        } else {

            // This is compared case-sensitively, unlike the "Yes" check in DeleteGroupAction, so
            // only exactly "Add" opens the add page.
            if (button.equals("Add")) {

                // forward to the next page.
                forward = mapping.findForward("addGroup");
            } else {

                String host = "localhost";

                String port = "2809";

                ServiceLocator service = ServiceLocator
                        .getInstance(host, port);

                // No try surrounds this lookup, so lookup, create or fetch failures leave execute
                // instead of becoming form errors.
                Object object = service.lookup("ejb/com/host/GroupService");

                Class homeClass = groupServiceHomeClass;

                if (homeClass == null) {
                    try {
                        homeClass = Class.forName("com.host.GroupServiceEJBHome");
                    } catch (ClassNotFoundException x) {

                        // Thrown as an Error, this propagates out of execute like the other host
                        // failures here.
                        throw new NoClassDefFoundError(x
                                .getMessage());
                    }

                    groupServiceHomeClass = homeClass;
                }

                GroupServiceEJBHome home = (GroupServiceEJBHome) PortableRemoteObject
                        .narrow(object, homeClass);

                GroupServiceEJB ejb = home.create();

                // The choice value is used directly as the external group ID.
                Group g = ejb.getGroupByExtId(choice);

                // pass the selected group to the next page

                request.setAttribute("GroupBean", g);

                // Any non-Add button, not only a delete button, arrives at deleteGroup.
                forward = mapping.findForward("deleteGroup");
            }
        }
        return forward;
    }
}
