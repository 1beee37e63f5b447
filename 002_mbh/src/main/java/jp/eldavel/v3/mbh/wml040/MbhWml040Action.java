/*
 * Handles the mobile webmail compose screen as a Struts action. executeWmlAction reads the CMD
 * parameter and checks which submit-button parameter is present, then dispatches to one of these:
 * going back, attachment upload, attachment delete, send or draft validation, address-selection
 * forwards, or the initial display. The form carries a temporary directory id from request to
 * request. __doInit creates that directory on first display, upload and delete work inside it, and
 * going back deletes it. Upload answers with a JSON array written straight to the response, and
 * delete also returns no forward. Addresses coming back from selection screens are merged through
 * MbhWml040ParamModel, which takes form values with setParam and writes them back with
 * setFormData.
 */
package jp.eldavel.v3.mbh.wml040;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.co.sjts.util.StringUtilHtml;
import jp.co.sjts.util.io.IOTools;
import jp.eldavel.v2.cmn.GSTemporaryPathUtil;
import jp.eldavel.v2.cmn.biz.CommonBiz;
import jp.eldavel.v2.cmn.cmn110.Cmn110ValidateResultModel;
import jp.eldavel.v2.cmn.model.GSTemporaryPathModel;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.struts.msg.GsMessage;
import jp.eldavel.v2.wml.wml010.Wml010Biz;
import jp.eldavel.v3.mbh.MbhCommonBiz;
import jp.eldavel.v3.mbh.wml.AbstractMobileHtmlWmlAction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.MessageResources;

/**
 *
 * <br>[機 能]
 *    携帯電話用 WEBメール 送信画面
 * <br>[解 説]
 *
 * <br>[備 考]
 *
 */
public class MbhWml040Action extends AbstractMobileHtmlWmlAction {
    /** ログ */
    private static Log log__ = LogFactory.getLog(MbhWml040Action.class);

    /**
     * <br>[機 能] アクションの実行
     * <br>[解 説]
     * <br>[備 考]
     * @param map マップ
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con DBコネクション
     * @return リクエスト先URL
     * @throws Exception 実行例外
     */
    @Override
    public ActionForward executeWmlAction(
            ActionMapping map,
            ActionForm form,
            HttpServletRequest req,
            HttpServletResponse res,
            Connection con)
    throws Exception {
        // A missing CMD becomes an empty string, so the equals checks below never see null.
        String cmd = NullDefault.getString(req.getParameter("CMD"), "");
        ActionForward forward = null;

        MbhWml040Form thisForm = (MbhWml040Form) form;

        // The chain is tested in order and the first match wins, so a request carrying both
        // wml040Back and wml040Send goes back without sending.
        if (!StringUtil.isNullZeroString(req.getParameter("wml040Back"))
        || cmd.equals("wml040back")) {
            //前へ
            if (thisForm.getWmlSendMode() == 1
            || thisForm.getWmlSendMode() == 2
            || thisForm.getWmlSendMode() == 3) {
                // Send modes 1 to 3 return to the mail detail. Mode 4, which __doInit sets when a
                // wml020MailNum_ parameter arrives from the list, returns to the list. Any other
                // mode, 0 included, returns to the main webmail screen.
                forward = map.findForward("webmailDetail");
            } else if (thisForm.getWmlSendMode() == 4) {
                forward = map.findForward("webmailList");
            } else {
                forward = map.findForward("webmail");
            }

            //テンポラリディレクトリを削除する
            String tempDirId = thisForm.getWml040fileTempDirId();
            MbhCommonBiz mbhCmnBiz = new MbhCommonBiz();
            // The temporary directory is removed on leaving, so attachments uploaded on this
            // screen are discarded.
            mbhCmnBiz.deleteTempDir(getRequestModel(req), "webmail", tempDirId);

        } else if (cmd.equals("fileUpLoad")) {
            //ファイルアップロード
            log__.debug("ファイルアップロード");
            // forward stays null because __doFileUp writes its own JSON reply, so Struts has no
            // page to render.
            __doFileUp(req, res, thisForm, con);

        } else if (cmd.equals("fileDelete")) {
            log__.debug("ファイル削除");
            // __doFileDelete returns null on every path, so this request also ends without a
            // forward.
            forward = __doFileDelete(thisForm, req, res, con);

        } else if (!StringUtil.isNullZeroString(req.getParameter("wml040Send"))) {
            //送信
            forward = __doSend(map, thisForm, req, res, con, 0);

        } else if (!StringUtil.isNullZeroString(req.getParameter("wml040Draft"))) {
            //下書き
            forward = __doSend(map, thisForm, req, res, con, 1);

        } else if (!StringUtil.isNullZeroString(req.getParameter("wml040selectTo"))) {
            //宛先選択
            forward = map.findForward("wml040SelectTo");

        } else if (!StringUtil.isNullZeroString(req.getParameter("wml040selectCc"))) {
            //CC宛先選択
            forward = map.findForward("wml040SelectCc");

        } else if (!StringUtil.isNullZeroString(req.getParameter("wml040selectBcc"))) {
            //BCC宛先選択
            forward = map.findForward("wml040SelectBcc");

        } else if (!StringUtil.isNullZeroString(req.getParameter("wml040selectAdTo"))) {
            //宛先選択(アドレス帳)
            forward = map.findForward("wml040SelectAdTo");

        } else if (!StringUtil.isNullZeroString(req.getParameter("wml040selectAdCc"))) {
            //CC宛先選択(アドレス帳)
            forward = map.findForward("wml040SelectAdCc");

        } else if (!StringUtil.isNullZeroString(req.getParameter("wml040selectAdBcc"))) {
            //BCC宛先選択(アドレス帳)
            forward = map.findForward("wml040SelectAdBcc");

        } else {
            //初回表示
            forward = __doInit(map, thisForm, req, res, con);
        }

        return forward;
    }

