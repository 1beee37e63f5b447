<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>メッセージ</title></head>
<body>
<p id="message"><bean:write name="mbhCmn999Form" property="message"/></p>
<form method="post" action="<%= request.getContextPath() %><bean:write name="mbhCmn999Form" property="urlOK"/>">
<logic:iterate id="hidden" name="mbhCmn999Form" property="hiddenList">
<input type="hidden" name="<bean:write name="hidden" property="label"/>" value="<bean:write name="hidden" property="value"/>">
</logic:iterate>
<input type="submit" value="OK">
</form>
</body>
</html>
