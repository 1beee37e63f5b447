<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>メニュー</title></head>
<body>
<ul id="menu">
<li><a href="<%= request.getContextPath() %>/mobile/sp_rng040.do?mobileType=1">稟議登録</a></li>
</ul>
</body>
</html>