    /**
     * <p>初期表示を行う
     * @param map アクションマップ
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション
     * @return ActionForward
     * @throws Exception 実行時例外
     */
    private ActionForward __doInit(ActionMapping map, MbhWml040Form form, HttpServletRequest req,
            HttpServletResponse res,
            Connection con) throws Exception {
        String tempDir = null;
        log__.debug("テンポラリディレクトリ = " + tempDir);

        //初回表示時のみテンポラリディレクトリ作成
        if (form.getWml040initFlg() == 0) {
            // A wml040initFlg of 0 marks the first display. Only then is a new directory id
            // issued, after any id already in the form has had its directory deleted, so a
            // repeated first display does not leave the older directory behind.
            RequestModel reqMdl = getRequestModel(req);
            String tempDirId = form.getWml040fileTempDirId();
            MbhCommonBiz mbhCmnBiz = new MbhCommonBiz();
            if (tempDirId != null && !tempDirId.isEmpty()) {
                mbhCmnBiz.deleteTempDir(reqMdl, "webmail", tempDirId);
            }

            Wml010Biz wml010Biz = new Wml010Biz();
            tempDirId = wml010Biz.getSendTempDirID(reqMdl);
            // The id is stored in the form so that later upload, delete, send and back requests
            // all address the same directory.
            form.setWml040fileTempDirId(tempDirId);
            //テンポラリディレクトリを作成
            mbhCmnBiz.createTempDir(reqMdl, "webmail", tempDirId);
        }

        // Auto-commit is on while addresses and initial data are read below, and is switched back
        // off just before the input forward is returned.
        con.setAutoCommit(true);

        MbhWml040Biz biz = new MbhWml040Biz();

        //メール一覧の返信ボタンが押下された場合
        Enumeration paramNm = req.getParameterNames();
        // A parameter such as wml020MailNum_125 means reply from the mail list: it sets mail
        // number 125 and send mode 4. If several are present, the last one enumerated wins. A
        // non-numeric suffix makes Long.valueOf throw NumberFormatException.
        while (paramNm.hasMoreElements()) {

            String paramName = (String) paramNm.nextElement();
            if (paramName.startsWith("wml020MailNum_")) {

                long mailNum =
                        Long.valueOf(
                                paramName.substring("wml020MailNum_".length(),
                                        paramName.length()));

                form.setWmlMailNum(mailNum);
                form.setWmlSendMode(4);
            }
        }

        //宛先選択から戻ってきた場合選択された宛先をセット
        Enumeration paramNames = req.getParameterNames();
        while (paramNames.hasMoreElements()) {

            String paramName = (String) paramNames.nextElement();
            // Each parameter gets a fresh model loaded from the form and written back afterwards,
            // so an address added for one parameter is already in the form when the next is
            // handled.
            MbhWml040ParamModel paramMdl = new MbhWml040ParamModel();
            paramMdl.setParam(form);

            if (paramName.startsWith("wml040Usr_")) {
                // The whole parameter name is passed on. wml040Usr_ names go to setSendAddress and
                // wml040AdUsr_ names go to setSendAddressAd, the address-book variant.
                biz.setSendAddress(paramMdl, paramName, con, getSessionUserSid(req));
            } else if (paramName.startsWith("wml040AdUsr_")) {
                biz.setSendAddressAd(paramMdl, paramName, con, getSessionUserSid(req));
            }
            paramMdl.setFormData(form);
        }

        //PINを選択から戻ってきた時
        MbhWml040ParamModel paramMdl = new MbhWml040ParamModel();
        paramMdl.setParam(form);

        // Only one of id and adId is applied, and id takes precedence when both are set.
        if (!StringUtil.isNullZeroString(form.getId())) {
            biz.setSendAddress(paramMdl, form.getId(), con, getSessionUserSid(req));
        } else if (!StringUtil.isNullZeroString(form.getAdId())) {
            biz.setSendAddressAd(paramMdl, form.getAdId(), con, getSessionUserSid(req));
        }

        // Initial screen data is filled into the same model that holds the addresses, and then
        // setFormData copies all of it back to the form.
        biz.setInitData(getRequestModel(req), paramMdl, con, getAppRootPath(),
                getSessionUserSid(req));
        paramMdl.setFormData(form);
        con.setAutoCommit(false);
        // The input forward redisplays this compose screen.
        return map.getInputForward();
    }

