/*
 * Holds the host's properties for the properties page and turns them back into a Properties
 * object. Struts fills the ten text fields and nine flags from request parameters of the same
 * names. getProperties then maps each field to its key in the host's properties file. A text field
 * that stayed null is left out, while every flag is written as "true" or "false".
 */
package com.ibm.host.forms;

import java.util.Properties;

import org.apache.struts.action.ActionForm;

/**
 * PropertiesBean form, the host's properties as the properties page shows and saves them.
 */
public class PropertiesBean extends ActionForm {

    /**
     * Each text field is written under the key given in getProperties; a null one is omitted
     * there, while an empty string is kept as an empty value.
     */
    private String hostBehavior;

    private String repDir;

    /**
     * Stored as text; getProperties copies it as typed, with no check that it is a number.
     */
    private String permCursorBlockSize;

    private String tempDir;

    private String engineServerName;

    /**
     * Also kept as text and copied to engine.server.port exactly as posted.
     */
    private String engineServerPort;

    /**
     * Written as "loginmanager.jndi.name", the name under which HostServer binds the engine's
     * login manager in its registry.
     */
    private String loginManagerJNDIName;

    private String engineUser;

    private String enginePassword;

    private String database;

    /**
     * Flags start false and become true when Struts converts a posted value such as "on" or
     * "true". An unchecked checkbox sends nothing, so its flag keeps its value, which is false on
     * a new form.
     */
    private boolean hostOnUpdate;

    private boolean hostAllowContentRetrieval;

    private boolean hostAllowViewContent;

    private boolean hostAllowContentUpload;

    private boolean hostSupportsContentSearch;

    private boolean hostRequireSecurityEventNotif;

    private boolean hostSupportsPermissionsSynchronization;

    private boolean hostRequireEngineConfigEventsNotification;

    private boolean hostAllowAuditOnContentRetrieval;

    /**
     * The properties under the keys of the host's properties file, with booleans as "true" or
     * "false". A value that was not set is left out.
     */
    public Properties getProperties() {
        // Example: a new form posted with hostBehavior=changed, engineServerName=localhost and
        // hostAllowContentUpload=on yields eleven entries. These are the two text keys plus all
        // nine flag keys, with host.allow.content.upload "true" and the other eight "false".
        Properties properties = new Properties();
        put(properties, "hostBehavior", hostBehavior);
        put(properties, "repository.directory", repDir);
        put(properties, "permissionsCursorBlockSize", permCursorBlockSize);
        put(properties, "temp.directory", tempDir);
        put(properties, "engine.server.name", engineServerName);
        put(properties, "engine.server.port", engineServerPort);
        put(properties, "loginmanager.jndi.name", loginManagerJNDIName);
        put(properties, "engine.username", engineUser);
        put(properties, "engine.password", enginePassword);
        put(properties, "database", database);
        // String.valueOf of a boolean is never null, so these nine keys are always present and the
        // result holds between 9 and 19 entries.
        put(properties, "host.on.update", String.valueOf(hostOnUpdate));
        put(properties, "host.allow.content.retrieval", String.valueOf(hostAllowContentRetrieval));
        put(properties, "host.allow.view.content", String.valueOf(hostAllowViewContent));
        put(properties, "host.allow.content.upload", String.valueOf(hostAllowContentUpload));
        put(properties, "host.supports.content.search", String.valueOf(hostSupportsContentSearch));
        put(properties, "host.require.sec.event.notif", String.valueOf(hostRequireSecurityEventNotif));
        put(properties, "host.support.perm.synch", String.valueOf(hostSupportsPermissionsSynchronization));
        put(properties, "host.require.engine.config.notif", String.valueOf(hostRequireEngineConfigEventsNotification));
        put(properties, "host.allow.audit.on.content.retrieval", String.valueOf(hostAllowAuditOnContentRetrieval));
        return properties;
    }

    /**
     * Skips null values because Properties is a Hashtable, which throws NullPointerException on a
     * null value; an empty string passes and is stored.
     */
    private static void put(Properties properties, String key, String value) {
        if (value != null) {
            properties.setProperty(key, value);
        }
    }

    public String getHostBehavior() {
        return hostBehavior;
    }

