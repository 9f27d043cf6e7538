/*
 * Saves configuration edited in a submitted form: it looks up the configuration EJB home through
 * JNDI, creates a remote bean and passes it the form's properties to write to a file. Success
 * queues a confirmation message and any exception queues an error instead, so only one of the two
 * is stored on the request. Either way the same form bean is put back on the request and control
 * goes to the properties view.
 */
package com.ibm.host.actions;

import com.host.ConfigurationEJB;
import com.host.ConfigurationEJBHome;
import com.ibm.gre.engine.util.ServiceLocator;
import com.ibm.host.forms.PropertiesBean;

import java.util.Enumeration;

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

public class SavePropertiesAction extends Action {

	private static Logger log = Logger.getLogger("REMOTEHOST");
	
	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		log.debug("starting SavePropertiesAction...");
		ActionErrors errors = new ActionErrors();
		ActionMessages messages = new ActionMessages();
		ActionForward forward = new ActionForward();
		// The form is cast to PropertiesBean before the try block, so the Struts mapping must bind
		// this action to that form type or the cast throws uncaught.
		PropertiesBean propBean = (PropertiesBean)form;
		
		try {
			ServiceLocator locator = ServiceLocator.getInstance("localhost", "2809");
			Object objRef = locator.lookup("ejb/com/host/Configuration");
			// narrow is used because the lookup returns an RMI-IIOP reference, and a plain cast of
			// it to the home interface is not guaranteed to work.
			ConfigurationEJBHome home = (ConfigurationEJBHome) PortableRemoteObject
					.narrow(objRef, ConfigurationEJBHome.class);
			
			ConfigurationEJB remote = home.create();
			remote.writePropertiesToFile(propBean.getProperties());
			messages.add("message1", new ActionMessage("properties.changed"));
		}
		catch (Exception e) {
			e.printStackTrace();
			errors.add("name", new ActionError("id"));
		}
		// Report any errors we have discovered back to the original form
		if (!errors.isEmpty()) {
			saveErrors(request, errors);
		}
		
		if (!messages.isEmpty() ) {
			log.debug("adding messages...");
			saveMessages(request, messages);
		}

		// Putting the submitted bean back lets the view redisplay the values just entered, whether
		// or not the save succeeded.
		request.setAttribute("PropertiesBean", propBean);

		for (Enumeration en = request.getAttributeNames();en.hasMoreElements();) {
			log.debug(en.nextElement().toString());
		}
		forward = mapping.findForward("viewProperties");
		return forward;
	  }

}
