<%@ include file="/WEB-INF/header.jspf" %>
<h1>Users</h1>
<form action="userHandler.do" method="post">
  User id <input type="text" name="choice"/>
  <input type="submit" name="button" value="Add"/>
  <input type="submit" name="button" value="Delete"/>
</form>
<form action="userList.do" method="get">
  User id <input type="text" name="xtID"/>
  <input type="submit" value="Details"/>
</form>
</body>
</html>
