<%@ include file="/WEB-INF/header.jspf" %>
<h1>Start a PS task</h1>
<form action="executePS.do" method="post">
  Host name <input type="text" name="hostName"/><br/>
  Access control mask <input type="text" name="accCntrMsk" value="0"/><br/>
  <input type="checkbox" name="suffSecDesc" value="true"/> Suffix security description<br/>
  <input type="checkbox" name="secClass" value="true"/> Suffix security class<br/>
  <input type="checkbox" name="custodian" value="true"/> Custodian<br/>
  Task name <input type="text" name="taskName"/><br/>
  Start time <input type="text" name="startTime"/><br/>
  <input type="submit" value="Start"/>
</form>
</body>
</html>
