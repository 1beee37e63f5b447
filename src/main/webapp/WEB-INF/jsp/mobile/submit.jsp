<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>メッセージ</title></head>
<body>
<p id="message"><bean:message key="error.access.double.submit"/></p>
</body>
</html>
