<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>メール作成</title></head>
<body>
<html:errors/>
<html:form action="/mobile/sp_wml040" styleId="wml040">
<html:hidden property="mobileType"/>
<html:hidden property="wmlAccount"/>
<html:hidden property="wmlSendMode"/>
<html:hidden property="wmlMailNum"/>
<html:hidden property="wmlDirectory"/>
<html:hidden property="wmlLabel"/>
<html:hidden property="wml020selectPage"/>
<html:hidden property="wml040initFlg"/>
<html:hidden property="wml040svAccount"/>
<html:hidden property="wml040fileTempDirId"/>
<p>アカウント <html:select property="wml040Account" onchange="this.form.submit();"><html:optionsCollection property="accountCombo"/></html:select></p>
<p>宛先 <html:text property="wml040To" size="40"/>
<input type="submit" name="wml040selectTo" value="ユーザ"> <input type="submit" name="wml040selectAdTo" value="アドレス帳"></p>
<p>CC <html:text property="wml040Cc" size="40"/>
<input type="submit" name="wml040selectCc" value="ユーザ"> <input type="submit" name="wml040selectAdCc" value="アドレス帳"></p>
<p>BCC <html:text property="wml040Bcc" size="40"/>
<input type="submit" name="wml040selectBcc" value="ユーザ"> <input type="submit" name="wml040selectAdBcc" value="アドレス帳"></p>
<p>選択したアドレスの追加先 <html:select property="wml040adrMode">
<html:option value="0">宛先</html:option><html:option value="1">CC</html:option><html:option value="2">BCC</html:option>
</html:select></p>
<p>件名 <html:text property="wml040Subject" size="40"/></p>
<p>本文<br><textarea name="wml040Body" rows="12" cols="60">
<bean:write name="mbhWml040Form" property="wml040Body"/></textarea></p>
<p>添付ファイル</p>
<ul id="files">
<logic:notEmpty name="mbhWml040Form" property="wml040FileLabelList">
<logic:iterate id="file" name="mbhWml040Form" property="wml040FileLabelList">
<li><bean:write name="file" property="label"/>
<a target="wml040up" href="<%= request.getContextPath() %>/mobile/sp_wml040.do?CMD=fileDelete&amp;wml040fileTempDirId=<bean:write name="mbhWml040Form" property="wml040fileTempDirId"/>&amp;delFileName=file<bean:write name="file" property="value"/>">削除</a></li>
</logic:iterate>
</logic:notEmpty>
</ul>
<input type="submit" name="wml040Send" value="送信">
<input type="submit" name="wml040Draft" value="下書き保存">
<input type="submit" name="wml040Back" value="戻る">
</html:form>
<form method="post" enctype="multipart/form-data" target="wml040up"
      action="<%= request.getContextPath() %>/mobile/sp_wml040.do">
<input type="hidden" name="CMD" value="fileUpLoad">
<input type="hidden" name="wml040fileTempDirId" value="<bean:write name="mbhWml040Form" property="wml040fileTempDirId"/>">
<input type="file" name="wml040file[0]"> <input type="submit" value="添付">
</form>
<%-- アップロード・削除の応答を受け取ったら入力内容のまま再表示する --%>
<iframe name="wml040up" style="display:none"
        onload="if (this.contentWindow.location.href != 'about:blank') document.getElementById('wml040').submit();"></iframe>
</body>
</html>
