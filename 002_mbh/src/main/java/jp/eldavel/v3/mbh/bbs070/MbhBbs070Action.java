/*
 * Runs the mobile bulletin-board post-composition screen. executeAction reads the CMD parameter
 * and the bbs070ok and bbs070back buttons, and runs the forum and reply permission checks for
 * every command except the two file commands. It then sends the request to one of four paths:
 * confirm, file upload or delete, first display, or back. Upload writes a JSON array straight to
 * the response, and both file commands return a null forward. Every path works on the same
 * per-request temp directory, keyed by "bulletin" and "mbhbbs070", through MbhBbs070Biz and
 * MbhCommonBiz.
 */
package jp.eldavel.v3.mbh.bbs070;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.co.sjts.util.StringUtilHtml;
import jp.co.sjts.util.io.IOToolsException;
import jp.eldavel.v2.cmn.GSTemporaryPathUtil;
import jp.eldavel.v2.cmn.GroupSession;
import jp.eldavel.v2.cmn.biz.CommonBiz;
import jp.eldavel.v2.cmn.cmn110.Cmn110ValidateResultModel;
import jp.eldavel.v2.cmn.exception.TempFileException;
import jp.eldavel.v2.cmn.model.GSTemporaryPathModel;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.struts.msg.GsMessage;
import jp.eldavel.v3.mbh.MbhCommonBiz;
import jp.eldavel.v3.mbh.bbs.AbstractMobileHtmlBbsAction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.MessageResources;

/**
 * <br>[機 能] モバイル 掲示板 書き込み作成のアクションクラス
 * <br>[解 説]
 * <br>[備 考]
 */
public class MbhBbs070Action extends AbstractMobileHtmlBbsAction {

    /** LOG Log */
    private static Log log__ = LogFactory.getLog(MbhBbs070Action.class);

    /**
     * <p>Default Constructor
     */
    public MbhBbs070Action() {
    }

    /**
     * <br>[機 能] アクションを実行する
     * <br>[解 説]
     * <br>[備 考]
     * @param map ActionMapping
     * @param form ActionForm
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション
     * @return ActionForward フォーワード
     * @throws Exception 実行例外
     */
    @Override
    public ActionForward executeAction(ActionMapping map,
                                        ActionForm form,
                                        HttpServletRequest req,
                                        HttpServletResponse res,
                                        Connection con) throws Exception {
        log__.debug("START");

        ActionForward forward = null;

        MbhBbs070Form bbsForm = (MbhBbs070Form) form;
        // A missing CMD becomes "", so the equals checks below never see null.
        String cmd = NullDefault.getString(req.getParameter("CMD"), "");
        log__.debug("CMD= " + cmd);

        boolean forumAuth;
        //コミット
        con.setAutoCommit(true);
        // The permission checks run with auto-commit on. The finally block turns it back off on
        // every path, including the early returns, so the rest of the request runs with
        // auto-commit off.
        try {
            // fileUpLoad and fileDelete skip both permission checks.
            if (!(cmd.equals("fileUpLoad") || cmd.equals("fileDelete"))) {
                //フォーラム 閲覧権限チェックを行う
                forumAuth = _checkForumAuth(map, req, con,
                                            bbsForm.getBbs010forumSid(),
                                            bbsForm.getMobileType(), 1);
                if (!forumAuth) {
                    // mobileType 0 selects mb_gf_msg; any other value selects sp_gf_msg. The
                    // reply-check branch below uses the same rule.
                    if (bbsForm.getMobileType() == 0) {
                        return map.findForward("mb_gf_msg");
                    } else {
                        return map.findForward("sp_gf_msg");
                    }
                }
                //返信権限のチェック
                if (!_checkReplyAuth(map, req, con, bbsForm.getBbs010forumSid())) {
                    if (bbsForm.getMobileType() == 0) {
                        return map.findForward("mb_gf_msg");
                    } else {
                        return map.findForward("sp_gf_msg");
                    }
                }
            }
        } finally {
            //コミット
            con.setAutoCommit(false);
        }

        //BACKボタン押下
        String backButton = NullDefault.getString(req.getParameter("bbs070back"), "");
        //OKボタン押下
        String okButton = NullDefault.getString(req.getParameter("bbs070ok"), "");


        // Order of precedence: a non-empty bbs070ok always confirms, even if CMD=fileUpLoad.
        // Otherwise, with no back button and CMD not bbs070back, CMD is dispatched. Anything else
        // is treated as back.
        if (!StringUtil.isNullZeroString(okButton)) {
            //確認画面ボタン押下時

            //確認画面へ遷移
            forward = __doConfirm(map, bbsForm, req, res, con);

        } else if (StringUtil.isNullZeroString(backButton)
                        && !cmd.equals("bbs070back")) {
            if (cmd.equals("fileUpLoad")) {
                log__.debug("ファイルアップロード");
                // Leaves forward null, because the upload writes its own response body.
                __doFileUp(req, res, bbsForm, con);

            } else if (cmd.equals("fileDelete")) {
                log__.debug("ファイル削除");
                __doFileDelete(bbsForm, req, res, con);

            } else {

                //初期表示
                forward = __doInit(map, bbsForm, req, res, con);
            }

        } else {
            // 前画面ボタン押下時

            MbhBbs070Biz biz = new MbhBbs070Biz(getRequestModel(req));
            // Going back deletes the temp directory, so files uploaded on this screen are not kept
            // when bbs030 is shown.
            biz.deleteTempDir();

            //前画面へ遷移
            forward = map.findForward("bbs030");
        }

        log__.debug("END");
        // Null for fileUpLoad and fileDelete, so no page is forwarded after their direct output.
        return forward;
    }

