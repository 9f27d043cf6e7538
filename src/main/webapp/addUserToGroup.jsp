<%@ include file="/WEB-INF/header.jspf" %>
<h1>Assign user <bean:write name="UserBean" property="xtrUserID"/> to a group</h1>
<form action="addUserToGroup.do" method="post">
  <input type="hidden" name="xtrUserID" value="<bean:write name="UserBean" property="xtrUserID"/>"/>
  <logic:iterate id="group" name="GroupsBean">
    <input type="radio" name="choice" value="<bean:write name="group" property="xtrGroupID"/>"/>
    <bean:write name="group" property="xtrGroupID"/> <bean:write name="group" property="groupName"/><br/>
  </logic:iterate>
  <input type="submit" name="button" value="Add"/>
</form>
</body>
</html>