    /**
     * <br>[機 能] 送信ボタン・下書きボタンが押された場合の処理
     * <br>[解 説]
     * <br>[備 考]
     * @param map ActionMapping
     * @param form リクエストフォーム情報
     * @param req HTTPリクエスト情報
     * @param res HTTPレスポンス情報
     * @param con コネクション
     * @param mode 1:下書き 0:送信
     * @return ActionForward メッセージ日処理後の遷移先を設定
     * @throws Exception 実行時例外
     */
    private ActionForward __doSend(ActionMapping map, MbhWml040Form form, HttpServletRequest req,
            HttpServletResponse res,
            Connection con, int mode) throws Exception {

        RequestModel reqMdl = getRequestModel(req);
        int sessionUserSid = reqMdl.getSmodel().getUsrsid();

        String tempDir = "";
        //テンポラリディレクトリ取得
        if (form.getWml040fileTempDirId() != null && !form.getWml040fileTempDirId().isEmpty()) {
            tempDir = __getTempDir(req, form);
            tempDir = IOTools.replaceFileSep(tempDir);
        }

        //入力チェック
        ActionErrors errors =
                form.validateCheck(
                        con,
                        this.getGsContext(),
                        sessionUserSid,
                        getAppRootPath(),
                        tempDir,
                        reqMdl,
                        mode);

        if (!errors.isEmpty()) {
            //入力チェックエラーの場合
            addErrors(req, errors);

            // On validation errors, the screen data is rebuilt the same way as in __doInit so that
            // the redisplayed page is complete.
            MbhWml040Biz biz = new MbhWml040Biz();
            MbhWml040ParamModel paramMdl = new MbhWml040ParamModel();
            paramMdl.setParam(form);
            biz.setInitData(reqMdl, paramMdl, con, getAppRootPath(), sessionUserSid);
            paramMdl.setFormData(form);

            //宛先を自動セット
            if (form.getWml040initFlg() == 0) {
                // On a first display the To field is taken from the raw wml040To parameter, or an
                // empty string when it is absent.
                String mailto = NullDefault.getString(req.getParameter("wml040To"), "");
                form.setWml040To(mailto);
            }

            return map.getInputForward();
        }

        ActionForward forward = null;
        // No mail is sent here: a valid request only forwards, to wml040Draft for mode 1 and to
        // wml040Send for any other mode.
        if (mode == 1) {//下書き
            forward = map.findForward("wml040Draft");
        } else {
            forward = map.findForward("wml040Send");
        }

        // saveToken stores a new Struts transaction token in the session before forwarding;
        // isTokenValid can later compare it with a submitted token.
        saveToken(req);

        return forward;
    }