    /**
     * ファイルアップロード
     * @param req request
     * @param res response
     * @param form アクションフォーム
     * @param con コネクション
     * @throws Exception 実行例外
     */
    private void __doFileUp(HttpServletRequest req,
                            HttpServletResponse res,
                            MbhBbs070Form form,
                            Connection con) throws Exception {

        MbhCommonBiz biz = new MbhCommonBiz();
        PrintWriter writer = null;
        try {
            List<FormFile> bbs070file = new ArrayList<FormFile>();
            // When the bound value is a String rather than a list, the empty list stays in place
            // and the response is "[]".
            if (!(form.getBbs070fileForm() instanceof java.lang.String)) {
                bbs070file = (List<FormFile>) form.getBbs070fileForm();
            }

            MessageResources msgRes = getResources(req);
            //入力チェック
            Cmn110ValidateResultModel validateMdl = null;
            // Validation runs once over the whole list, and its single result is applied to every
            // non-empty entry below.
            validateMdl = biz.validateFile(bbs070file, con, req, 0, msgRes);

            StringBuilder fileMessage = new StringBuilder();
            fileMessage.append("[");
            int fileIdx = 0;
            // Builds one JSON object per list entry, in list order. For example, entries [empty,
            // valid.txt] give [{"error" : "1",...},{"error" : "0","fileName" : "valid.txt",...}].
            for (fileIdx = 0; fileIdx < bbs070file.size(); fileIdx++) {
                if (fileIdx > 0) {
                    fileMessage.append(",");
                }
                long fileSize = 0;
                FormFile tempFile = bbs070file.get(fileIdx);
                if (tempFile != null) {
                    fileSize = tempFile.getFileSize();
                }
                // A null entry or a size of 0 gives error 1 with the cmn.select.file message. This
                // test comes before the validation result, so empty slots never report validation
                // errors.
                if (fileSize <= 0) {
                    fileMessage.append("{");
                    fileMessage.append("\"error\" : \"1\",");
                    fileMessage.append("\"errorMessage\" : \""
                            + getInterMessage(req, "cmn.select.file") + "\"");
                    fileMessage.append("}");
                } else if (!validateMdl.getErrors().isEmpty()) {
                    String errorStr = "添付に失敗しました。";
                    if (validateMdl.getErrMessageList() != null
                            && !validateMdl.getErrMessageList().isEmpty()
                            && validateMdl.getErrMessageList().size() > 0) {
                        errorStr = validateMdl.getErrMessageList().get(0);
                    }
                    fileMessage.append("{");
                    fileMessage.append("\"error\" : \"1\",");
                    fileMessage.append("\"errorMessage\" : \"" + errorStr + "\"");
                    fileMessage.append("}");
                } else {
                    // Only this branch saves the file into the temp directory. The returned
                    // saveFileName is what a later delete request sends back.
                    String saveFileName = biz.uploadTempFile(tempFile,
                                                    getRequestModel(req), "bulletin", "mbhbbs070");
                    fileMessage.append("{");
                    fileMessage.append("\"error\" : \"0\",");
                    // The file name goes through _escapeText, which HTML-encodes it and escapes
                    // backslashes, quotes and line breaks so it stays inside the JSON string.
                    fileMessage.append("\"fileName\" : \""
                                       + MbhBbs070Action._escapeText(tempFile.getFileName())
                                       + "\",");
                    fileMessage.append("\"fileSize\" : \""
                            + CommonBiz.formatByteSizeString(fileSize) + "\",");
                    fileMessage.append("\"saveFileName\" : \"" + saveFileName + "\"");
                    fileMessage.append("}");
                }
            }
            fileMessage.append("]");

            // The encoding must be set before getWriter for it to apply to the writer.
            res.setCharacterEncoding("UTF-8");
            writer = res.getWriter();
            writer.write(fileMessage.toString());
            writer.flush();
        } finally {
            // The writer is closed even if building or writing the message throws.
            if (writer != null) {
                writer.close();
            }
        }
    }


