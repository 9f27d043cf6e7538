<%@ include file="/WEB-INF/header.jspf" %>
<h1>Add a group</h1>
<form action="addGroup.do" method="post">
  Id <input type="text" name="xtrGroupID"/><br/>
  Name <input type="text" name="groupName"/><br/>
  <input type="submit" value="Add"/>
</form>
</body>
</html>
