<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>公開対象の追加</title></head>
<body>
<html:form action="/mobile/sp_sch070">
<html:hidden property="mobileType"/>
<logic:notEmpty name="mbhSch070Form" property="sv_publicTarget">
<logic:iterate id="pubTarget" name="mbhSch070Form" property="sv_publicTarget">
<input type="hidden" name="sv_publicTarget" value="<bean:write name="pubTarget"/>">
</logic:iterate>
</logic:notEmpty>
<html:select property="sch040PublicGroupSid">
<html:optionsCollection property="sch040PublicGrpComboLabel"/>
</html:select>
<input type="submit" value="表示">
<logic:notEmpty name="mbhSch070Form" property="sch070GroupName">
<h2 id="groupName"><bean:write name="mbhSch070Form" property="sch070GroupName"/></h2>
</logic:notEmpty>
<logic:notEmpty name="mbhSch070Form" property="sch040PublicBelongLabel">
<ul id="users">
<logic:iterate id="usr" name="mbhSch070Form" property="sch040PublicBelongLabel">
<li><button type="submit" name="id" value="<bean:write name="usr" property="usrSid"/>"><bean:write name="usr" property="usiSei"/> <bean:write name="usr" property="usiMei"/></button></li>
</logic:iterate>
</ul>
</logic:notEmpty>
<logic:notEmpty name="mbhSch070Form" property="sch040PublicGroupLabel">
<ul id="groups">
<logic:iterate id="grp" name="mbhSch070Form" property="sch040PublicGroupLabel">
<li><button type="submit" name="sch040PubTarget_G<bean:write name="grp" property="groupSid"/>" value="G<bean:write name="grp" property="groupSid"/>"><bean:write name="grp" property="groupName"/></button></li>
</logic:iterate>
</ul>
</logic:notEmpty>
<input type="submit" name="sch070back" value="戻る">
</html:form>
</body>
</html>
