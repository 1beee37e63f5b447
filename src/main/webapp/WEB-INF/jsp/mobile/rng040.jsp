<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="java.util.Map, jp.co.sjts.util.StringUtilHtml" %>
<%@ page import="jp.eldavel.v2.rng.model.RngInputModel, jp.eldavel.v3.mbh.rng040.MbhRng040Form" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<% MbhRng040Form f = (MbhRng040Form) request.getAttribute("mbhRng040Form"); %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>稟議登録</title></head>
<body>
<html:errors/>
<html:form action="/mobile/sp_rng040">
<html:hidden property="mobileType"/>
<html:hidden property="rngSid"/>
<html:hidden property="rngCmdMode"/>
<html:hidden property="rngProcMode"/>
<html:hidden property="rng040copyApply"/>
<html:hidden property="rng040prevForward"/>
<html:hidden property="rng040rtpSid"/>
<html:hidden property="rng040rtpType"/>
<html:hidden property="rng040rtpVer"/>
<html:hidden property="rng040rtpSpecVer"/>
<logic:greaterThan name="mbhRng040Form" property="rng040rtpSid" value="0">
<p>テンプレート: <bean:write name="mbhRng040Form" property="rng040TemplateTitle"/></p>
<ul id="sample">
<logic:iterate id="file" name="mbhRng040Form" property="rng040SampleFileList">
<li><a href="<bean:write name="file" property="value"/>"><bean:write name="file" property="label"/></a></li>
</logic:iterate>
</ul>
</logic:greaterThan>
<p>タイトル <html:text property="rng040Title"/></p>
<p>内容<br><html:textarea property="rng040Content"/></p>
<%
RngInputModel in = f.getRng040input();
for (int i = 0; i < in.getTitle().length; i++) {
    String title = StringUtilHtml.transToHTmlForTextArea(in.getTitle()[i]);
    String value = i < in.getValue().length
            ? StringUtilHtml.transToHTmlForTextArea(in.getValue()[i]) : null;
    value = value == null ? "" : value;
    boolean require = i < in.getRequire().length && "1".equals(in.getRequire()[i]);
    String type = i < in.getType().length
            ? StringUtilHtml.transToHTmlForTextArea(in.getType()[i]) : "0";
%>
<p><input type="hidden" name="rng040input.title" value="<%= title %>">
<input type="hidden" name="rng040input.type" value="<%= type %>">
<input type="hidden" name="rng040input.require" value="<%= require ? "1" : "0" %>">
<%= title %><%= require ? "(必須)" : "" %>
<% if ("1".equals(type)) { %><br><textarea name="rng040input.value"><%= value %></textarea><% } else { %>
<input type="text" name="rng040input.value" value="<%= value %>"><% } %></p>
<% } %>
<%
String[][] routes = {{"rng040keiroMap", "申請経路"}, {"rng040kakuninKeiroMap", "確認経路"}};
for (String[] route : routes) {
    Map<String, String[]> keiro = route[0].equals("rng040keiroMap")
            ? f.getRng040keiroMap() : f.getRng040kakuninKeiroMap();
%>
<p><%= route[1] %></p>
<ol id="<%= route[0] %>">
<% for (Map.Entry<String, String[]> step : keiro.entrySet()) {
       String name = route[0] + "(" + StringUtilHtml.transToHTmlForTextArea(step.getKey()) + ")"; %>
<li><% for (String usrSid : step.getValue()) { %><input type="hidden" name="<%= name %>" value="<%= StringUtilHtml.transToHTmlForTextArea(usrSid) %>"><%= StringUtilHtml.transToHTmlForTextArea(f.getRng040usrNameMap().get(usrSid)) %> <% } %>
<button type="submit" name="cmn120PropertyKey" value="<%= name %>">ユーザ選択</button>
<button type="submit" name="cmn210PropertyKey" value="<%= name %>">グループ選択</button></li>
<% } %>
</ol>
<button type="submit" name="cmn120PropertyKey" value="<%= route[0] %>(<%= keiro.size() %>)">ステップを追加(ユーザ)</button>
<button type="submit" name="cmn210PropertyKey" value="<%= route[0] %>(<%= keiro.size() %>)">ステップを追加(グループ)</button>
<% } %>
<p>添付ファイル</p>
<ul id="temp">
<logic:iterate id="file" name="mbhRng040Form" property="rng040TempFileList">
<li><bean:write name="file" property="label"/></li>
</logic:iterate>
</ul>
<logic:equal name="mbhRng040Form" property="rng040ButtonDsp" value="true">
<input type="submit" name="rng040Ok" value="確認">
<input type="submit" name="rng040Hozon" value="草稿に保存">
</logic:equal>
<input type="submit" name="rng040Back" value="戻る">
<button type="submit" name="CMD" value="rng060">内容テンプレート一覧</button>
<button type="submit" name="CMD" value="rng010">稟議一覧</button>
</html:form>
</body>
</html>
