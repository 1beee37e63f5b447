<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>メニュー</title></head>
<body>
<ul id="menu">
</ul>
</body>
</html>
