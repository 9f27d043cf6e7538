package com.ibm.host.actions;

import com.host.UserServiceEJB;
import com.host.UserServiceEJBHome;
import com.host.value.User;
import com.ibm.gre.engine.util.RecordManagerException;
import com.ibm.gre.engine.util.ServiceLocator;
import com.ibm.host.forms.AddUserToGroupBean;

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
 * AddUserToGroupAction class, will call the HOST EJB service that will make
 * all required operations with the server.
 */
public class AddUserToGroupAction extends Action {

    /** Logger */
    private static Logger log = Logger.getLogger("REMOTEHOST");

    /**
     * Home interface class, loaded on first use and then shared by every request to this action.
     */
    static Class userServiceHomeClass;

    /**
     * Called when the AddUser To group is called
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

        log.debug("AddUserToGroupAction starting...");

        AddUserToGroupBean addUserToGroupBean = (AddUserToGroupBean) form;

        log.debug(addUserToGroupBean.getButton());
        log.debug(addUserToGroupBean.getChoice());
        log.debug(addUserToGroupBean.getXtrUserID());

        if (!errors.isEmpty()) {
            saveErrors(request, errors);
        }

        // There is no try here: lookup, create and EJB failures other than the add leave execute
        // instead of becoming form errors.
        String host = "localhost";

        String port = "2809";

        ServiceLocator service = ServiceLocator.getInstance(host, port);

        Object object = service.lookup("ejb/com/host/UserService");

        Class homeClass = userServiceHomeClass;

        if (homeClass == null) {
            try {
                // Loaded once and kept in the static field so later requests skip Class.forName.
                homeClass = Class.forName("com.host.UserServiceEJBHome");
            } catch (ClassNotFoundException x) {

                throw new NoClassDefFoundError(x.getMessage());
            }

            userServiceHomeClass = homeClass;
        }

        UserServiceEJBHome home = (UserServiceEJBHome) PortableRemoteObject
                .narrow(object, homeClass);

        UserServiceEJB ejb = home.create();

        User user = ejb.getUserByExtId(addUserToGroupBean.getXtrUserID());
        // Only the exact, case-sensitive "Add" adds the membership. A group that can't be added,
        // such as none chosen, is shown as an error on the details page.
        if ("Add".equals(addUserToGroupBean.getButton())) {
            log.debug("add user to group...");
            try {
                ejb
                        .addUserToGroup(addUserToGroupBean.getXtrUserID(),
                                addUserToGroupBean.getChoice());
            } catch (RecordManagerException e) {
                errors.add("name", new ActionError("error.add.user.group"));
                saveErrors(request, errors);
            }
        }

        // Runs after the add, so the group list attached to the user already includes a group
        // added just above.
        user.setGroupsList(ejb.getGroupsForUser(user.getXtrUserID()));

        // The user and its groups are handed to the forwarded page under "UserBean".
        request.setAttribute("UserBean", user);
        forward = mapping.findForward("userDetails");

        return forward;
    }

}
