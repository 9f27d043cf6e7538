<%@ include file="/WEB-INF/header.jspf" %>
<ul>
  <li><a href="users.jsp">Users</a></li>
  <li><a href="groups.jsp">Groups</a></li>
  <li><a href="viewProperties.do">Properties</a></li>
  <li><a href="queues.jsp">Queues</a></li>
  <li><a href="ps.jsp">PS tasks</a></li>
</ul>
</body>
</html>