    /**
     * <br>リソースメッセージを取得する
     * <br>
     * <br>[解 説]
     * <br>[備 考]
     * @param req リクエスト
     * @param msgKey msgKey
     * @return メッセージ
     */
    public String getInterMessage(HttpServletRequest req, String msgKey) {
        GsMessage gsMsg = new GsMessage();
        return gsMsg.getMessage(req, msgKey);

    }

    /**
     * Javascript文字列用エスケープ
     * @param text 変換対象文字列
     * @return エスケープ文字列
     */
    protected static String _escapeText(String text) {
        // Calls the full form with HTML encoding, backslash doubling and quote/newline escaping
        // all on.
        return _escapeText(text, true, true, true);
    }

    /**
     * Javascript文字列用エスケープ
     * @param text 変換対象文字列
     * @param htmlEncode HTMLエンコード実行
     * @param input フォーム入力の文字列
     * @param newline 改行を文字列に変換
     * @return エスケープ文字列
     */
    protected static String _escapeText(String text, boolean htmlEncode, boolean input,
    boolean newline) {
        // Null text is treated as "".
        String mailText = NullDefault.getString(text, "");
        // HTML encoding runs first, so any characters it produces then go through the escaping
        // below.
        if (htmlEncode) {
            mailText = StringUtilHtml.transToHTml(mailText);
        }
        // Backslashes are doubled before quotes and newlines gain their own backslashes; otherwise
        // those added backslashes would be doubled too.
        if (input && newline) {
            mailText = StringUtilHtml.replaceString(mailText, "\\", "\\\\");
        }
        // CRLF becomes LF, so each line break turns into one \n. For example, "a\r\nb" becomes
        // a\nb written as a literal backslash and n. With newline false, only the HTML step and
        // this normalisation apply.
        mailText = StringUtilHtml.replaceString(mailText, "\r\n", "\n");
        if (newline) {
            mailText = StringUtilHtml.replaceString(mailText, "\"", "\\\"");
            mailText = StringUtilHtml.replaceString(mailText, "\n", "\\n");
        }
        return mailText;
    }

