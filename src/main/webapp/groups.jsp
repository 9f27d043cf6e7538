<%@ include file="/WEB-INF/header.jspf" %>
<h1>Groups</h1>
<form action="groupHandler.do" method="post">
  Group id <input type="text" name="choice"/>
  <input type="submit" name="button" value="Add"/>
  <input type="submit" name="button" value="View"/>
  <input type="submit" name="button" value="Delete"/>
</form>
<form action="groupList.do" method="get">
  Group id <input type="text" name="xtID"/>
  <input type="submit" value="Details"/>
</form>
</body>
</html>
