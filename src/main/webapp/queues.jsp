<%@ include file="/WEB-INF/header.jspf" %>
<h1>Queues</h1>
<form action="cleanQueues.do" method="post">
  <input type="radio" name="buttongroup1" value="1" checked="checked"/> Clean<br/>
  <input type="radio" name="buttongroup1" value="2"/> Browse<br/>
  <input type="submit" value="Go"/>
</form>
</body>
</html>
