<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>掲示板 書き込み</title>
<script>
// 添付・削除の後、入力中の内容で画面を再表示する
function bbs070send(data) {
  fetch('sp_bbs070.do', {method: 'POST', body: data}).then(function () {
    var form = document.getElementById('bbs070form');
    form.CMD.value = 'reload';
    form.submit();
  });
  return false;
}
function bbs070delete(name) {
  var data = new FormData();
  data.append('CMD', 'fileDelete');
  data.append('delFileName', name);
  return bbs070send(data);
}
</script>
</head>
<body>
<p><bean:write name="mbhBbs070Form" property="bbs070forumName" ignore="true"/>
 / <bean:write name="mbhBbs070Form" property="bbs070threTitle" ignore="true"/></p>
<html:errors/>
<html:form action="/mobile/sp_bbs070" styleId="bbs070form">
<html:hidden property="bbs010forumSid"/>
<html:hidden property="threadSid"/>
<html:hidden property="bbs080writeSid"/>
<html:hidden property="bbs070cmdMode"/>
<html:hidden property="bbs070InitFlg"/>
<html:hidden property="mobileType"/>
<input type="hidden" name="CMD" value="">
<p>投稿者 <html:select property="bbs070contributor">
<html:optionsCollection property="bbs070contributorList"/>
</html:select></p>
<p><html:textarea property="bbs070value" rows="10" cols="40"/></p>
<ul id="files">
<logic:notEmpty name="mbhBbs070Form" property="bbs070FileLabelList">
<logic:iterate id="file" name="mbhBbs070Form" property="bbs070FileLabelList">
<li><bean:write name="file" property="label"/>
<button type="button" onclick="bbs070delete('file<bean:write name="file" property="value"/>')">削除</button></li>
</logic:iterate>
</logic:notEmpty>
</ul>
<input type="submit" name="bbs070ok" value="確認">
<input type="submit" name="bbs070back" value="戻る">
</html:form>
<form method="post" enctype="multipart/form-data" action="sp_bbs070.do"
      onsubmit="return bbs070send(new FormData(this));">
<input type="hidden" name="CMD" value="fileUpLoad">
<input type="file" name="bbs070file[0]">
<input type="submit" value="添付">
</form>
</body>
</html>
