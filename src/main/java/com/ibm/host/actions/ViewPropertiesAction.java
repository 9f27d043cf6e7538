/*
 * Loads the current configuration for display: it looks up the configuration EJB, fetches its
 * Properties and copies each known key into a new PropertiesBean, which is put on the request
 * before forwarding to the properties view. Text settings are copied as they are, while flag
 * settings pass through ConversionUtil.stringToBoolean. Unlike the save action, the bean here is
 * built fresh rather than taken from the submitted form.
 */
package com.ibm.host.actions;

import com.host.ConfigurationEJB;
import com.host.ConfigurationEJBHome;
import com.ibm.gre.engine.util.ConversionUtil;
import com.ibm.gre.engine.util.ServiceLocator;
import com.ibm.host.forms.PropertiesBean;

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

public class ViewPropertiesAction extends Action {
	
	private static Logger log = Logger.getLogger("REMOTEHOST");
	
	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		log.debug ("viewPropertiesAction...");

			
		ActionErrors errors = new ActionErrors();
		ActionForward forward = new ActionForward();
		// A new bean is built instead of using the incoming form, so the page shows the values
		// held by the service rather than what was last typed.
		PropertiesBean propBean = new PropertiesBean();
		
			try {
				ServiceLocator locator = ServiceLocator.getInstance("localhost", "2809");
				Object objRef = locator.lookup("ejb/com/host/Configuration");
				ConfigurationEJBHome home = (ConfigurationEJBHome) PortableRemoteObject
						.narrow(objRef, ConfigurationEJBHome.class);
				
				ConfigurationEJB remote = home.create();
				// Keys do not match setter names one-to-one, for example
				// permissionsCursorBlockSize feeds setPermCursorBlockSize and
				// host.support.perm.synch feeds setHostSupportsPermissionsSynchronization, so
				// renaming a setting means changing the key string here.
				Properties prop = remote.getProperties();
				// Properties.get returns null for an absent key, so a missing setting leaves that
				// field null, while a value that is not a String makes the cast throw and drops
				// into the catch below.
				propBean.setHostBehavior((String)prop.get("hostBehavior"));
				propBean.setRepDir((String)prop.get("repository.directory"));
				propBean.setPermCursorBlockSize((String)prop.get("permissionsCursorBlockSize"));
				propBean.setTempDir((String)prop.get("temp.directory"));
				propBean.setEngineServerName((String) prop.get("engine.server.name"));
				propBean.setEngineServerPort((String) prop.get("engine.server.port"));
				propBean.setLoginManagerJNDIName((String) prop.get("loginmanager.jndi.name"));
				propBean.setEnginePassword((String) prop.get("engine.password"));
				propBean.setEngineUser((String) prop.get("engine.username"));
				// From here the settings are flags, held as strings in the Properties and
				// converted to booleans before being set.
				propBean.setHostOnUpdate(ConversionUtil.stringToBoolean((String) prop.get("host.on.update")));
				propBean.setHostAllowContentRetrieval(ConversionUtil.stringToBoolean((String) prop.get("host.allow.content.retrieval")));
				propBean.setHostAllowViewContent(ConversionUtil.stringToBoolean((String) prop.get("host.allow.view.content")));
				propBean.setHostAllowContentUpload(ConversionUtil.stringToBoolean((String) prop.get("host.allow.content.upload")));
				propBean.setHostSupportsContentSearch(ConversionUtil.stringToBoolean((String) prop.get("host.supports.content.search")));
				propBean.setHostRequireSecurityEventNotif(ConversionUtil.stringToBoolean((String) prop.get("host.require.sec.event.notif")));
				propBean.setHostSupportsPermissionsSynchronization(ConversionUtil.stringToBoolean((String) prop.get("host.support.perm.synch")));
				propBean.setHostRequireEngineConfigEventsNotification(ConversionUtil.stringToBoolean((String) prop.get("host.require.engine.config.notif")));
				propBean.setHostAllowAuditOnContentRetrieval(ConversionUtil.stringToBoolean((String) prop.get("host.allow.audit.on.content.retrieval")));
				propBean.setDatabase((String) prop.get("database"));
								
			} catch (Exception e) {
				// A failure keeps the fields already set, leaves the rest unset, and is shown as
				// an error to the user.
				e.printStackTrace();
				errors.add("name", new ActionError("id"));
				saveErrors(request, errors);
			}
		 
		  // These lines sit outside the try, so the view gets a bean and a forward on success and
		  // failure alike.
		  request.setAttribute("PropertiesBean",propBean);
		  forward = mapping.findForward("viewProperties");
	      return forward;
	  }
}
