/*
 * Drives the mobile short-mail compose screen as a Struts action: executeAction picks one handler
 * from which submit parameter is present, and falls back to the trimmed CMD value only when no
 * button was sent. Recipient choices arrive as request parameters or the form id. __doInit merges
 * them into the form through MbhSml040ParamModel and MbhSml040Biz, then rebuilds the input screen.
 * Send validates and forwards to sml040kn, while save writes a draft inside one transaction and
 * shows a completion dialog. File upload and delete work on a temporary area keyed by "smail" and
 * DIRID; upload answers with a hand-built JSON array instead of a page. Back deletes the temporary
 * directory before leaving.
 */
package jp.eldavel.v3.mbh.sml040;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.co.sjts.util.StringUtilHtml;
import jp.co.sjts.util.io.IOToolsException;
import jp.co.sjts.util.jdbc.JDBCUtil;
import jp.eldavel.v2.cmn.GSTemporaryPathUtil;
import jp.eldavel.v2.cmn.GroupSession;
import jp.eldavel.v2.cmn.biz.CommonBiz;
import jp.eldavel.v2.cmn.cmn110.Cmn110ValidateResultModel;
import jp.eldavel.v2.cmn.dao.BaseUserModel;
import jp.eldavel.v2.cmn.dao.MlCountMtController;
import jp.eldavel.v2.cmn.model.GSTemporaryPathModel;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.struts.msg.GsMessage;
import jp.eldavel.v3.mbh.MbhCommonBiz;
import jp.eldavel.v3.mbh.cmn999.MbhCmn999Form;
import jp.eldavel.v3.mbh.sml.AbstractMobileHtmlSmlAction;
import jp.eldavel.v3.mbh.sml.MbhSmlCommonBiz;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.MessageResources;

