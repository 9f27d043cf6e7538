package com.ibm.host.actions;

import com.host.ConfigurationEJB;
import com.host.ConfigurationEJBHome;
import com.ibm.gre.engine.ejb.facade.BatchControllerEJB;
import com.ibm.gre.engine.ejb.facade.ClientControllerEJB;
import com.ibm.gre.engine.ejb.facade.LoginManagerEJB;
import com.ibm.gre.engine.ejb.facade.LoginManagerEJBHome;
import com.ibm.gre.engine.util.ServiceLocator;
import com.ibm.gre.engine.util.XMLUtil;
import com.ibm.host.forms.PSBean;

import java.util.Properties;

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
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * ExecutePSAction class, will call the HOST EJB service that will make all
 * required operations with the server.
 */
public class ExecutePSAction extends Action {

    /** Logger */
    private static Logger log = Logger.getLogger("REMOTEHOST");

    /**
     * Home interface classes, one per remote service, each loaded on first use and shared by all
     * requests.
     */
    static Class configurationHomeClass;

    static Class loginManagerHomeClass;

    /**
     * Called when execute PS button is pushed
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
        log.debug("starting ExecutePSAction...");

        ActionErrors errors = new ActionErrors();
        ActionMessages messages = new ActionMessages();
        ActionForward forward = new ActionForward();
        PSBean psBean = (PSBean) form;

        // Create XML document for the process.

        String xml = constructXML(psBean);

        // The whole XML parameter is logged at debug level.
        log.debug("xml parameter " + xml);

        // constructXML ran above, outside this try, so an exception there leaves execute instead
        // of becoming a form error.
        try {

            // Get Host Service.

            ServiceLocator service = ServiceLocator.getInstance("localhost",
                    "2809");

            // This first lookup, on localhost, reaches the Configuration service, which supplies
            // the engine's connection settings read below.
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

            ConfigurationEJBHome home = (ConfigurationEJBHome) PortableRemoteObject
                    .narrow(object, homeClass);

            ConfigurationEJB ejb = home.create();

            // Set variables.

            Properties prop = ejb.getProperties();

            // Each property is cast to String; a missing key gives null, which is passed on as it
            // is.
            String serverName = (String) prop.get("engine.server.name");

            String portNumber = (String) prop.get("engine.server.port");

            String jndiName = (String) prop.get("loginmanager.jndi.name");

            String userName = (String) prop.get("engine.username");

            String password = (String) prop.get("engine.password");

            String database = (String) prop.get("database");

            // Get another service for the login manager.

            service = ServiceLocator.getInstance(serverName, portNumber);

            // The second lookup uses the server, port and JNDI name taken from the properties, not
            // the fixed localhost values.
            object = service.lookup(jndiName);
            // homeClass is reused, but the login manager home has its own cache, separate from the
            // configuration one.
            homeClass = loginManagerHomeClass;

            if (homeClass == null) {
                try {
                    homeClass = Class
                            .forName("com.ibm.gre.engine.ejb.facade.LoginManagerEJBHome");
                } catch (ClassNotFoundException x) {

                    throw new NoClassDefFoundError(x.getMessage());
                }

                loginManagerHomeClass = homeClass;
            }

            LoginManagerEJBHome loginManagerHome = (LoginManagerEJBHome) PortableRemoteObject
                    .narrow(object, homeClass);

            // Login uses the user name, password and "database" value from the properties. The
            // batch controller used to start the task comes from the resulting client controller.
            LoginManagerEJB loginManagerEjb = loginManagerHome.create();

            // Create ClientControllerEJB

            ClientControllerEJB client_controller = loginManagerEjb.login(
                    userName, password, database, null, null);

            // Create a BatchControllerEJB
            BatchControllerEJB batch_controller = client_controller
                    .getBatchController();

            // Call EJB method to execute PS process.

            String task_uuid = batch_controller.beginTask(10, xml, psBean
                    .getTaskName(), psBean.getStartTime());

            // The task id returned by beginTask is the argument of the started message.
            messages.add("message1", new ActionMessage("ps.started", task_uuid));

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure from either lookup, the login or beginTask lands here. The exception
            // message becomes the error argument.
            errors.add("name", new ActionError("ps.did_not_start", e
                    .getMessage()));
        }

        if (!errors.isEmpty()) {
            saveErrors(request, errors);
        }

        if (!messages.isEmpty()) {
            log.debug("adding messages...");
            saveMessages(request, messages);
        }

        // startPS is shown whether the task started or not.
        forward = mapping.findForward("startPS");

        return forward;

    }

    /**
     * Method that will construct a xml document with the PS Bean. based on that
     * bean, the document will create it.
     * 
     * @param psBean
     *            PSBean
     * @return String xml document created
     */
    private static String constructXML(PSBean psBean) {

        // Create a document for the control element

        Document doc = XMLUtil.createDocument();

        // Add Fields element.

        Element fields = doc.createElement("Fields");
        // "Fields" is the root. Each value becomes its own "Field" child carrying one attribute
        // named after the value, for example <Field Custodian="1"/>.
        doc.appendChild(fields);

        // host name element

        Element field = doc.createElement("Field");
        // The append order fixes the document order: HostName, AccCntrMsk, SuffSecDesc,
        // SuffSecClass, Custodian.
        fields.appendChild(field);
        field.setAttribute("HostName", psBean.getHostName());

        // AccCntrMsk element

        field = doc.createElement("Field");
        fields.appendChild(field);
        // The mask is written as its String.valueOf text.
        field.setAttribute("AccCntrMsk", String.valueOf(psBean.getAccCntrMsk()));

        // SuffSecDesc

        field = doc.createElement("Field");
        fields.appendChild(field);
        // Flags are encoded as "1" for true and "0" for false.
        field.setAttribute("SuffSecDesc", (psBean.getSuffSecDesc()) ? "1" : "0");

        // SuffSecClass
        field = doc.createElement("Field");
        fields.appendChild(field);
        field.setAttribute("SuffSecClass", (psBean.getSecClass()) ? "1" : "0");

        // Custodian
        field = doc.createElement("Field");
        fields.appendChild(field);
        field.setAttribute("Custodian", (psBean.getCustodian()) ? "1" : "0");

        // Create the String

        // The text returned by XMLUtil.getXML for the built document.
        return XMLUtil.getXML(doc);

    }
}
