<%@ include file="/WEB-INF/header.jspf" %>
<h1>Group <bean:write name="GroupBean" property="xtrGroupID"/></h1>
</body>
</html>