/**
 * <br>[機  能] モバイル＋ショートメール 新規作成画面アクション
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhSml040Action extends AbstractMobileHtmlSmlAction {

    /** ダイレクトID */
    private static final String DIRID = "mbhsml040";
    /** Logging インスタンス */
    private static Log log__ = LogFactory.getLog(MbhSml040Action.class);

    /**
     *
     * <br>[機  能] アクション実行
     * <br>[解  説]
     * <br>[備  考]
     * @param map        アクションマッピング
     * @param form       フォーム
     * @param req        リクエスト
     * @param res        レスポンス
     * @param con        コネクション
     * @return ActionForward
     * @throws Exception 実行例外
     */
    @Override
    public ActionForward executeAction(
            ActionMapping  map,
            ActionForm     form,
            HttpServletRequest   req,
            HttpServletResponse  res,
            Connection     con) throws Exception {

        // Stays null for the fileUpLoad and fileDelete commands, so no page is forwarded to;
        // upload has already written its JSON to the response by then.
        ActionForward forward = null;
        MbhSml040Form thisForm = (MbhSml040Form) form;
        // Defaults to "" and is trimmed, so the equals checks below never see null or stray
        // spaces.
        String cmd = NullDefault.getString(req.getParameter("CMD"), "");
        cmd = cmd.trim();

        //OKボタン押下
        String okButton = NullDefault.getString(req.getParameter("sml040Ok"), "");
        //保存ボタン押下
        String hozonButton = NullDefault.getString(req.getParameter("sml040Hozon"), "");
        //選択ボタン押下
        String selectButton = NullDefault.getString(req.getParameter("sml040Select"), "");
        //CC選択ボタン押下
        String selectCcButton = NullDefault.getString(req.getParameter("sml040CcSelect"), "");
        //BCC選択ボタン押下
        String selectBccButton = NullDefault.getString(req.getParameter("sml040BccSelect"), "");
        //戻るボタン押下
        String backButton = NullDefault.getString(req.getParameter("sml040Back"), "");


        // Buttons are checked in a fixed order, so when a request carries more than one, the
        // earliest wins: sml040Ok and sml040Hozon together run send, not save. Any non-empty value
        // counts as a press.
        if (!StringUtil.isNullZeroString(okButton)) {
            //OKボタン押下
            log__.debug("OKボタン押下");
            forward = __doSend(map, thisForm, req, res, con);
        } else if (!StringUtil.isNullZeroString(hozonButton)) {
            //保存ボタン押下
            log__.debug("保存ボタン押下");
            forward = __doSave(map, thisForm, req, res, con);
        } else if (!StringUtil.isNullZeroString(selectButton)) {
            //To選択ボタン押下
            log__.debug("選択ボタン押下");
            // The To, CC and BCC buttons only forward to a selection screen; its choice comes back
            // later as sml040Usr_ parameters or the form id, which __doInit handles by select
            // mode.
            forward = map.findForward("sml050");
        } else if (!StringUtil.isNullZeroString(selectCcButton)) {
            //CC選択ボタン押下
            log__.debug("CC選択ボタン押下");
            forward = map.findForward("sml050Cc");
        } else if (!StringUtil.isNullZeroString(selectBccButton)) {
            //BCC選択ボタン押下
            log__.debug("BCC選択ボタン押下");
            forward = map.findForward("sml050Bcc");
        } else if (!StringUtil.isNullZeroString(backButton) || cmd.equals("sml040back")) {
            //戻るボタン押下
            log__.debug("戻るボタン押下");
            // Back is reached either by the sml040Back button or by CMD "sml040back".
            forward = __doBack(req, map, thisForm);
        } else {
            // CMD is only looked at when none of the button parameters was present.
            if (cmd.equals("fileUpLoad")) {
                log__.debug("ファイルアップロード");
                // ファイルアップロード
                __doFileUp(req, res, thisForm, con);
            } else if (cmd.equals("fileDelete")) {
                log__.debug("ファイル削除");
                //ファイル削除
                __doFileDelete(thisForm, req, res, con);
            } else if (cmd.equals("to_user_del")) {
                // After a recipient is removed, the screen is rebuilt by __doInit so the shortened
                // array is shown.
                log__.debug("TOユーザ削除");
                //TOユーザ削除
                __doToUsrDelete(req, thisForm, con);
                forward = __doInit(map, thisForm, req, res, con);
            } else if (cmd.equals("cc_user_del")) {
                log__.debug("CCユーザ削除");
                //CCユーザ削除
                __doCcUsrDelete(req, thisForm, con);
                forward = __doInit(map, thisForm, req, res, con);
            } else if (cmd.equals("bcc_user_del")) {
                log__.debug("BCCユーザ削除");
                //BCCユーザ削除
                __doBccUsrDelete(req, thisForm, con);
                forward = __doInit(map, thisForm, req, res, con);
            } else {

                // ユーザ削除の確認
                __deleteUsrCheck(map, thisForm, req, con);

                // Before this, __deleteUsrCheck may already have removed recipients whose per-user
                // button (TO_, CC_ or BCC_ plus the user id) was sent, so a plain display request
                // also handles those buttons.
                log__.debug("初期表示");
            //初期表示時
            forward = __doInit(map, thisForm, req, res, con);
            }
        }

        return forward;
    }

    /**
     * <br>[機  能] 初期表示処理
     * <br>[解  説]
     * <br>[備  考]
     * @param map ActionMapping
     * @param form MbhSml040Form
     * @param req HttpServletRequest
     * @param res HttpServletResponse
     * @param con Connection
     * @throws Exception 実行例外
     * @return ActionForward
     */
    private ActionForward __doInit(
            ActionMapping map,
            MbhSml040Form form,
            HttpServletRequest  req,
            HttpServletResponse res,
            Connection con) throws Exception {


        // A single RequestModel and biz instance serve every step of the rebuild.
        RequestModel reqMdl = getRequestModel(req);
        MbhSml040Biz biz = new MbhSml040Biz(reqMdl);

        // The temporary directory path is taken up front and is used at the end to list the
        // attached files.
        String tempDir = biz.getSml040TempDir(reqMdl);
        BaseUserModel buMdl = getSessionUserModel(req);

        // Each parameter whose name starts with sml040Usr_ is one chosen recipient. Each one gets
        // a fresh param model copied from the form and written back, so recipients added in
        // earlier iterations are already in the form when the next one is copied.
        Enumeration paramNames = req.getParameterNames();
        while (paramNames.hasMoreElements()) {
            String paramName = (String) paramNames.nextElement();
            if (paramName.startsWith("sml040Usr_")) {
                log__.debug("selectmode=" + form.getSml040SelectMode());
                //選択された宛先ユーザを設定
                MbhSml040ParamModel paramMdl = new MbhSml040ParamModel();
                paramMdl.setParam(form);
                // Select mode 1 goes to CC, 2 goes to BCC, and any other value, 0 included, goes
                // to To. The id branch below uses the same mapping.
                if (form.getSml040SelectMode() == 1) {
                    //CC選択の場合
                    biz.setCcSendAddress(paramMdl, paramName);
                } else if (form.getSml040SelectMode() == 2) {
                    //BCC選択の場合
                    biz.setBccSendAddress(paramMdl, paramName);
                } else {
                    biz.setSendAddress(paramMdl, paramName);
                }
                paramMdl.setFormData(form);
            }
        }

        // A non-empty id adds one more recipient, after the sml040Usr_ parameters, using the same
        // mode rule.
        if (!StringUtil.isNullZeroString(form.getId())) {
            log__.debug("selectmode=" + form.getSml040SelectMode());
            //指定IDの宛先ユーザを設定
            MbhSml040ParamModel paramMdl = new MbhSml040ParamModel();
            paramMdl.setParam(form);
            if (form.getSml040SelectMode() == 1) {
                //CC選択の場合
                biz.setCcSendAddress(paramMdl, form.getId());
            } else if (form.getSml040SelectMode() == 2) {
                //BCC選択の場合
                biz.setBccSendAddress(paramMdl, form.getId());
            } else {
                biz.setSendAddress(paramMdl, form.getId());
            }
            paramMdl.setFormData(form);
        }

        //削除済みメッセージを除去
        form.setSml030AtesakiDeletedMessage(null);

        // 初期表示情報設定
        MbhSml040ParamModel paramMdl = new MbhSml040ParamModel();
        // A fresh model is taken after all recipient merges, so setInitData sees the complete
        // lists.
        paramMdl.setParam(form);
        biz.setInitData(reqMdl, paramMdl, con, buMdl.getUsrsid(), GroupSession.getResourceManager().getDomain(req));

        // setInitData reports its failures through sml040MailBodyLimit. Either -100 or -101 stops
        // the normal display and shows a message dialog whose OK leads to sml010.
        if (paramMdl.getSml040MailBodyLimit() == -100
                || paramMdl.getSml040MailBodyLimit() == -101) {
            // ダイアログの表示
            MbhCmn999Form mbhCmn999Form = new MbhCmn999Form();
            mbhCmn999Form.setType(0);
            mbhCmn999Form.setIcon(1);
            mbhCmn999Form.setWtarget("body"); // メッセージの間接参照のキーとなるwindow名
            String forwardId = "sml010";
            ActionForward forwardOk = map.findForward(forwardId);
            mbhCmn999Form.setUrlOK(forwardOk.getPath()); // メッセージダイアログ表示後の戻り先URL

            MessageResources msgRes = getResources(req);
            mbhCmn999Form.setType(0);
            mbhCmn999Form.setIcon(0);
            mbhCmn999Form.setWtarget("body"); // メッセージの間接参照のキーとなるwindow名

            // -100 selects the open-error message key; -101 selects the read-error key.
            if (paramMdl.getSml040MailBodyLimit() == -100) {
                mbhCmn999Form.setMessage(msgRes.getMessage("error.can.not.conffile.open.error")); //変換ファイルを開けませんでした。
            } else {
                mbhCmn999Form.setMessage(msgRes.getMessage("error.can.not.conffile.read.error")); //変換ファイルを読み込めませんでした。
            }

            req.setAttribute("mbhCmn999Form", mbhCmn999Form);
            // Mobile type 0 uses the mb_gf_msg view and any other value uses sp_gf_msg;
            // __setCompDsp follows the same rule.
            if (form.getMobileType() == 0) {
                return map.findForward("mb_gf_msg");
            } else {
                return map.findForward("sp_gf_msg");
            }
        }

        // テンポラリディレクトリ内のファイルを設定
        biz.setTempFiles(paramMdl, tempDir, con);

        // The form is only written back on the normal path; the dialog path returns earlier,
        // without loading the temporary file list.
        paramMdl.setFormData(form);

        // The input forward redisplays the compose screen with the merged recipients and files.
        return map.getInputForward();

    }

    /**
     * <br>[機  能] 送信処理を行う
     * <br>[解  説]
     * <br>[備  考]
     * @param map ActionMapping
     * @param form MbhSml040Form
     * @param req HttpServletRequest
     * @param res HttpServletResponse
     * @param con Connection
     * @throws Exception 実行例外
     * @return ActionForward
     */
    private ActionForward __doSend(
            ActionMapping map,
            MbhSml040Form form,
            HttpServletRequest  req,
            HttpServletResponse res,
            Connection      con) throws Exception {

        // Auto-commit is switched on for this path. validateCheck040 gets 1 here and 2 in
        // __doSave, so it can tell the two buttons apart.
        con.setAutoCommit(true);
        try {
            ActionErrors errors = form.validateCheck040(1, con,
                    getRequestModel(req), getAppRootPath());
            // On errors the messages are stored and the screen is redisplayed, and no token is
            // saved.
            if (!errors.isEmpty()) {
                this.addErrors(req, errors);
                return __doInit(map, form, req, res, con);
            }

            //トークンを保存
            this.saveToken(req);

        } catch (SQLException e) {
            // Logged and rethrown, so the caller's exception handling still applies.
            log__.error("SQLException", e);
            throw e;
        }

        // The Struts transaction token is saved in the session only after validation passes, and
        // then control moves to the sml040kn forward.
        return map.findForward("sml040kn");
    }

    /**
     * <br>[機  能] 下書き保存処理を行う
     * <br>[解  説]
     * <br>[備  考]
     * @param map ActionMapping
     * @param form MbhSml040Form
     * @param req HttpServletRequest
     * @param res HttpServletResponse
     * @param con Connection
     * @throws Exception 実行例外
     * @return ActionForward
     */
    private ActionForward __doSave(
            ActionMapping map,
            MbhSml040Form form,
            HttpServletRequest  req,
            HttpServletResponse res,
            Connection      con) throws Exception {

        // Auto-commit is off, so the draft insert and the operation log share one transaction,
        // which is ended in finally.
        con.setAutoCommit(false);
        // Flips to true only after insertSitagakiData returns. Any earlier exit, including the
        // validation-error return to __doInit, rolls back in finally.
        boolean commitFlg = false;
        RequestModel reqMdl = getRequestModel(req);
        try {
            ActionErrors errors = form.validateCheck040(2, con,
                    reqMdl, getAppRootPath());
            if (!errors.isEmpty()) {
                this.addErrors(req, errors);
                return __doInit(map, form, req, res, con);
            }

            MbhSml040Biz biz = new MbhSml040Biz(reqMdl);
            // The temporary directory, application root and count controller are all handed to
            // insertSitagakiData along with the param model.
            String tempDir = biz.getSml040TempDir(reqMdl);
            String appRootPath = getAppRootPath();
            MlCountMtController cntCon = getCountMtController(req);
            MbhSml040ParamModel paramMdl = new MbhSml040ParamModel();
            paramMdl.setParam(form);
            biz.insertSitagakiData(paramMdl, reqMdl, con, cntCon, appRootPath, tempDir);

            // Copying back lets the form show any values the biz set on the model.
            paramMdl.setFormData(form);
            // Set before logging, so if outPutLog throws, finally still commits the draft and the
            // exception then propagates.
            commitFlg = true;


            //ショートメール操作ログ
            MbhSmlCommonBiz mbhSmlBiz = new MbhSmlCommonBiz(getRequestModel(req));
            GsMessage gsMsg = new GsMessage();
            // The log entry uses the "cmn.entry" operation text, the "sml.sml020.07" message,
            // level "trace" and this mapping's action type.
            String opCode = gsMsg.getMessage(req, "cmn.entry"); //登録
            String mes = gsMsg.getMessage(req, "sml.sml020.07");
            mbhSmlBiz.outPutLog(con, opCode, "trace", mes, map.getType());
        } catch (SQLException e) {
            log__.error("SQLException", e);
            throw e;
        } finally {
            if (commitFlg) {
                con.commit();
            } else {
                JDBCUtil.rollback(con);
            }

        }

        // The completion dialog is built only after the commit in finally has run.
        return __setCompDsp(map, req, form, 2);
    }


    /**
     * <br>[機  能] 自動遷移ダイアログ画面情報の設定
     * <br>[解  説]
     * <br>[備  考]
     * @param map ActionMapping
     * @param req HttpServletRequest
     * @param form MbhSml040Form
     * @param mode 処理モード
     * @return ActionForward
     */
    private ActionForward __setCompDsp(ActionMapping map, HttpServletRequest req,
                            MbhSml040Form form, int mode) {

        // The dialog's OK button returns to sml010, set both as a path and as a forward id.
        MbhCmn999Form mbhCmn999Form = new MbhCmn999Form();
        mbhCmn999Form.setType(0);
        mbhCmn999Form.setIcon(1);
        mbhCmn999Form.setWtarget("body"); // メッセージの間接参照のキーとなるwindow名

        String forwardId = "sml010";
        ActionForward forwardOk = map.findForward(forwardId);
        mbhCmn999Form.setUrlOK(forwardOk.getPath()); // メッセージダイアログ表示後の戻り先URL
        mbhCmn999Form.setForwardOK(forwardId);

        String msg = null;

        MessageResources msgRes = this.getResources(req);
        GsMessage gsMsg = new GsMessage();

        //下書き保存完了メッセージ
        msg = msgRes.getMessage("touroku.kanryo.object", gsMsg.getMessage(req, "cmn.draft")); //下書き
        mbhCmn999Form.setMessage(msg);
        req.setAttribute("mbhCmn999Form", mbhCmn999Form);
        // Mobile type 0 gets the mb_gf_msg view, any other type gets sp_gf_msg.
        if (form.getMobileType() == 0) {
            return map.findForward("mb_gf_msg");
        } else {
            return map.findForward("sp_gf_msg");
        }
    }


    /**
     * <br>[機  能] 遷移元画面へ戻る
     * <br>[解  説]
     * <br>[備  考]
     * @param req HttpServletRequest
     * @param map ActionMapping
     * @param form MbhSml040Form
     * @throws IOException 入出力例外
     * @throws IOToolsException IOToolsException
     * @return ActionForward
     */
    private ActionForward __doBack(HttpServletRequest req, ActionMapping map, MbhSml040Form form)
        throws IOException, IOToolsException {

        ActionForward forward = null;

        // リクエストモデルの取得
        RequestModel reqMdl = getRequestModel(req);

        // The temporary directory is deleted before leaving, so files uploaded on this screen are
        // dropped whichever way back goes.
        MbhSml040Biz biz = new MbhSml040Biz(reqMdl);
        biz.deleteSml040TempDir(reqMdl);

        // sml010ProcMode "2" takes precedence and goes to sml020. Otherwise sml040ProcMode "1",
        // "2" or "3" goes to sml030, and anything else goes to sml010. For example, "0" and "3"
        // lead to sml030.
        if (form.getSml010ProcMode().equals("2")) {
            forward = map.findForward("sml020");
        } else if (form.getSml040ProcMode().equals("1")
                || form.getSml040ProcMode().equals("2")
                || form.getSml040ProcMode().equals("3")) {
            forward = map.findForward("sml030");
        } else {
            forward = map.findForward("sml010");
        }
        return forward;
    }

    /**
     *
     * <br>[機  能] ファイルアップロード
     * <br>[解  説]
     * <br>[備  考]
     * @param req HttpServletRequest
     * @param res HttpServletResponse
     * @param form MbhSml040Form
     * @param con DBコネクション
     * @throws Exception 実行例外
     */
    private void __doFileUp(HttpServletRequest req, HttpServletResponse res,
                            MbhSml040Form form, Connection con)
    throws Exception {

        MbhCommonBiz biz = new MbhCommonBiz();
        PrintWriter writer = null;
        try {

            List<FormFile> sml040file = new ArrayList<FormFile>();
            // The form field holds a String when no file list was bound; the empty list is then
            // kept and the response is just "[]".
            if (!(form.getSml040fileForm() instanceof String)) {
                sml040file = (List<FormFile>) form.getSml040fileForm();
            }
            MessageResources msgRes = this.getResources(req);
            Cmn110ValidateResultModel validateMdl = null;
            // Validation runs once over the whole list, and its single result is applied to every
            // file below.
            validateMdl = biz.validateFile(sml040file, con, req, 0, msgRes);
            RequestModel reqMdl = getRequestModel(req);
            StringBuilder fileMessage = new StringBuilder();
            fileMessage.append("[");
            // Builds the JSON array by hand, with one object per file in upload order and a comma
            // before each object after the first.
            for (int fileIdx = 0; fileIdx < sml040file.size(); fileIdx++) {
                if (fileIdx > 0) {
                    fileMessage.append(",");
                }
                long fileSize = 0;
                FormFile tempFile = sml040file.get(fileIdx);
                if (tempFile != null) {
                    fileSize = tempFile.getFileSize();
                }
                // A null entry or a size of 0 or less gets error 1 with the localized
                // "cmn.select.file" message. This check comes before the validation result.
                if (fileSize <= 0 ) {
                    //ファイルが未選択の場合
                    fileMessage.append("{");
                    fileMessage.append("\"error\" : \"" + 1 + "\",");
                    fileMessage.append("\"errorMessage\" : \""
                            + this.getInterMessage(req, "cmn.select.file") + "\""); //ファイルが未選択です。
                    fileMessage.append("}");
                } else if (!validateMdl.getErrors().isEmpty()) {
                    String errorStr =  "添付に失敗しました。";
                    if (validateMdl.getErrMessageList() != null
                            && !validateMdl.getErrMessageList().isEmpty()
                            && validateMdl.getErrMessageList().size() > 0) {
                        errorStr = validateMdl.getErrMessageList().get(0);
                    }
                    fileMessage.append("{");
                    fileMessage.append("\"error\" : \"" + 1 + "\",");
                    fileMessage.append("\"errorMessage\" : \"" + errorStr + "\"");
                    fileMessage.append("}");
                } else {
                    // Only reached when validation passed. The file is stored under the same
                    // "smail"/DIRID area that __doFileDelete uses, and the returned name is sent
                    // back as saveFileName. Example: files [empty, valid 2 KB] give [{error 1
                    // ...},{error 0, fileName ...}].
                    String saveFileName = biz.uploadTempFile(
                            tempFile, reqMdl, "smail", DIRID);

                    fileMessage.append("{");
                    fileMessage.append("\"error\" : \"" + 0 + "\",");
                    // The file name goes through _escapeText so quotes and line breaks cannot
                    // break the JSON string; the size is formatted by formatByteSizeString.
                    fileMessage.append("\"fileName\" : \"" + _escapeText(tempFile.getFileName()) + "\",");
                    fileMessage.append("\"fileSize\" : \"" + CommonBiz.formatByteSizeString(fileSize) + "\",");
                    fileMessage.append("\"saveFileName\" : \"" + saveFileName + "\"");
                    fileMessage.append("}");
                }
            }
            fileMessage.append("]");

            // The encoding is set before getWriter so that the writer uses UTF-8.
            res.setCharacterEncoding("UTF-8");
            writer = res.getWriter();
            writer.write(fileMessage.toString());
            writer.flush();
        } finally {
            // The writer is closed in finally even when validation or upload throws.
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Reports false to the base action; __doSend and __doSave also set auto-commit explicitly on
     * the connection.
     */
    @Override
    protected boolean _getAutoCommit() {
        return false;
    }


    /**
     * <br>[機  能] 指定キーのメッセージを取得する
     * @param req HttpServletRequest
     * @param msgKey メッセージキー
     * @return メッセージ
     */
    public String getInterMessage(HttpServletRequest req, String msgKey) {
        // A new GsMessage is created per call and resolves the key for this request.
        GsMessage gsMsg = new GsMessage();
        return gsMsg.getMessage(req, msgKey);
    }

    /**
     * <br>[機  能] HTML及びJavaScriptとして表示するのに適したように、文字列をエスケープする
     * <br>[解  説] <, >, &, ", ', \ を別の文字列に置換します
     * <br>[備  考] 改行はJavaScript上でも改行文字として改行されるように置換をおこないます
     * @param text 表示する文字列
     * @return エスケープ後の文字列
     */
    protected static String _escapeText(String text) {
        // Full escaping: HTML-encode, double backslashes, then escape double quotes and line
        // breaks. It is used for file names in the upload JSON.
        return _escapeText(text, true, true, true);
    }

    /**
     * <br>[機  能] 入力に適したようにと、文字列をエスケープする
     *              これは、入力欄に文字列を表示するときに使用する変換方法です
     * <br>[解  説] <, >, &, ", ', \ を別の文字列に置換します
     * @param text 表示する文字列
     * @return エスケープ後の文字列
     */
    protected static String _escapeTextInput(String text) {
        // Skips HTML encoding but still doubles backslashes and escapes quotes and line breaks.
        return _escapeText(text, false, true, true);
    }


    /**
     * <br>[機  能] 入力に適したようにと、文字列をエスケープする
     *              これは、入力欄に文字列を表示するときに使用する変換方法です
     * <br>[解  説] TEXTAREAに対する文字列の変換を行います
     * <br>[解  説] <, >, &, ", ', \ を別の文字列に置換します
     * @param text 表示する文字列
     * @return エスケープ後の文字列
     */
    protected static String _escapeTextAreaInput(String text) {
        // With newline false, the backslash step is skipped too (it needs input && newline), so
        // only CRLF is turned into LF.
        return _escapeText(text, false, true, false);
    }

    /**
     * <br>[機  能] 入力に適したようにと、文字列をエスケープする
     *              これは、入力欄に文字列を表示するときに使用する変換方法です
     * <br>[解  説] TEXTAREAに対する文字列の変換を行います
     * <br>[解  説] <, >, &, ", ', \ を別の文字列に置換します
     * @param text 表示する文字列
     * @return エスケープ後の文字列
     */
    protected static String _escapeTextBox(String text) {
        // Null becomes "", the text gets the textarea HTML conversion, and then the
        // _escapeTextInput escaping.
        String mailText = NullDefault.getString(text, "");
        mailText = StringUtilHtml.transToHTmlForTextArea(mailText);
        return _escapeTextInput(mailText);
    }

    /**
     * <br>[機  能] HTML及びJavaScriptとして表示するのに適したように、文字列をエスケープする
     * <br>[解  説] <, >, &, ", ', \ を別の文字列に置換します
     * <br>[備  考] 改行をどのように扱うか・追加するスラッシュを付加するかどうかなど変更できます
     * @param text 表示する文字列
     * @param htmlEncode HTMLとしてエンコードを行うか否か
     * @param input 入力として使用するためのエスケープであるか否か
     * @param newline 改行を置き換えるか否か
     * @return エスケープ後の文字列
     */
    protected static String _escapeText(String text, boolean htmlEncode, boolean input,
            boolean newline) {

        // mailTextを取得
        String mailText = NullDefault.getString(text, "");

        // HTML conversion runs first, so the backslashes added by later steps are not touched by
        // it.
        if (htmlEncode) {
            // HTML変換
            mailText = StringUtilHtml.transToHTml(mailText);
        }

        // Backslashes must be doubled before the quote and newline steps, or the backslashes those
        // steps add would be doubled too. Example: a\b followed by CRLF becomes a\\b CRLF, then
        // a\\b LF, and finally a\\b\n as literal characters.
        if (input && newline) {
            // 入力用の'\'付加はこの順で必要
            mailText = StringUtilHtml.replaceString(mailText, "\\", "\\\\");
        }

        // CRLF is reduced to LF first, so each Windows line break becomes one \n escape; a lone CR
        // is left as it is.
        mailText = StringUtilHtml.replaceString(mailText, "\r\n", "\n"); // 改行(CRLF)を改行に置き換え
        if (newline) {
            // Quotes and line feeds are only escaped when newline is true.
            mailText = StringUtilHtml.replaceString(mailText, "\"", "\\\""); // ダブルクォーテーション
            mailText = StringUtilHtml.replaceString(mailText, "\n", "\\n"); // 改行を改行に置き換え
        }

        return mailText;
    }

    /**
     * <br>[機  能] 指定ファイルを削除する
     * <br>[解  説]
     * <br>[備  考]
     * @param form MbhSml040Form
     * @param req HttpServletRequest
     * @param res HttpServletResponse
     * @param con DBコネクション
     * @throws SQLException SQL実行例外
     * @throws Exception  実行例外
     * @return ActionForward メイン画面 / エラー画面
     */
    private ActionForward __doFileDelete(
            MbhSml040Form form,
            HttpServletRequest req,
            HttpServletResponse res,
            Connection con)
                    throws SQLException, Exception {
        RequestModel reqMdl    = getRequestModel(req);

        // Uses the same "smail" plugin and DIRID directory as __doFileUp, so it can reach the
        // files uploaded there.
        GSTemporaryPathModel tempDir = GSTemporaryPathModel.getInstance(reqMdl, "smail", DIRID);

        String delFileName = NullDefault.getString(req.getParameter("delFileName"), "");
        // replaceFirst removes the first "file" anywhere in the name, so "file3" becomes "3" and a
        // name without it is unchanged; a missing parameter gives "".
        delFileName = delFileName.replaceFirst("file", "");

        GSTemporaryPathUtil.getInstance().deleteFile(
                new String[] {delFileName}, tempDir);

        // executeAction ignores this return value and keeps its forward null.
        return null;
    }

    /**
     * <br>[機  能] TOユーザ削除
     * <br>[解  説]
     * <br>[備  考]
     * @param req HttpServletRequest
     * @param form MbhSml040Form
     * @param con DBコネクション
     * @throws Exception 実行例外
     */
    private void __doToUsrDelete(HttpServletRequest  req, MbhSml040Form form, Connection con)
    throws Exception {
        log__.debug("START : __delUser");
        // Collects the ids to keep; it ends up as the new To list.
        List<String> sv_user_list = new ArrayList<String>();
        String[] sv_Users = form.getSml040userSid(); //削除しないユーザ
        // A null or empty list leaves sv_user_list empty, so the form receives an empty array.
        if (sv_Users != null && sv_Users.length > 0) {
            String rightUser = form.getSml040DelUsrId();    //削除ユーザ
            // A blank delete id keeps every recipient unchanged.
            if (StringUtil.isNullZeroString(rightUser)) {
                sv_user_list = Arrays.asList(sv_Users);
            } else {
                for (String svUser : sv_Users) {
                    String intSvUser = svUser;
                    // Compares as strings, so "07" does not match "7". Every copy of the id is
                    // dropped: ["5","7","5"] with "5" leaves ["7"].
                    if (!intSvUser.equals(rightUser)) {
                        sv_user_list.add(svUser);
                    }
                }
            }
        }

        // 削除処理用のユーザを初期化
        form.setSml040DelUsrId("");
        // The delete id has just been cleared, so a later CC or BCC pass in __deleteUsrCheck
        // starts empty; the kept ids replace the To list.
        form.setSml040userSid(
                      sv_user_list.toArray(new String[sv_user_list.size()]));
        log__.debug("END : __delUser");
    }

    /**
     * <br>[機  能] CCユーザ削除
     * <br>[解  説]
     * <br>[備  考]
     * @param req HttpServletRequest
     * @param form MbhSml040Form
     * @param con DBコネクション
     * @throws Exception 実行例外
     */
    private void __doCcUsrDelete(HttpServletRequest  req, MbhSml040Form form, Connection con)
    throws Exception {
        log__.debug("START : __delUser");
        List<String> sv_user_list = new ArrayList<String>();
        String[] sv_Users = form.getSml040userSidCc(); //削除しないユーザ
        if (sv_Users != null && sv_Users.length > 0) {
            String rightUser = form.getSml040DelUsrId();    //削除ユーザ
            if (StringUtil.isNullZeroString(rightUser)) {
                sv_user_list = Arrays.asList(sv_Users);
            } else {
                for (String svUser : sv_Users) {
                    // Compares as numbers, so "07" matches "7". A non-numeric id or delete id
                    // throws NumberFormatException out of the action.
                    int intSvUser = Integer.parseInt(svUser);
                    int intRightUser  = Integer.parseInt(rightUser);
                    if (intSvUser != intRightUser) {
                        sv_user_list.add(svUser);
                    }
                }
            }
        }

        // 削除処理用のユーザを初期化
        form.setSml040DelUsrId("");
        // The delete id has already been cleared, and the kept ids replace the CC list.
        form.setSml040userSidCc(
                      sv_user_list.toArray(new String[sv_user_list.size()]));
        log__.debug("END : __delUser");
    }


    /**
     * <br>[機  能] BCCユーザ削除
     * <br>[解  説]
     * <br>[備  考]
     * @param req HttpServletRequest
     * @param form MbhSml040Form
     * @param con DBコネクション
     * @throws Exception 実行例外
     */
    private void __doBccUsrDelete(HttpServletRequest  req, MbhSml040Form form, Connection con)
    throws Exception {
        log__.debug("START : __delUser");
        List<String> sv_user_list = new ArrayList<String>();
        String[] sv_Users = form.getSml040userSidBcc(); //削除しないユーザ
        if (sv_Users != null && sv_Users.length > 0) {
            String rightUser = form.getSml040DelUsrId();    //削除ユーザ
            if (StringUtil.isNullZeroString(rightUser)) {
                sv_user_list = Arrays.asList(sv_Users);
            } else {
                for (String svUser : sv_Users) {
                    // Numeric comparison as in the CC version, with the same NumberFormatException
                    // on non-numeric ids.
                    int intSvUser = Integer.parseInt(svUser);
                    int intRightUser  = Integer.parseInt(rightUser);
                    if (intSvUser != intRightUser) {
                        sv_user_list.add(svUser);
                    }
                }
            }
        }

        // 削除処理用のユーザを初期化
        form.setSml040DelUsrId("");
        // The kept ids replace the BCC list after the delete id has been cleared.
        form.setSml040userSidBcc(
                      sv_user_list.toArray(new String[sv_user_list.size()]));
        log__.debug("END : __delUser");
    }

    /**
     * <br>[機  能] ユーザの削除チェック対象を存在チェックする
     * <br>[解  説]
     * <br>[備  考]
     * @param map ActionMapping
     * @param form MbhSml040Form
     * @param req HttpServletRequest
     * @param con Connection
     * @throws Exception 実行例外
     */
    private void __deleteUsrCheck(ActionMapping  map,
                                     MbhSml040Form form,
                                     HttpServletRequest  req,
                                     Connection con)
        throws Exception {

        //削除ボタンが押下された場合の処理
        boolean toUsrDelFlg = false;
        // Each list has its own flag and pass, so one request can remove one To, one CC and one
        // BCC recipient.
        boolean ccUsrDelFlg = false;
        boolean bccUsrDelFlg = false;

        // A button counts when parameter TO_ plus the id has a non-blank value. If several match,
        // the last in array order wins: list ["3","8"] with TO_3 and TO_8 removes only "8".
        if (form.getSml040userSid() != null) {

            // TOユーザから削除対象を特定
            for (String usr : form.getSml040userSid()) {
                // 指定された削除ボタンを識別
                if (req.getParameter("TO_" + usr) != null
                      && !StringUtil.isNullZeroStringSpace(req.getParameter("TO_" + usr))) {
                    form.setSml040DelUsrId(usr);
                    toUsrDelFlg = true;
                }
            }

            // Deletion runs only if some button matched; otherwise the form's delete id is left
            // alone.
            if (toUsrDelFlg) {
                __doToUsrDelete(req, form, con);
            }
        }

        // Same search over the CC list, using the CC_ prefix.
        if (form.getSml040userSidCc() != null) {

            // CCユーザから削除対象を特定
            for (String usr : form.getSml040userSidCc()) {
                // 指定された削除ボタンを識別
                if (req.getParameter("CC_" + usr) != null
                      && !StringUtil.isNullZeroStringSpace(req.getParameter("CC_" + usr))) {
                    form.setSml040DelUsrId(usr);
                    ccUsrDelFlg = true;
                }
            }

            if (ccUsrDelFlg) {
                __doCcUsrDelete(req, form, con);
            }
        }

        // Same search over the BCC list, using the BCC_ prefix.
        if (form.getSml040userSidBcc() != null) {

            // BCCユーザから削除対象を特定
            for (String usr : form.getSml040userSidBcc()) {
                // 指定された削除ボタンを識別
                if (req.getParameter("BCC_" + usr) != null
                      && !StringUtil.isNullZeroStringSpace(req.getParameter("BCC_" + usr))) {
                    form.setSml040DelUsrId(usr);
                    bccUsrDelFlg = true;
                }
            }

            if (bccUsrDelFlg) {
                __doBccUsrDelete(req, form, con);
            }
        }

    }
}
