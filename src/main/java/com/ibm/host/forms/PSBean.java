/*
 * Holds the values of the PS start form, which Struts fills from request parameters of the same
 * names.
 */
package com.ibm.host.forms;

import org.apache.struts.action.ActionForm;

/**
 * PSBean form, the fields of the PS task to start.
 */
public class PSBean extends ActionForm {

    private String hostName;

    /**
     * Struts converts the posted text to an int, so "accCntrMsk=3" gives 3; when the parameter is
     * absent the field keeps its value, which is 0 on a new form.
     */
    private int accCntrMsk;

    /**
     * These three flags are set only when their parameter arrives, so a new form posted with
     * "suffSecDesc=true" alone leaves secClass and custodian false.
     */
    private boolean suffSecDesc;

    private boolean secClass;

    private boolean custodian;

    private String taskName;

    /**
     * Kept as the posted text, such as "now"; nothing here parses it.
     */
    private String startTime;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public int getAccCntrMsk() {
        return accCntrMsk;
    }

    public void setAccCntrMsk(int accCntrMsk) {
        this.accCntrMsk = accCntrMsk;
    }

    public boolean getSuffSecDesc() {
        return suffSecDesc;
    }

    public void setSuffSecDesc(boolean suffSecDesc) {
        this.suffSecDesc = suffSecDesc;
    }

    public boolean getSecClass() {
        return secClass;
    }

    public void setSecClass(boolean secClass) {
        this.secClass = secClass;
    }

    public boolean getCustodian() {
        return custodian;
    }

    public void setCustodian(boolean custodian) {
        this.custodian = custodian;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
