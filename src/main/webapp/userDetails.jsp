<%@ include file="/WEB-INF/header.jspf" %>
<logic:present name="UserBean">
<h1>User <bean:write name="UserBean" property="xtrUserID"/></h1>
<p>Name: <bean:write name="UserBean" property="userName"/></p>
<form action="userGroup.do" method="post">
  <input type="hidden" name="xtrUserID" value="<bean:write name="UserBean" property="xtrUserID"/>"/>
  <p>Groups:</p>
  <logic:iterate id="group" name="UserBean" property="groupsList">
    <input type="radio" name="choice" value="<bean:write name="group" property="xtrGroupID"/>"/>
    <bean:write name="group" property="xtrGroupID"/> <bean:write name="group" property="groupName"/><br/>
  </logic:iterate>
  <input type="submit" name="button" value="Assign to a new group"/>
  <input type="submit" name="button" value="Remove from group"/>
</form>
</logic:present>
</body>
</html>
