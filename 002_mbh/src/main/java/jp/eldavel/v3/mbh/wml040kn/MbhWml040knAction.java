/*
 * Handles the confirm step of mobile web mail. Depending on the pressed button it goes back to
 * input, sends the mail, saves a draft, or shows the confirm screen. Sending first checks the
 * Struts token and validates the form. It then runs the draft save, the timed-send registration or
 * the immediate send in one transaction, committed only on success and rolled back otherwise.
 * After a commit an operation log line is written. A shared message form is then built for the
 * result screen and routed by the form's mobile type.
 */
package jp.eldavel.v3.mbh.wml040kn;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.co.sjts.util.io.IOTools;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.struts.msg.GsMessage;
import jp.eldavel.v2.wml.biz.WmlBiz;
import jp.eldavel.v2.wml.model.WmlMailModel;
import jp.eldavel.v2.wml.model.WmlSendResultModel;
import jp.eldavel.v2.wml.smtp.model.SmtpSendModel;
import jp.eldavel.v2.wml.wml010.Wml010Biz;
import jp.eldavel.v3.mbh.cmn999.MbhCmn999Form;
import jp.eldavel.v3.mbh.wml.AbstractMobileHtmlWmlAction;
import jp.eldavel.v3.mbh.wml.MbhWmlBiz;
import jp.eldavel.v3.mbh.wml040.MbhWml040Biz;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

public class MbhWml040knAction extends AbstractMobileHtmlWmlAction {

    /**<p>Log出力クラス
    */
    private static Log log__ = LogFactory.getLog(MbhWml040knAction.class);

    /**
     * <br>[機  能] アカウントのデータチェックをするかを判断する
     * <br>[解  説]
     * <br>[備  考]
     *
     * @return true アカウントデータをチェック
     */
    @Override
    public boolean isCheckAccount() {
        // Returning true turns the account data check on for this action.
        return true;
    }

    /**
     * <br>[機  能] WEBメール処理を実行する
     * <br>[解  説]
     * <br>[備  考]
     *
     * @param map mapping情報
     * @param form アクションフォーム
     * @param req HTTPリクエスト
     * @param res HTTPレスポンス
     * @param con コネクション
     * @return ActionForward 遷移先
     * @throws Exception 実行時例外
     */
    @Override
    public ActionForward executeWmlAction(ActionMapping map,
                                       ActionForm form,
                                       HttpServletRequest req,
                                       HttpServletResponse res,
                                       Connection con
    ) throws Exception {

        //CMD取得
        String cmd = NullDefault.getString(req.getParameter("CMD"), "");

        // Buttons are tested in a fixed order. Back, given either as the button parameter or as
        // CMD wml040knBack, wins over send, and send wins over draft. A request with none of them
        // shows the confirm screen.
        ActionForward forward = null;
        MbhWml040knForm thisForm = (MbhWml040knForm) form;

        //戻るが押下された場合入力画面へ遷移
        if ((!StringUtil.isNullZeroString(
                req.getParameter("wml040knBack")))
        || cmd.equals("wml040knBack")) {

            forward = map.findForward("webmailInput");

        //送信が押下された場合、メール送信
        } else if (!StringUtil.isNullZeroString(
                req.getParameter("wml040knSend"))) {

            // Mode 0 sends and mode 1 saves a draft. Both share the validation, transaction and
            // logging in __doSend.
            forward =  __doSend(map, thisForm, req, res, con, 0);

        //下書き保存が押下された場合、下書き保存
        } else if (!StringUtil.isNullZeroString(
                req.getParameter("wml040knDraft"))) {

            forward =  __doSend(map, thisForm, req, res, con, 1);

        } else {
        //それ以外は初期表示
            forward =  __doInit(map, thisForm, req, res, con);
        }

        return forward;
    }

