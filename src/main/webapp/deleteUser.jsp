<%@ include file="/WEB-INF/header.jspf" %>
<h1>Delete user <bean:write name="UserBean" property="xtrUserID"/>?</h1>
<form action="deleteUser.do" method="post">
  <input type="hidden" name="xtrUserID" value="<bean:write name="UserBean" property="xtrUserID"/>"/>
  <input type="hidden" name="userName" value="<bean:write name="UserBean" property="userName"/>"/>
  <input type="submit" name="button" value="Yes"/>
  <input type="submit" name="button" value="No"/>
</form>
</body>
</html>
