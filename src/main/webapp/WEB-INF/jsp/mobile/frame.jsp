<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>メニュー</title></head>
<body>
<ul id="menu">
<li><a href="sp_sch070.do?mobileType=1">スケジュール公開対象</a></li>
<li><form method="post" action="<%= request.getContextPath() %>/mobile/sp_bbs070.do">
掲示板 書き込み: フォーラムSID <input type="text" name="bbs010forumSid" size="4">
スレッドSID <input type="text" name="threadSid" size="4">
<input type="hidden" name="CMD" value="addWrite"><input type="hidden" name="bbs070cmdMode" value="0">
<input type="hidden" name="mobileType" value="1"><input type="submit" value="新規"></form></li>
<li><a href="<%= request.getContextPath() %>/mobile/sp_sml040.do?mobileType=1">ショートメール作成</a></li>
<li><a href="<%= request.getContextPath() %>/mobile/sp_wml040.do?mobileType=1">メール作成</a></li>
<li><a href="<%= request.getContextPath() %>/mobile/sp_rng040.do?mobileType=1">稟議登録</a></li>
</ul>
</body>
</html>