    /**
     * <br>[機 能] ファイルアップロードを行う
     * <br>[解 説]
     * <br>[備 考]
     * @param req リクエスト
     * @param res レスポンス
     * @param form フォーム
     * @param con コネクション
     * @throws Exception 実行例外
     */
    @SuppressWarnings("unchecked")
    private void __doFileUp(HttpServletRequest req, HttpServletResponse res,
            MbhWml040Form form, Connection con) throws Exception {

        MbhCommonBiz biz = new MbhCommonBiz();
        PrintWriter writer = null;
        try {
            List<FormFile> wml040file = new ArrayList<FormFile>();
            // wml040fileForm can hold a String instead of a file list. In that case the list stays
            // empty and, when a directory exists, the reply is just "[]".
            if (!(form.getWml040fileForm() instanceof String)) {
                wml040file = (List<FormFile>) form.getWml040fileForm();
            }

            MessageResources msgRes = getResources(req);
            Cmn110ValidateResultModel validateMdl = null;
            // validateFile checks the whole batch once. Its result is applied to every non-empty
            // file below, so one invalid file makes each non-empty file in the request report an
            // error.
            validateMdl = biz.validateFile(wml040file, con, req, 0, msgRes);

            StringBuilder fileMessage = new StringBuilder();
            fileMessage.append("[");

            //テンポラリディレクトリ取得
            String tempDir = "";
            if (form.getWml040fileTempDirId() != null && !form.getWml040fileTempDirId().isEmpty()) {
                tempDir = __getTempDir(req, form);
            }
            // Without a temporary directory, a single error object is returned no matter how many
            // files were sent.
            if (tempDir != null && !tempDir.isEmpty()) {

                //ファイルの一時保存
                for (int fileIdx = 0; fileIdx < wml040file.size(); fileIdx++) {
                    // The separator is added before every entry after the first, skipped ones
                    // included. For example, an empty first file and a valid second give [{"error"
                    // : "1",...},{"error" : "0",...}].
                    if (fileIdx > 0) {
                        fileMessage.append(",");
                    }

                    long fileSize = 0;
                    FormFile tempFile = wml040file.get(fileIdx);
                    if (tempFile != null) {
                        fileSize = tempFile.getFileSize();
                    }

                    // A null or zero-byte entry reports the cmn.select.file message and is not
                    // saved.
                    if (fileSize <= 0) {
                        fileMessage.append("{");
                        fileMessage.append("\"error\" : \"1\",");
                        fileMessage.append(
                                "\"errorMessage\" : \""
                                        + getInterMessage(req, "cmn.select.file") + "\"");
                        fileMessage.append("}");

                        continue;

                    } else if (!validateMdl.getErrors().isEmpty()) {
                        //ファイルチェックエラーの場合
                        String errorStr = getInterMessage(req, "wml.js.80"); // 送信に失敗しました。
                        // The first validation message is used when there is one; otherwise the
                        // wml.js.80 fallback is kept.
                        if (validateMdl.getErrMessageList() != null
                                && !validateMdl.getErrMessageList().isEmpty()
                                && validateMdl.getErrMessageList().size() > 0) {
                            errorStr = validateMdl.getErrMessageList().get(0);
                        }

                        fileMessage.append("{");
                        fileMessage.append("\"error\" : \"1\",");
                        fileMessage.append("\"errorMessage\" : \"" + errorStr + "\"");
                        fileMessage.append("}");

                        continue;
                    }

                    // A file is stored only when the batch validated. The name returned by
                    // uploadTempFile is sent back as saveFileName, next to the escaped original
                    // name and the formatted size.
                    String saveFileName = biz.uploadTempFile(tempFile, tempDir);
                    fileMessage.append("{");
                    fileMessage.append("\"error\" : \"0\",");
                    fileMessage.append(
                            "\"fileName\" : \""
                                    + _escapeText(tempFile.getFileName()) + "\",");
                    fileMessage.append(
                            "\"fileSize\" : \""
                                    + CommonBiz.formatByteSizeString(fileSize) + "\",");
                    fileMessage.append(
                            "\"saveFileName\" : \""
                                    + saveFileName + "\"");
                    fileMessage.append("}");
                }
            } else {
                String errorStr = getInterMessage(req, "wml.js.80"); // 送信に失敗しました。
                fileMessage.append("{");
                fileMessage.append("\"error\" : \"1\",");
                fileMessage.append("\"errorMessage\" : \"" + errorStr + "\"");
                fileMessage.append("}");
            }
            fileMessage.append("]");

            // The encoding must be set before getWriter is called; the Servlet API ignores it once
            // the writer has been obtained.
            res.setCharacterEncoding("UTF-8");
            writer = res.getWriter();
            writer.write(fileMessage.toString());
            writer.flush();

        } finally {
            if (writer != null) {
                // The writer is closed in finally, so the response is ended even when building or
                // writing the reply throws.
                writer.close();
            }
        }
    }

    /**
     * <b>getInterMessage</b>
     * <br>[概  要]リソースよりメッセージを取得
     * <br>[備  考]
     * @param req HTTPリクエスト情報
     * @param msgKey メッセージキー
     * @return メッセージ
     */
    public String getInterMessage(HttpServletRequest req, String msgKey) {
        // A new GsMessage is made on each call and resolves the key for the locale of the given
        // request.
        GsMessage gsMsg = new GsMessage();
        return gsMsg.getMessage(req, msgKey);
    }

