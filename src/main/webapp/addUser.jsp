<%@ include file="/WEB-INF/header.jspf" %>
<h1>Add a user</h1>
<form action="addUser.do" method="post">
  Id <input type="text" name="xtrUserID"/><br/>
  Name <input type="text" name="userName"/><br/>
  Password <input type="password" name="password"/><br/>
  <input type="submit" value="Add"/>
</form>
</body>
</html>
