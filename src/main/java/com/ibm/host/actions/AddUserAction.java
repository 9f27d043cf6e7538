/*
 * Creates a user on the host by passing the User form's name, external user ID and password to
 * addUser on a UserServiceEJB. The bean is found by a ServiceLocator lookup at localhost port
 * 2809, then narrowed and created. Any exception from the lookup to the add becomes one error
 * under "userName", and the request goes on to viewUsers either way.
 */
package com.ibm.host.actions;

import com.host.UserServiceEJB;
import com.host.UserServiceEJBHome;
import com.ibm.gre.engine.util.ServiceLocator;
import com.ibm.host.forms.User;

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
 * AddUserAction class, will call the HOST EJB service that will make all
 * required operations with the server.
 */
public class AddUserAction extends Action {

    /** Logger */
    private static Logger log = Logger.getLogger("REMOTEHOST");

    /**
     * Cached UserServiceEJBHome class, shared by all requests and null until the first execute
     * loads it.
     */
    static Class userServiceHomeClass;

    /**
     * Called when the Add User button is pushed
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
        User user = (User) form;

        try {

            String host = "localhost";

            String port = "2809";

            ServiceLocator service = ServiceLocator.getInstance(host, port);

            Object object = service.lookup("ejb/com/host/UserService");

            Class homeClass = userServiceHomeClass;

            if (homeClass == null) {
                try {
                    homeClass = Class.forName("com.host.UserServiceEJBHome");
                } catch (ClassNotFoundException x) {

                    // Being an Error, this gets past the catch for Exception below and leaves
                    // execute.
                    throw new NoClassDefFoundError(x.getMessage());
                }

                userServiceHomeClass = homeClass;
            }

            // PortableRemoteObject.narrow is needed because the lookup result may be an RMI-IIOP
            // stub that a plain cast would reject.
            UserServiceEJBHome home = (UserServiceEJBHome) PortableRemoteObject
                    .narrow(object, homeClass);

            UserServiceEJB ejb = home.create();

            ejb.addUser(user.getUserName(), user.getXtrUserID(), user
                    .getPassword());
        } catch (Exception e) {

            // The key userName ties the message to the user name field; the cause of the failure
            // is not kept.
            errors.add("userName", new ActionError("error.add.user"));
        }

        if (!errors.isEmpty()) {
            saveErrors(request, errors);
        }

        // Success and failure both go to viewUsers; the saved errors are the only difference.
        forward = mapping.findForward("viewUsers");

        return forward;
    }

}
