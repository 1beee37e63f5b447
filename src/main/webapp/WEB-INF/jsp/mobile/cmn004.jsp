<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>二要素認証</title></head>
<body>
<html:errors/>
<p>ワンタイムパスワードを <bean:write name="mbhCmn004Form" property="cmn004SendTo" ignore="true"/> へ送信しました。</p>
<html:form action="/mobile/sp_cmn004">
<html:hidden property="cmn004Token"/>
<html:hidden property="mobileType"/>
<input type="hidden" name="CMD" value="cmn004OK">
ワンタイムパスワード <html:password property="cmn004OtPass" redisplay="false"/>
<input type="submit" value="ログイン">
</html:form>
</body>
</html>