    /**
     * <p>text エスケープ処理対象文字列
     * @param text テキスト
     * @return エスケープ済み文字列
     */
    protected static String _escapeText(String text) {
        // All three flags are true, so the text is HTML-encoded and has its backslashes, double
        // quotes and line breaks escaped for use inside a quoted string, as in the JSON upload
        // reply.
        return _escapeText(text, true, true, true);
    }

    /**
     * <p>text エスケープ処理対象文字列
     * @param text テキスト
     * @param htmlEncode HTMLエンコードを行う場合
     * @param input 入力項目の場合
     * @param newline 改行文字をHTMLエンコードしない場合
     * @return エスケープ済み文字列
     */
    protected static String _escapeText(
            String text, boolean htmlEncode, boolean input, boolean newline) {
        // null -> ""変換
        String mailText = NullDefault.getString(text, "");
        // HTMLエンコード
        if (htmlEncode) {
            // HTML encoding runs first, so every later replacement works on the already-encoded
            // text.
            mailText = StringUtilHtml.transToHTml(mailText);
        }
        // バックスラッシュ
        if (input && newline) {
            // Backslashes are doubled before quotes and newlines gain their own backslash, so
            // those added backslashes are not doubled again. For example, a\b followed by CRLF and
            // c becomes a\\b\nc.
            mailText = StringUtilHtml.replaceString(mailText, "\\", "\\\\");
        }
        // 改行コード
        mailText = StringUtilHtml.replaceString(mailText, "\r\n", "\n");
        if (newline) {
            // When newline is false, quotes and line breaks are left as they are.
            mailText = StringUtilHtml.replaceString(mailText, "\"", "\\\"");
            mailText = StringUtilHtml.replaceString(mailText, "\n", "\\n");
        }

        return mailText;
    }

    /**
     * <br>[機 能] テンポラリディレクトリからファイルを削除する
     * <br>[解 説]
     * <br>[備 考]
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション
     * @return なし
     * @throws Exception 実行例外
     * @throws SQLException SQL実行例外
     */
    private ActionForward __doFileDelete(MbhWml040Form form, HttpServletRequest req,
            HttpServletResponse res,
            Connection con) throws SQLException, Exception {

        if (form.getWml040fileTempDirId() != null && !form.getWml040fileTempDirId().isEmpty()) {
            // The path model is built from the request model, the key webmail, the form's
            // directory id and the extra element sendmail, and it names where the deletion
            // happens.
            GSTemporaryPathModel tempDir = GSTemporaryPathModel.getInstance(getRequestModel(req),
                    "webmail", form.getWml040fileTempDirId(), new String[] {"sendmail" });
            String delFileName = NullDefault.getString(req.getParameter("delFileName"), "");
            // Only the first "file" is removed, wherever it appears: "file3" becomes "3", and
            // "3file" also becomes "3".
            delFileName = delFileName.replaceFirst("file", "");
            // A rejected name deletes nothing, and the result is null either way, so the client
            // gets the same outcome.
            if (!__isPlainFileName(delFileName)) {
                return null;
            }
            GSTemporaryPathUtil.getInstance().deleteFile(new String[] {delFileName }, tempDir);
            return null;
        }
        return null;
    }

    /**
     * <br>[機 能] ディレクトリを含まない単一のファイル名かを判定する
     * <br>[解 説]
     * <br>[備 考]
     * @param fileName ファイル名
     * @return true:単一のファイル名 false:それ以外
     */
    private boolean __isPlainFileName(String fileName) {
        // Any slash, backslash or NUL character is rejected, as are "." and "..". This keeps the
        // deleted name a single entry of the temporary directory; for example "..\x" and "a/b"
        // both return false.
        return fileName.indexOf('/') < 0
                && fileName.indexOf('\\') < 0
                && fileName.indexOf('\0') < 0
                && !fileName.equals(".")
                && !fileName.equals("..");
    }

    /**
     * <br>[機 能] テンポラリディレクトリを取得する
     * <br>[解 説]
     * <br>[備 考]
     * @param req リクエスト
     * @param form フォーム
     * @return テンポラリディレクトリパス
     * @throws IOException ファイル操作時例外
     */
    private String __getTempDir(HttpServletRequest req, MbhWml040Form form) throws IOException {
        // The form is copied into a new model, and MbhWml040Biz resolves the path from it.
        // __doSend normalizes the separators of the returned path, while __doFileUp uses it
        // unchanged.
        MbhWml040ParamModel paramMdl = new MbhWml040ParamModel();

        paramMdl.setParam(form);
        MbhWml040Biz biz = new MbhWml040Biz();
        return biz.getTempDir(getRequestModel(req), paramMdl);
    }
}
