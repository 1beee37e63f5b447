<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>メール送信確認</title></head>
<body>
<html:errors/>
<html:form action="/mobile/sp_wml040kn">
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
<html:hidden property="wml040Account"/>
<html:hidden property="wml040adrMode"/>
<html:hidden property="wml040To"/>
<html:hidden property="wml040Cc"/>
<html:hidden property="wml040Bcc"/>
<html:hidden property="wml040Subject"/>
<html:hidden property="wml040Body"/>
<dl>
<dt>宛先</dt><dd id="to"><bean:write name="mbhWml040knForm" property="wml040To" ignore="true"/></dd>
<dt>CC</dt><dd id="cc"><bean:write name="mbhWml040knForm" property="wml040Cc" ignore="true"/></dd>
<dt>BCC</dt><dd id="bcc"><bean:write name="mbhWml040knForm" property="wml040Bcc" ignore="true"/></dd>
<dt>件名</dt><dd id="subject"><bean:write name="mbhWml040knForm" property="wml040Subject" ignore="true"/></dd>
<dt>本文</dt><dd><pre id="body"><bean:write name="mbhWml040knForm" property="wml040Body" ignore="true"/></pre></dd>
<dt>添付ファイル</dt>
<logic:notEmpty name="mbhWml040knForm" property="wml040FileLabelList">
<logic:iterate id="file" name="mbhWml040knForm" property="wml040FileLabelList">
<dd class="file"><bean:write name="file" property="label"/></dd>
</logic:iterate>
</logic:notEmpty>
</dl>
<input type="submit" name="wml040knSend" value="送信">
<input type="submit" name="wml040knDraft" value="下書き保存">
<input type="submit" name="wml040knBack" value="戻る">
</html:form>
</body>
</html>
