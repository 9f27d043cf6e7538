/*
 * Adds a group on the host from the form's group name and external group ID by calling addGroup on
 * a GroupServiceEJB, which it reaches through a ServiceLocator JNDI lookup, narrowing and create.
 * A failing step becomes one error under "name", and the request goes to addGroupResult either
 * way.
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
 * AddGroupAction class, will call the HOST EJB service that will make all
 * required operations with the server.
 */
public class AddGroupAction extends Action {

    /** Logger */
    private static Logger log = Logger.getLogger("REMOTEHOST");

    /**
     * Shared by all requests and filled on first use, so later requests skip Class.forName.
     */
    static Class groupServiceHomeClass;

    /**
     * Called when the Add Group button is pushed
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

                    // An Error is not caught by the catch for Exception below, so a missing home
                    // class leaves execute instead of becoming a form error.
                    throw new NoClassDefFoundError(x.getMessage());
                }

                groupServiceHomeClass = homeClass;
            }

            // narrow, not a plain cast, turns the looked-up RMI-IIOP stub into the home interface
            // type.
            GroupServiceEJBHome home = (GroupServiceEJBHome) PortableRemoteObject
                    .narrow(object, homeClass);

            GroupServiceEJB ejb = home.create();

            ejb.addGroup(group.getGroupName(), group.getXtrGroupID());
        } catch (Exception e) {

            // The exception itself is dropped; only the error.add.group message reaches the page.
            errors.add("name", new ActionError("error.add.group"));
        }

        if (!errors.isEmpty()) {

            saveErrors(request, errors);

        }

        // The same forward serves success and failure; only the saved errors tell them apart.
        forward = mapping.findForward("addGroupResult");

        return forward;
    }

}
