<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<% String action = request.getContextPath() + "/mobile/sp_sml040.do"; %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ショートメール作成</title></head>
<body>
<html:messages id="msg"><p><bean:write name="msg"/></p></html:messages>
<html:form action="/mobile/sp_sml040" styleId="sml040">
<html:hidden property="mobileType"/>
<html:hidden property="sml010ProcMode"/>
<html:hidden property="sml040ProcMode"/>
<p id="to">宛先
<logic:iterate id="usr" name="mbhSml040Form" property="sml040AtesakiList">
<input type="hidden" name="sml040userSid" value="<bean:write name="usr" property="value"/>">
<bean:write name="usr" property="label"/> <input type="submit" name="TO_<bean:write name="usr" property="value"/>" value="削除">
</logic:iterate>
<input type="submit" name="sml040Select" value="選択"></p>
<p id="cc">Cc
<logic:iterate id="usr" name="mbhSml040Form" property="sml040CcList">
<input type="hidden" name="sml040userSidCc" value="<bean:write name="usr" property="value"/>">
<bean:write name="usr" property="label"/> <input type="submit" name="CC_<bean:write name="usr" property="value"/>" value="削除">
</logic:iterate>
<input type="submit" name="sml040CcSelect" value="選択"></p>
<p id="bcc">Bcc
<logic:iterate id="usr" name="mbhSml040Form" property="sml040BccList">
<input type="hidden" name="sml040userSidBcc" value="<bean:write name="usr" property="value"/>">
<bean:write name="usr" property="label"/> <input type="submit" name="BCC_<bean:write name="usr" property="value"/>" value="削除">
</logic:iterate>
<input type="submit" name="sml040BccSelect" value="選択"></p>
<p>件名 <html:text property="sml040Title"/></p>
<p>本文(<bean:write name="mbhSml040Form" property="sml040MailBodyLimit"/>文字以内)<br>
<html:textarea property="sml040Body" rows="8" cols="40"/></p>
<input type="submit" name="sml040Ok" value="送信確認">
<input type="submit" name="sml040Hozon" value="下書き保存">
<input type="submit" name="sml040Back" value="戻る">
</html:form>
<p>添付ファイル</p>
<logic:iterate id="file" name="mbhSml040Form" property="sml040FileLabelList">
<form method="post" action="<%= action %>" target="sml040up">
<input type="hidden" name="CMD" value="fileDelete">
<input type="hidden" name="delFileName" value="file<bean:write name="file" property="value"/>">
<bean:write name="file" property="label"/> <input type="submit" value="削除">
</form>
</logic:iterate>
<form method="post" enctype="multipart/form-data" action="<%= action %>" target="sml040up">
<input type="hidden" name="CMD" value="fileUpLoad">
<input type="file" name="sml040file[0]">
<input type="submit" value="添付">
</form>
<%-- アップロード・削除の応答を受け取ったら入力内容のまま再表示する --%>
<iframe name="sml040up" style="display:none"
        onload="if (this.contentWindow.location.href != 'about:blank') document.getElementById('sml040').submit();"></iframe>
</body>
</html>