    /**
     * <br>[機  能] 初期表示処理
     * <br>[解  説]
     * <br>[備  考]
     *
     * @param map mapping情報
     * @param form アクションフォーム
     * @param req HTTPリクエスト
     * @param res HTTPレスポンス
     * @param con コネクション
     * @return フォワード
     * @throws Exception 実行例外
     */
    private ActionForward __doInit(
            ActionMapping map,
            MbhWml040knForm form,
            HttpServletRequest req,
            HttpServletResponse res,
            Connection con) throws Exception {

        // The param model is filled from the form. setInitData adds the attachment data from the
        // temp folder, and the result is copied back to the form for display.
        MbhWml040knBiz biz = new MbhWml040knBiz();
        MbhWml040knParamModel paramMdl = new MbhWml040knParamModel();
        paramMdl.setParam(form);

        String tempDir = "";
        // Resolves the folder the same way as the compose screen: checkDirId on the id, then
        // MbhWml040Biz.getTempDir, so both screens see the same attachments. Without an id the
        // path stays empty.
        if (form.getWml040fileTempDirId() != null
          && !form.getWml040fileTempDirId().isEmpty()) {

            Wml010Biz biz010 = new Wml010Biz();
            biz010.checkDirId(form.getWml040fileTempDirId());
            MbhWml040Biz biz040 = new MbhWml040Biz();
            tempDir = biz040.getTempDir(getRequestModel(req), paramMdl);

            //ディレクトリセパレータ処理
            tempDir = IOTools.replaceFileSep(tempDir);
        }
        log__.debug("テンポラリディレクトリ = " + tempDir);
        biz.setInitData(paramMdl, tempDir);
        paramMdl.setFormData(form);

        // Serves both the first display and the redisplay with validation errors.
        return map.getInputForward();
    }

