/*
 * Starts a queue operation on the host, chosen by the request parameter buttongroup1. The number
 * goes to cleanQueues on a ConfigurationEJB found through ServiceLocator, and a confirmation
 * message is picked from it. Errors and messages are kept in separate collections, each saved only
 * when non-empty, and the request ends at the cleanQueues forward.
 */
package com.ibm.host.actions;

import com.host.ConfigurationEJB;
import com.host.ConfigurationEJBHome;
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
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/**
 * CleanQueuesAction class, will call the HOST EJB service that will make all
 * required operations with the server.
 */
public class CleanQueuesAction extends Action {

    /** Logger */
    private static Logger log = Logger.getLogger("REMOTEHOST");

    /**
     * Cached ConfigurationEJBHome class, shared across requests and set by the first execute that
     * needs it.
     */
    static Class configurationHomeClass;

    /**
     * Called when delete queue button is pushed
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
        ActionMessages messages = new ActionMessages();

        // This is parsed before the try, so a missing or non-numeric buttongroup1 throws out of
        // execute rather than becoming a form error; "1" gives option 1.
        int option = Integer.parseInt(request.getParameter("buttongroup1"));

        log.debug("starting cleanQueuesAction...");
        try {

            String host = "localhost";

            String port = "2809";

            ServiceLocator service = ServiceLocator.getInstance(host, port);

            Object object = service.lookup("ejb/com/host/Configuration");

            Class homeClass = configurationHomeClass;

            if (homeClass == null) {
                try {
                    homeClass = Class.forName("com.host.ConfigurationEJBHome");
                } catch (ClassNotFoundException x) {

                    throw new NoClassDefFoundError(x.getMessage());
                }

                configurationHomeClass = homeClass;
            }

            // narrow adapts the possibly remote stub to the home type, which a cast alone may not
            // do.
            ConfigurationEJBHome home = (ConfigurationEJBHome) PortableRemoteObject
                    .narrow(object, homeClass);

            ConfigurationEJB ejb = home.create();

            // The option goes to the host unchanged; only the message below is picked locally from
            // it.
            ejb.cleanQueues(option);

            // This will indicate that is all ok.

            if (option == 1) {
                // Option 1 reports that cleaning started; any other value, such as 2 or 0, reports
                // browsing, with no further check of the value.
                messages.add("message1", new ActionMessage("clean.queues.started"));
            } else {
                messages.add("message1", new ActionMessage("browse.queues.started"));
            }
        } catch (Exception e) {
            // The stack trace goes to standard error and the page gets a generic "id" error under
            // "name"; the started message is added only after cleanQueues returns, so a failure
            // shows just the error.
            e.printStackTrace();
            errors.add("name", new ActionError("id"));
        }

        if (!errors.isEmpty()) {
            saveErrors(request, errors);
        }

        if (!messages.isEmpty()) {
            log.debug("adding messages...");
            saveMessages(request, messages);
        }

        forward = mapping.findForward("cleanQueues");

        return forward;
    }

}
