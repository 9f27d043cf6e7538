<%@ include file="/WEB-INF/header.jspf" %>
<h1>Delete group <bean:write name="GroupBean" property="xtrGroupID" ignore="true"/>?</h1>
<p>Name: <bean:write name="GroupBean" property="groupName" ignore="true"/></p>
<form action="deleteGroup.do" method="post">
  <input type="hidden" name="xtrGroupID" value="<bean:write name="GroupBean" property="xtrGroupID" ignore="true"/>"/>
  <input type="hidden" name="groupName" value="<bean:write name="GroupBean" property="groupName" ignore="true"/>"/>
  <input type="submit" name="button" value="Yes"/>
  <input type="submit" name="button" value="No"/>
</form>
</body>
</html>