    /**
     * <br>[機  能] メール送信処理
     * <br>[解  説]
     * <br>[備  考]
     *
     * @param map mapping情報
     * @param form アクションフォーム
     * @param req HTTPリクエスト
     * @param res HTTPレスポンス
     * @param con コネクション
     * @param mode 1:下書き 0:送信
     * @return アクションフォワード
     * @throws Exception 実行時例外
     */
    private ActionForward __doSend(ActionMapping map,
                            MbhWml040knForm form,
                            HttpServletRequest req,
                            HttpServletResponse res,
                            Connection con,
                            int mode)
    throws Exception {

        //==================================================
        //２重投稿 check
        //==================================================

        if (!isTokenValid(req, true)) {
            // isTokenValid with reset true uses up the token, so a second submit of the same page
            // lands here without sending again. It then gets the feature phone page for mobile
            // type 0 and the smartphone page otherwise.
            log__.info("２重投稿");
            if (form.getMobileType() == 0) {
                //携帯
                return map.findForward("mb_gf_submit");
            } else {
                //スマホ
                return map.findForward("sp_gf_submit");
            }
        }

        //==================================================
        //validate
        //==================================================
        RequestModel reqMdl = getRequestModel(req);
        // The session user SID is passed to validation and to the draft, plan and send calls.
        int sessionUserSid = reqMdl.getSmodel().getUsrsid();
        MbhWml040knParamModel paramMdl = new MbhWml040knParamModel();
        paramMdl.setParam(form);
        // The raw dir id is kept because the draft and plan calls take the id, while validation
        // and immediate sending take the resolved path.
        String dirId = form.getWml040fileTempDirId();
        String tempDir = "";
        if (dirId != null && !dirId.isEmpty()) {
            Wml010Biz biz010 = new Wml010Biz();
            biz010.checkDirId(dirId);
            MbhWml040Biz biz040 = new MbhWml040Biz();
            tempDir = biz040.getTempDir(
                    reqMdl, paramMdl);

            //ディレクトリセパレータ処理
            tempDir = IOTools.replaceFileSep(tempDir);
        }
        ActionErrors errors = form.validateCheck(con,
                getGsContext(),
                sessionUserSid,
                getAppRootPath(),
                tempDir, reqMdl, mode);
        // Validation errors are stored on the request and the confirm screen is redrawn through
        // __doInit. Nothing has been written at this point.
        if (!errors.isEmpty()) {
            addErrors(req, errors);
            return __doInit(map, form, req, res, con);
        }

        //==================================================
        //メール送信
        //==================================================
        con.setAutoCommit(false);
        /** コミットしたか否かのフラグ */
        boolean commitFlg = false;
        // Auto commit is off from here, so the save or send runs as one transaction. On success at
        // most one of draftData and sendData is set, and that decides which log text is written
        // later.
        WmlMailModel draftData = null;
        SmtpSendModel sendData = null;
        try {

            MbhWml040knBiz biz = new MbhWml040knBiz();

            //下書きメール保存
            if (mode == 1) {
                // Draft mode stores the mail together with the attachments of the dir id, and
                // keeps the saved mail for the log.
                draftData = biz.saveDraftMail(
                        con, paramMdl, getGsContext(), sessionUserSid,
                        reqMdl, dirId);

            //メール送信
            } else {
                WmlBiz wmlBiz = new WmlBiz();
                // The sending account's timed-send setting decides whether the mail is stored for
                // later or sent now.
                int sendWacSid = paramMdl.getWml040Account();

                //予約送信の場合、送信予定BOXに入れる
                if (wmlBiz.isTimeSent(con, sendWacSid)) {
                    //送信予定メールとして登録し、ログ用の送信情報を作成する
                    WmlMailModel draftSendData
                    = biz.saveSendPlanMail(
                            con, paramMdl, getGsContext(), sessionUserSid,
                            reqMdl, dirId);
                    // For a timed send nothing goes out yet. The stored plan mail's subject and
                    // address lists, each joined by joinAddress, fill the same SmtpSendModel that
                    // an immediate send returns for logging.
                    Wml010Biz biz010 = new Wml010Biz();
                    sendData = new SmtpSendModel();
                    sendData.setSubject(draftSendData.getSubject());
                    sendData.setFrom(
                            biz010.joinAddress(
                            draftSendData.getFrom()));
                    sendData.setTo(biz010.joinAddress(
                            draftSendData.getTo()));
                    sendData.setCc(biz010.joinAddress(
                            draftSendData.getCc()));
                    sendData.setBcc(biz010.joinAddress(
                            draftSendData.getBcc()));

                //即時送信
                } else {
                    // Sends immediately. A non-zero result shows the error screen, and since
                    // commitFlg is still false, the finally block rolls back.
                    WmlSendResultModel resultMdl = biz.sendMail(
                            con, paramMdl, getGsContext(), sessionUserSid,
                            getAppRootPath(),
                            tempDir, reqMdl);
                    if (resultMdl.getResult() != 0) {
                        return __setErrorDsp(map, req, form, mode);
                    }
                    sendData = resultMdl.getSendMailData();
                }
            }

            paramMdl.setFormData(form);
            // The commit comes last in the try, so any failure before it, setFormData included,
            // leaves commitFlg false.
            con.commit();
            commitFlg = true;

        } catch (Exception e) {
            // Any exception from saving or sending is logged and turned into the error screen, and
            // the finally block then rolls back.
            log__.error("WEBメールの送信に失敗", e);
            return __setErrorDsp(map, req, form, mode);
        } finally {
            // Runs on every exit from the try, including the early returns to the error screen, so
            // each exit either commits or rolls back.
            if (!commitFlg) {
                con.rollback();
            }
        }

        //==================================================
        //下書き保存 or メール送信 ログ出力
        //==================================================
        GsMessage gsMsg = new GsMessage();
        // Logging runs only after the commit. A draft is logged under the cmn.entry operation and
        // a sent mail under cmn.sent. Both texts pass through trimRengeString with 3000.
        if (draftData != null) {
            //下書き保存ログ
            String value = gsMsg.getMessage(req, "cmn.save.draft")
                    + "： [Subject]" + draftData.getSubject()
                    + " [To]" + draftData.getTo()
                    + " [Cc]" + draftData.getCc()
                    + " [Bcc]" + draftData.getBcc();
            
            //ログ出力
            MbhWmlBiz mbhWmlBiz = new MbhWmlBiz(getRequestModel(req));
            String opCode = gsMsg.getMessage(req, "cmn.entry");
            mbhWmlBiz.outPutLog(con, opCode, "trace",
                    StringUtil.trimRengeString(value, 3000), map.getType());

        } else if (sendData != null) {
            //メール送信ログ
            String value = gsMsg.getMessage(req, "cmn.mail.send")
                    + "：[Subject]" + sendData.getSubject()
                    + " [From]" + sendData.getFrom()
                    + " [To]" + sendData.getTo()
                    + " [Cc]" + sendData.getCc()
                    + " [Bcc]" + sendData.getBcc();
            
            //ログ出力
            MbhWmlBiz wmlBiz = new MbhWmlBiz(getRequestModel(req));
            String opCode = gsMsg.getMessage(req, "cmn.sent");
            wmlBiz.outPutLog(con, opCode, "trace",
                    StringUtil.trimRengeString(value, 3000), map.getType());
        }


        //==================================================
        //完了メッセージ画面表示設定
        //==================================================
        return __setCompDsp(map, req, form, mode);
    }

