package com.ibm.host.actions;

import com.host.UserServiceEJB;
import com.host.UserServiceEJBHome;
import com.ibm.gre.engine.util.RecordManagerException;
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
 * DeleteUserAction class, will call the HOST EJB service that will make all
 * required operations with the server.
 */
public class DeleteUserAction extends Action {

    /** Logger */
    private static Logger log = Logger.getLogger("REMOTEHOST");

    /**
     * Home interface class, loaded on first use and then shared by every request to this action.
     */
    static Class userServiceHomeClass;

    /**
     * Called when the Delete User button is pushed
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

        String button = request.getParameter("button");

        // Only "Yes", in any case, deletes. Any other answer, or none, goes to the result page
        // with no error.
        if ("Yes".equalsIgnoreCase(button)) {
            try {
                String host = "localhost";

                String port = "2809";

                ServiceLocator service = ServiceLocator.getInstance(host, port);

                Object object = service.lookup("ejb/com/host/UserService");

                Class homeClass = userServiceHomeClass;

                if (homeClass == null) {
                    try {
                        // Loaded once and kept in the static field so later requests skip
                        // Class.forName.
                        homeClass = Class.forName("com.host.UserServiceEJBHome");
                    } catch (ClassNotFoundException x) {

                        throw new NoClassDefFoundError(x
                                .getMessage());
                    }

                    userServiceHomeClass = homeClass;
                }

                UserServiceEJBHome home = (UserServiceEJBHome) PortableRemoteObject
                        .narrow(object, homeClass);

                UserServiceEJB ejb = home.create();

                ejb.deleteUser(user.getUserName(), user.getXtrUserID());
            } catch (Exception e) {

                // A RecordManagerException means the host refused the delete. Any other
                // exception means the request to the host failed, and is logged as well.
                if (e instanceof RecordManagerException) {

                    errors.add("name", new ActionError("error.delete.user"));
                } else {
                    log.error("deleteUser failed", e);
                    errors.add("name", new ActionError("id"));
                }

            }
        }
        if (!errors.isEmpty()) {
            saveErrors(request, errors);
        }

        // The same page is shown after yes, no or failure.
        forward = mapping.findForward("deleteUserResult");

        return forward;
    }

}
