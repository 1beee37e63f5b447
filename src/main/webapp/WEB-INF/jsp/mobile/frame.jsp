<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>メニュー</title></head>
<body>
<ul id="menu">
<li><a href="sp_sch070.do?mobileType=1">スケジュール公開対象</a></li>
</ul>
</body>
</html>