    /**
     * <br>[機  能] 完了画面表示
     * <br>[解  説]
     * <br>[備  考]
     *
     * @param map mapping情報
     * @param req リクエスト
     * @param form アクションフォーム
     * @param mode 0:送信 1:下書き
     * @return アクションフォワード
     */
    private ActionForward __setCompDsp(
            ActionMapping map,
            HttpServletRequest req,
            MbhWml040knForm form,
            int mode) {

        // The error screen builds this same form with icon 0 instead of 1.
        MbhCmn999Form msgForm = new MbhCmn999Form();
        msgForm.setType(0);
        msgForm.setIcon(1);
        msgForm.setWtarget("body");

        // Send modes 1 and 2 return to the mail detail after OK, and every other mode returns to
        // the mail list. The chosen forward's path becomes the OK URL.
        String forwardOk = null;

        //返信・全員に返信から来た場合詳細へ
        if (form.getWmlSendMode() == 1
                || form.getWmlSendMode() == 2) {
            forwardOk = "webmailDetail";

        //それ以外は一覧へ
        } else {
            forwardOk = "webmail";
        }

        msgForm.setUrlOK(map.findForward(forwardOk).getPath());
        msgForm.setForwardOK(forwardOk);

        //メッセージ
        MessageResources msgRes = getResources(req);
        // Draft mode uses the registration-done key and send mode the send-done key. Both are
        // filled with the wml.wml010.25 label.
        String msgKey = null;
        if (mode == 1) {
            msgKey = "touroku.kanryo.object";
        } else {
            msgKey = "sousin.kanryo.object";
        }
        GsMessage gsMsg = new GsMessage();
        msgForm.setMessage(
                msgRes.getMessage(msgKey,
                        gsMsg.getMessage(req, "wml.wml010.25")));

        // These hidden params carry account, folder, label, mail number, send mode and list page
        // to the OK target, so it can reopen the same view.
        msgForm.addHiddenParam("wmlAccount", form.getWmlAccount());
        msgForm.addHiddenParam("wmlDirectory", form.getWmlDirectory());
        msgForm.addHiddenParam("wmlLabel", form.getWmlLabel());
        msgForm.addHiddenParam("wmlMailNum", form.getWmlMailNum());
        msgForm.addHiddenParam("wmlSendMode", form.getWmlSendMode());
        msgForm.addHiddenParam("wml020selectPage", form.getWml020selectPage());

        req.setAttribute("mbhCmn999Form", msgForm);
        // Mobile type 0 selects the feature phone message page, and any other value the smartphone
        // page.
        if (form.getMobileType() == 0) {
            //携帯
            return map.findForward("mb_gf_msg");
        } else {
            //スマホ
            return map.findForward("sp_gf_msg");
        }
    }

    /**
     * <br>[機  能] エラー表示
     * <br>[解  説]
     * <br>[備  考]
     *
     * @param map mapping情報
     * @param req リクエスト
     * @param form アクションフォーム
     * @param mode 0:送信 1:下書き保存
     * @return アクションフォワード
     */
    private ActionForward __setErrorDsp(
            ActionMapping map,
            HttpServletRequest req,
            MbhWml040knForm form,
            int mode) {

        // Same layout as the completion screen, but with icon 0 and the fixed wml.js.40 message
        // whichever mode failed.
        MbhCmn999Form msgForm = new MbhCmn999Form();
        msgForm.setType(0);
        msgForm.setIcon(0);
        msgForm.setWtarget("body");

        String forwardOk = null;

        //返信・全員に返信から来た場合詳細へ
        if (form.getWmlSendMode() == 1
                || form.getWmlSendMode() == 2) {
            forwardOk = "webmailDetail";

        //それ以外は一覧へ
        } else {
            forwardOk = "webmail";
        }

        msgForm.setUrlOK(map.findForward(forwardOk).getPath());
        msgForm.setForwardOK(forwardOk);

        //メッセージ
        GsMessage gsMsg = new GsMessage();
        msgForm.setMessage(gsMsg.getMessage(req, "wml.js.40"));

        // The same hidden params as on the completion screen let OK return to the same list or
        // detail view.
        msgForm.addHiddenParam("wmlAccount", form.getWmlAccount());
        msgForm.addHiddenParam("wmlDirectory", form.getWmlDirectory());
        msgForm.addHiddenParam("wmlLabel", form.getWmlLabel());
        msgForm.addHiddenParam("wmlMailNum", form.getWmlMailNum());
        msgForm.addHiddenParam("wmlSendMode", form.getWmlSendMode());
        msgForm.addHiddenParam("wml020selectPage", form.getWml020selectPage());

        req.setAttribute("mbhCmn999Form", msgForm);
        if (form.getMobileType() == 0) {
            //携帯
            return map.findForward("mb_gf_msg");
        } else {
            //スマホ
            return map.findForward("sp_gf_msg");
        }
    }
}