    /**
     * Setters take values as they are given; setting null clears the field, so getProperties omits
     * its key.
     */
    public void setHostBehavior(String hostBehavior) {
        this.hostBehavior = hostBehavior;
    }

    public String getRepDir() {
        return repDir;
    }

    public void setRepDir(String repDir) {
        this.repDir = repDir;
    }

    public String getPermCursorBlockSize() {
        return permCursorBlockSize;
    }

    public void setPermCursorBlockSize(String permCursorBlockSize) {
        this.permCursorBlockSize = permCursorBlockSize;
    }

    public String getTempDir() {
        return tempDir;
    }

    public void setTempDir(String tempDir) {
        this.tempDir = tempDir;
    }

    public String getEngineServerName() {
        return engineServerName;
    }

    public void setEngineServerName(String engineServerName) {
        this.engineServerName = engineServerName;
    }

    public String getEngineServerPort() {
        return engineServerPort;
    }

    public void setEngineServerPort(String engineServerPort) {
        this.engineServerPort = engineServerPort;
    }

    public String getLoginManagerJNDIName() {
        return loginManagerJNDIName;
    }

    public void setLoginManagerJNDIName(String loginManagerJNDIName) {
        this.loginManagerJNDIName = loginManagerJNDIName;
    }

    public String getEngineUser() {
        return engineUser;
    }

    public void setEngineUser(String engineUser) {
        this.engineUser = engineUser;
    }

    public String getEnginePassword() {
        return enginePassword;
    }

    public void setEnginePassword(String enginePassword) {
        this.enginePassword = enginePassword;
    }

    public String getDatabase() {
        return database;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    /**
     * The flag getters use the get prefix, which JavaBeans also accepts for booleans, so the
     * page's checkboxes read them by names such as hostOnUpdate. viewProperties expects
     * checked="checked" when a flag is true.
     */
    public boolean getHostOnUpdate() {
        return hostOnUpdate;
    }

    public void setHostOnUpdate(boolean hostOnUpdate) {
        this.hostOnUpdate = hostOnUpdate;
    }

    public boolean getHostAllowContentRetrieval() {
        return hostAllowContentRetrieval;
    }

    public void setHostAllowContentRetrieval(boolean hostAllowContentRetrieval) {
        this.hostAllowContentRetrieval = hostAllowContentRetrieval;
    }

    public boolean getHostAllowViewContent() {
        return hostAllowViewContent;
    }

    public void setHostAllowViewContent(boolean hostAllowViewContent) {
        this.hostAllowViewContent = hostAllowViewContent;
    }

    public boolean getHostAllowContentUpload() {
        return hostAllowContentUpload;
    }

    public void setHostAllowContentUpload(boolean hostAllowContentUpload) {
        this.hostAllowContentUpload = hostAllowContentUpload;
    }

    public boolean getHostSupportsContentSearch() {
        return hostSupportsContentSearch;
    }

    public void setHostSupportsContentSearch(boolean hostSupportsContentSearch) {
        this.hostSupportsContentSearch = hostSupportsContentSearch;
    }

    public boolean getHostRequireSecurityEventNotif() {
        return hostRequireSecurityEventNotif;
    }

    public void setHostRequireSecurityEventNotif(boolean hostRequireSecurityEventNotif) {
        this.hostRequireSecurityEventNotif = hostRequireSecurityEventNotif;
    }

    public boolean getHostSupportsPermissionsSynchronization() {
        return hostSupportsPermissionsSynchronization;
    }

    public void setHostSupportsPermissionsSynchronization(boolean hostSupportsPermissionsSynchronization) {
        this.hostSupportsPermissionsSynchronization = hostSupportsPermissionsSynchronization;
    }

    public boolean getHostRequireEngineConfigEventsNotification() {
        return hostRequireEngineConfigEventsNotification;
    }

    public void setHostRequireEngineConfigEventsNotification(boolean hostRequireEngineConfigEventsNotification) {
        this.hostRequireEngineConfigEventsNotification = hostRequireEngineConfigEventsNotification;
    }

    public boolean getHostAllowAuditOnContentRetrieval() {
        return hostAllowAuditOnContentRetrieval;
    }

    public void setHostAllowAuditOnContentRetrieval(boolean hostAllowAuditOnContentRetrieval) {
        this.hostAllowAuditOnContentRetrieval = hostAllowAuditOnContentRetrieval;
    }
}
