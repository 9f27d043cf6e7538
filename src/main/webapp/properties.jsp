<%@ include file="/WEB-INF/header.jspf" %>
<h1>Properties</h1>
<html:form action="/saveProperties">
<table>
  <tr><td>hostBehavior</td><td><html:text property="hostBehavior"/></td></tr>
  <tr><td>repository.directory</td><td><html:text property="repDir"/></td></tr>
  <tr><td>permissionsCursorBlockSize</td><td><html:text property="permCursorBlockSize"/></td></tr>
  <tr><td>temp.directory</td><td><html:text property="tempDir"/></td></tr>
  <tr><td>engine.server.name</td><td><html:text property="engineServerName"/></td></tr>
  <tr><td>engine.server.port</td><td><html:text property="engineServerPort"/></td></tr>
  <tr><td>loginmanager.jndi.name</td><td><html:text property="loginManagerJNDIName"/></td></tr>
  <tr><td>engine.username</td><td><html:text property="engineUser"/></td></tr>
  <tr><td>engine.password</td><td><html:password property="enginePassword"/></td></tr>
  <tr><td>database</td><td><html:text property="database"/></td></tr>
  <tr><td>host.on.update</td><td><html:checkbox property="hostOnUpdate"/></td></tr>
  <tr><td>host.allow.content.retrieval</td><td><html:checkbox property="hostAllowContentRetrieval"/></td></tr>
  <tr><td>host.allow.view.content</td><td><html:checkbox property="hostAllowViewContent"/></td></tr>
  <tr><td>host.allow.content.upload</td><td><html:checkbox property="hostAllowContentUpload"/></td></tr>
  <tr><td>host.supports.content.search</td><td><html:checkbox property="hostSupportsContentSearch"/></td></tr>
  <tr><td>host.require.sec.event.notif</td><td><html:checkbox property="hostRequireSecurityEventNotif"/></td></tr>
  <tr><td>host.support.perm.synch</td><td><html:checkbox property="hostSupportsPermissionsSynchronization"/></td></tr>
  <tr><td>host.require.engine.config.notif</td><td><html:checkbox property="hostRequireEngineConfigEventsNotification"/></td></tr>
  <tr><td>host.allow.audit.on.content.retrieval</td><td><html:checkbox property="hostAllowAuditOnContentRetrieval"/></td></tr>
</table>
<html:submit value="Save"/>
</html:form>
</body>
</html>
