package com.ibm.host.actions;

import com.ibm.host.forms.Group;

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
 * GroupList class, prepares the group details for the selected group ID.
 */
public class GroupListAction extends Action {

    /** Logger */
    private static Logger log = Logger.getLogger("REMOTEHOST");

    /**
     * Called when the values of the groups are going to be viewed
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

        log.debug("GroupListAction starting...");

        ActionErrors errors = new ActionErrors();

        ActionForward forward = new ActionForward();

        String xtID = null;

        // A missing xtID gives null, which is stored on the new Group as it is.
        try {

            // Get ID

            xtID = request.getParameter("xtID");

        } catch (Exception e) {
            errors.add("name", new ActionError("id"));
        }

        if (!errors.isEmpty()) {

            saveErrors(request, errors);

        } else {

            // The group is built locally from the id alone; no remote lookup is made, so its other
            // fields are not set here.
            Group g = new Group();
            g.setXtrGroupID(xtID);

            // pass the group to the next page

            request.setAttribute("GroupBean", g);

            // forward to the next page.
            forward = mapping.findForward("groupDetails");
        }
        // With errors, forward is still the blank ActionForward created at the start.
        return forward;

    }
}