    /**
     * ファイル削除
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション
     * @return ActionForward
     * @throws SQLException SQL実行時例外
     * @throws Exception 実行例外
     */
    private ActionForward __doFileDelete(MbhBbs070Form form,
                                        HttpServletRequest req,
                                        HttpServletResponse res,
                                        Connection con) throws SQLException, Exception {

        RequestModel reqMdl = getRequestModel(req);
        MbhBbs070Biz biz = new MbhBbs070Biz(reqMdl);

        GSTemporaryPathModel tempDir = biz.getTempPathMdl();

        //削除対象のファイル名を取得
        String delFileName = NullDefault.getString(req.getParameter("delFileName"), "");
        // replaceFirst drops the first "file" found anywhere in the name. For example, "file3"
        // becomes "3".
        delFileName = delFileName.replaceFirst("file", "");
        // A name containing '/', '\' or ".." is dropped without deleting anything, so only a plain
        // name reaches deleteFile.
        if (delFileName.indexOf('/') >= 0
                || delFileName.indexOf('\\') >= 0
                || delFileName.indexOf("..") >= 0) {
            // Returns a null forward and writes nothing to the response, the same as after a
            // successful delete.
            return null;
        }
        GSTemporaryPathUtil.getInstance().deleteFile(new String[] {delFileName}, tempDir);

        return null;
    }

    /**
     * <br>[機 能] 初期表示
     * <br>[解 説]
     * <br>[備 考]
     * @param map ActionMapping
     * @param form ActionForm
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション
     * @return ActionForward
     * @throws IOException IO例外
     * @throws IOToolsException IO操作例外
     * @throws SQLException SQL実行例外
     * @throws TempFileException 一時ディレクトリ操作例外
     */
    private ActionForward __doInit(ActionMapping map,
            MbhBbs070Form form,
            HttpServletRequest req, HttpServletResponse res, Connection con)
        throws IOException, IOToolsException, SQLException, TempFileException {

        RequestModel reqMdl = getRequestModel(req);
        MbhBbs070Biz biz = new MbhBbs070Biz(reqMdl);

        // InitFlg 0 marks a first display, which clears and recreates the temp directory.
        // setInitData sets the flag to 1, so later redisplays keep the uploaded files.
        if (form.getBbs070InitFlg() == 0) {
            biz.deleteTempDir();
            MbhCommonBiz mbhCmnBiz = new MbhCommonBiz();
            mbhCmnBiz.createTempDir(getRequestModel(req), "bulletin", "mbhbbs070");
        }
        //コミット
        con.setAutoCommit(true);
        String cmd = NullDefault.getString(req.getParameter("CMD"), "");
        // The form is copied into the parameter model, setInitData fills the model, and
        // setFormData copies the result back to the form.
        MbhBbs070ParamModel paramMdl = new MbhBbs070ParamModel();
        paramMdl.setParam(form);

        // The same temp directory is listed by setInitData and, in edit mode, receives copies of
        // the post's attachments.
        String tempDir = biz.getTempDir();
        biz.setInitData(paramMdl, con, getAppRootPath(), tempDir,
                GroupSession.getResourceManager().getDomain(req), cmd);
        paramMdl.setFormData(form);

        //コミット
        con.setAutoCommit(false);

        // Redisplays the composition page itself, both for the first display and after failed
        // validation.
        return map.getInputForward();
    }

    /**
     * <br>[機 能] 確認画面へ
     * <br>[解 説]
     * <br>[備 考]
     * @param map ActionMapping
     * @param form ActionForm
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション
     * @return ActionForward
     * @throws Exception 実行例外
     */
    private ActionForward __doConfirm(ActionMapping map,
                                      MbhBbs070Form form,
                                      HttpServletRequest req,
                                      HttpServletResponse res,
                                      Connection con) throws Exception {

        RequestModel reqMdl = getRequestModel(req);
        MbhBbs070Biz biz = new MbhBbs070Biz(reqMdl);
        String tempDir = biz.getTempDir();

        //入力チェック
        ActionErrors errors = new ActionErrors();
        // tempDir is passed so the validation can count the size of the temp files against the
        // forum disk limit.
        errors = form.validateCheck(req, con, tempDir);

        if (!errors.isEmpty()) {
            addErrors(req, errors);

            // On errors the page is rebuilt with the messages added. Since InitFlg is normally 1
            // by now, the temp directory is not reset.
            return __doInit(map, form, req, res, con);
        }

        // The token is saved before moving to bbs080, the next step.
        saveToken(req);
        return map.findForward("bbs080");
    }
}
