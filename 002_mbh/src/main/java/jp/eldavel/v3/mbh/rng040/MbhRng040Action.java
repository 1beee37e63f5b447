/*
 * Struts action for the mobile screen that creates or edits a ringi (an approval request). Each
 * request is routed by the CMD parameter and the submit-button parameters: the screen can be shown
 * for the first time, redisplayed, saved as a draft, sent on to the confirmation screen, left
 * through the back button, or used to download a template file. Every route except the user and
 * group selection hand-offs first runs _prepareAction and then _immigration, which can stop the
 * request with an error page. The form carries all state between requests, and attachments are
 * kept in a temporary directory keyed by DIRID. The directory is created in __doInit and deleted
 * when the user leaves or after a draft is saved, and a Struts token saved on display is checked
 * in __doEntry.
 */
package jp.eldavel.v3.mbh.rng040;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.co.sjts.util.StringUtilHtml;
import jp.co.sjts.util.http.TempFileUtil;
import jp.co.sjts.util.jdbc.JDBCUtil;
import jp.co.sjts.util.struts.StrutsUtil;
import jp.eldavel.v2.cmn.GSTemporaryPathUtil;
import jp.eldavel.v2.cmn.GroupSession;
import jp.eldavel.v2.cmn.biz.CommonBiz;
import jp.eldavel.v2.cmn.config.PluginConfig;
import jp.eldavel.v2.cmn.model.GSTemporaryPathModel;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.cmn.model.base.CmnBinfModel;
import jp.eldavel.v2.rng.RngNotAcceptTemplateException;
import jp.eldavel.v2.rng.RngNotfoundException;
import jp.eldavel.v2.rng.RngUnuseableKeiroException;
import jp.eldavel.v2.rng.RtpNotfoundException;
import jp.eldavel.v2.rng.RtpUnuseableInputException;
import jp.eldavel.v2.rng.biz.RngBiz;
import jp.eldavel.v2.rng.dao.RngTemplateDao;
import jp.eldavel.v2.rng.model.RingiRequestModel;
import jp.eldavel.v2.rng.model.RngAconfModel;
import jp.eldavel.v2.rng.model.RngTemplateModel;
import jp.eldavel.v2.rng.rng020.Rng020Biz;
import jp.eldavel.v2.struts.msg.GsMessage;
import jp.eldavel.v3.mbh.cmn120.MbhCmn120Util;
import jp.eldavel.v3.mbh.cmn210.MbhCmn210Util;
import jp.eldavel.v3.mbh.cmn999.MbhCmn999Form;
import jp.eldavel.v3.mbh.rng.AbstractMobileHtmlRngAction;
import jp.eldavel.v3.mbh.rng.MbhRngBiz;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.util.MessageResources;

/**
 * <br>[機  能] モバイルの稟議情報更新画面のアクション
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhRng040Action extends AbstractMobileHtmlRngAction {
    /** 正常 */
    static final int ERRORTYPE_COMP__ = 0;
    /** 存在しないテンプレートを選択 */
    static final int ERRORTYPE_NOT_EXIST__ = 1;
    /** 個人テンプレート利用不可 */
    static final int ERRORTYPE_NOT_HANYO__ = 2;
    /** パブリックグループ非表示 */
    static final int ERRORTYPE_NOT_DISP__ = 3;

    /**　使用する機能のディレクトリIDを入力 */
    public static final String DIRID = "rng020";

    /** Logging class */
    private static Log log__ = LogFactory.getLog(MbhRng040Action.class);

    /**
     * <br>[機  能] アクション実行
     * <br>[解  説]
     * <br>[備  考]
     * @param map アクションマッピング
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con DBコネクション
     * @return ActionForward アクションフォーム
     * @throws Exception 実行例外
     */
    @Override
    public ActionForward executeAction(ActionMapping map, ActionForm form, HttpServletRequest req,
                             HttpServletResponse res, Connection con) throws Exception {

        ActionForward forward = null;
        // Defaulting to the empty string lets every cmd.equals check below run without a null
        // guard.
        String cmd = NullDefault.getString(req.getParameter("CMD"), "");

        //ユーザ選択画面から
        String cmn120ret = MbhCmn120Util.returnToClient(req, form);
        // When returning from the user selection screen, its helper hands back a command, and that
        // command replaces CMD so the request is dispatched like the command it returns.
        if (!StringUtil.isNullZeroString(cmn120ret)) {
            cmd = cmn120ret;
        }

        //グループ選択画面から
        String cmn210ret = MbhCmn210Util.returnToClient(req, form);
        // This runs after the user selection check, so if both helpers return a non-empty value,
        // the group selection value wins.
        if (!StringUtil.isNullZeroString(cmn210ret)) {
            cmd = cmn210ret;
        }

        log__.debug("CMD = " + cmd);

        //確認ボタン
        String okButton = NullDefault.getString(
                req.getParameter("rng040Ok"), "");

        //保存ボタン
        String hozonButton = NullDefault.getString(
                req.getParameter("rng040Hozon"), "");

        //戻るボタン
        String backButton = NullDefault.getString(
                req.getParameter("rng040Back"), "");

        // The form must be an MbhRng040Form; any other ActionForm type fails here with a
        // ClassCastException.
        MbhRng040Form thisForm = (MbhRng040Form) form;
        // This must run before _immigration, because _immigration builds its back forward from
        // rng040prevForward, which _prepareAction fills in.
        _prepareAction(map, thisForm, req, res, con);
        // A non-null result means the access or template check failed and an error page has
        // already been chosen.
        forward = _immigration(map, thisForm, req, res, con);
        if (forward != null) {
            return forward;
        }
        // The hand-off passes "reload" as the return command, so coming back from user selection
        // goes to the reload branch and __doDsp rebuilds the screen from the request.
        if (MbhCmn120Util.isCmdUsrSelect(thisForm)) {
            return
                MbhCmn120Util.forwardToCmn120(
                    map, req, "mbhRng040Form",
                    MbhCmn120Util.getPropertyKey(thisForm),
                    "reload", thisForm);
        }
        if (MbhCmn210Util.isCmdGrpSelect(thisForm)) {
            return
                MbhCmn210Util.forwardToCmn210(
                    map, req, "mbhRng040Form",
                    MbhCmn210Util.getPropertyKey(thisForm),
                    "reload", thisForm);
        }
        try {
            // The order of the branches matters: the rng010 and rng060 commands win over any
            // button, and the save button is checked before the confirm button, so a request
            // carrying both performs a draft save.
            if (cmd.equals("rng010")) {
                //稟議一覧
                log__.debug("*** 稟議一覧。");
                //テンポラリディレクトリの削除
                _deleteRingiDir(req, DIRID);

                //複写申請の場合はrng030へ遷移する
                if (thisForm.isRng040copyApply()) {
                    // A copy application goes back to rng030 rather than to the ringi list.
                    forward = map.findForward("rng030");
                } else {
                    forward = map.findForward("rng010");
                }

            } else if (cmd.equals("rng060")) {
                //内容テンプレート一覧
                log__.debug("*** 内容テンプレート一覧。");
                forward = map.findForward("rng060");

            } else if (!StringUtil.isNullZeroString(hozonButton)) {
                log__.debug("草稿に保存ボタンクリック");
                // Mode 1 saves a draft to the database straight away.
                forward = __doEntry(map, thisForm, req, res, con, 1);

            } else if (!StringUtil.isNullZeroString(okButton)) {
                log__.debug("申請ボタンクリック");
                // Mode 0 only validates and moves to the confirmation screen; no record is written
                // here.
                forward = __doEntry(map, thisForm, req, res, con, 0);

            } else if (!StringUtil.isNullZeroString(backButton) || cmd.equals("rng040back")) {
                log__.debug("戻るボタンクリック");
                // The destination is resolved before the temporary directory is removed; the
                // removal does not affect the forward.
                forward = __doBack(map, thisForm);
                //テンポラリディレクトリの削除
                _deleteRingiDir(req, DIRID);

            } else if (cmd.equals("reload") || cmd.equals("rng040knback")) {
                // Both a reload and a return from the confirmation screen rebuild the form from
                // request data and the temporary directory instead of rereading the database.
                forward = __doDsp(map, thisForm, req, res, con);

            } else if (cmd.equals("templateFileDownload")) {
                //ファイルダウンロード
                log__.debug("添付ファイルダウンロード");
                // This command comes from the download link that __doDsp builds.
                forward = __doDownLoad(map, thisForm, req, res, con);

            } else {
                //詳細情報登録画面表示
                forward = __doInit(map, thisForm, req, res, con);
            }

            return forward;
        } catch (RtpNotfoundException rtpe) {
            // Only RtpNotfoundException is turned into a message page here; every other exception
            // propagates to the caller.
            log__.debug("*** テンプレートが削除されました。");

            MbhCmn999Form cmn999form = new MbhCmn999Form();
            // All form properties are copied into hidden fields so the message page can carry the
            // screen state onward.
            cmn999form.addHiddenAll(form,  MbhRng040Form.class, "");

            //テンプレートが存在しない場合、参照不可メッセージ画面に遷移させる。
            ActionForward backForward = map.findForward("rng010");
            // The message page's back destination is fixed to the ringi list, whatever
            // rng040prevForward holds.
            return getCatchExceptionPage(map, req, rtpe, backForward, cmn999form);
        }
    }

    /**
     * <br>[機  能] アクション実行前の準備処理
     * <br>[解  説]
     * <br>[備  考]
     * @param map マッピング
     * @param form アクションフォーム
     * @param req HTTPリクエスト
     * @param res HTTPレスポンス
     * @param con コネクション
     * @throws Exception 実行例外
     */
    protected void _prepareAction(
            ActionMapping map,
            MbhRng040Form form,
            HttpServletRequest req,
            HttpServletResponse res,
            Connection con) throws Exception {
        // The previous screen is recorded only while rng040prevForward is null, so the value
        // chosen on the first request stays for the rest of the form's life.
        String cmd = NullDefault.getString(req.getParameter("CMD"), "");
        if (form.getRng040prevForward() == null) {
            if (req.getAttribute("mbhRng070Form") != null) {
                form.setRng040prevForward("rng070");
            }

            // rngEdit is checked after the rng070 attribute, so it overrides it: CMD=rngEdit
            // together with an mbhRng070Form attribute gives rng020.
            if (cmd.equals("rngEdit")) {
                form.setRng040prevForward("rng020");
            }
            // If neither source matched, the ringi list becomes the return destination.
            if (form.getRng040prevForward() == null) {
                form.setRng040prevForward("rng010");
            }
        }
    }

    /**
     *
     * <br>[機  能] アクションの移行チェック
     * <br>[解  説]
     * <br>[備  考]
     * @param form 対象のアクションフォーム
     * @param map アクションマッピング
     * @param req リクエスト
     * @param res レスポンス
     * @param con DBコネクション
     * @return フォワード移行先
     * @throws Exception 実行例外
     */
    protected ActionForward _immigration(
            ActionMapping map,
            MbhRng040Form form,
            HttpServletRequest req,
            HttpServletResponse res,
            Connection con) throws Exception {

        //セッションからユーザ情報取得
        RequestModel reqMdl = getRequestModel(req);
        // This is the back destination used by every error page in this check.
        ActionForward back = __getForwardBack(form, map);
        // The viewing user is the session user, and chkViewRingi checks visibility for that user.
        int viewUserSid = reqMdl.getSmodel().getUsrsid();
        Rng020Biz rng020Biz = new Rng020Biz(con, reqMdl);

        MbhCmn999Form cmn999form = new MbhCmn999Form();
        cmn999form.addHiddenAll(form,  form.getClass(), "");

        // A non-negative rngSid means an existing ringi is loaded; that is allowed only for a copy
        // application or when rngCmdMode is 1.
        if (form.getRngSid() >= 0) {
            if (!form.isRng040copyApply() && form.getRngCmdMode() != 1) {
                return getCatchExceptionPage(map, req, new RngNotfoundException(), back,
                        cmn999form);
            }
            //選択された稟議を参照できるか
            if (!rng020Biz.chkViewRingi(viewUserSid, form.getRngSid(), form.getRngCmdMode())) {
                return getCatchExceptionPage(map, req, new RngNotfoundException(), back,
                        cmn999form);
            }
        } else {
            // With no ringi loaded, a copy application or mode 1 has nothing to work on, so it is
            // rejected.
            if ((form.isRng040copyApply() ||
                    form.getRngCmdMode() == 1)) {
                return getCatchExceptionPage(map, req, new RngNotfoundException(), back,
                        cmn999form);
            }
        }

        //テンプレートなしでも申請可能な場合がある
        if (form.getRng040rtpSid() >= 0) {
            //稟議テンプレートを参照できるか
            if (form.getRng040rtpSid() == 0
             && form.getRng040rtpVer() != 0) {
                //テンプレートが存在しない場合、参照不可メッセージ画面に遷移させる。
                return getCatchExceptionPage(
                    map, req, new RtpNotfoundException(), back, cmn999form);
            }
        } else {
            return getCatchExceptionPage(map, req, new RtpNotfoundException(), back,
                        cmn999form);
        }

        // Null tells executeAction to go on with the normal dispatch.
        return null;
    }

    /**
     * <br>[機  能] 画面表示時の処理
     * <br>[解  説]
     * <br>[備  考]
     * @param map マッピング
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション
     * @return mapの持つ入力フォームを示すActionForward
     * @throws RtpNotfoundException テンプレートが存在しない場合
     * @throws Exception 例外
     */
    public ActionForward __doInit(ActionMapping map, MbhRng040Form form, HttpServletRequest req,
            HttpServletResponse res, Connection con)
    throws RtpNotfoundException, Exception {

        RequestModel reqMdl = getRequestModel(req);

        //テンポラリディレクトリ作成
        _deleteRingiDir(req, DIRID);
        // Any existing directory is deleted before a new one is created, so files left from an
        // earlier visit to this screen are dropped.
        GSTemporaryPathUtil.getInstance().createTempDir(_getRingiDir(req, DIRID));

        //パラメータ情報取得
        MbhRng040ParamModel paramMdl = new MbhRng040ParamModel();
        // The form values are copied into a parameter model and wrapped for Rng020Biz; the results
        // are then copied back into the form.
        paramMdl.setParam(form);

        //paramMdlをWrapedへラップ
        Rng020WrapedParamModel rng020param = new Rng020WrapedParamModel(paramMdl);

        //初期表示データをフォームに設定
        Rng020Biz biz = new Rng020Biz(con, reqMdl);
        // Rng020Biz fills in the initial screen data and can load attachments into the temporary
        // directory created above.
        biz.setInitData(
                req, rng020param, getAppRootPath(),
                _getRingiDir(req, DIRID), getSessionUserModel(req), true);

        // The wrapper's parameter model is read back, because setInitData works on the wrapper
        // rather than on the form.
        paramMdl = rng020param.getParam();
        paramMdl.setFormData(form);

        // This is the back destination for the error pages raised further down.
        ActionForward okForward = __getForwardBack(form, map);

        //稟議基本設定取得
        RngBiz rngBiz = new RngBiz(con);
        RngAconfModel aconfMdl = rngBiz.getRngAconf(con);

        //テンプレート未選択で、汎用稟議の使用設定がオフの場合
        if (form.getRng040rtpSid() == 0 && aconfMdl.getRarHanyoFlg() == 0) {
            boolean isLoaded = false;
            if (form.getRngSid() >= 0 && !form.isRng040copyApply()) {
                isLoaded = true;
            }

            if (!isLoaded) {
                return getSubmitErrorPage(map, req, form.getMobileType());
            }

            form.setRng040useTemplateFlg(0);
            form.setRng040ButtonDsp(false);

            // This returns before saveToken is called, unlike the normal path at the end.
            return map.getInputForward();
        }

        // The isLoaded rule for personal templates differs from the one above: any existing rngSid
        // counts, copy applications included.
        if (form.getRng040rtpSid() > 0 && form.getRng040rtpType() == Rng020Biz.RTP_TYPE_PERSONAL) {
            boolean isLoaded = false;
            if (form.getRngSid() >= 0) {
                isLoaded = true;
            }

            //汎用稟議の使用設定がオフの場合
            if (aconfMdl.getRarHanyoFlg() == 0) {
                if (!isLoaded) {
                    return getSubmitErrorPage(map, req, form.getMobileType());
                }
                form.setRng040useTemplateFlg(0);
                form.setRng040ButtonDsp(false);
                return map.getInputForward();

            //個人テンプレートの使用設定がオフの場合
            } else {
                // With personal templates turned off, a new ringi is refused. A loaded one goes on
                // to the remaining checks with its flags unchanged.
                if (aconfMdl.getRarTemplatePersonalFlg() == 0) {

                    if (!isLoaded) {
                        return getSubmitErrorPage(map, req, form.getMobileType());
                    }
                }
            }
        }

        //経路テンプレートの使用可否を設定
        if (form.getRng040rtpSpecVer() == 0) {
            if (aconfMdl.getRarKeiroPersonalFlg() == 0) {
                form.setRng040useKeiroTemplateFlg(0);
            } else {
                form.setRng040useKeiroTemplateFlg(1);
            }
        }

        //入力項目の利用可能チェック
        if (form.getRng040rtpSid() > 0 && form.getRng040rtpType() == 1) {
            // Each input item of the template is checked for the session user, and any errors are
            // shown on a message page together with the hidden form state.
            ActionErrors errors = form.getRng040input().chkUnuseableInput(reqMdl);
            if (errors.size() > 0) {
                MbhCmn999Form cmn999form = new MbhCmn999Form();
                cmn999form.addHiddenAll(form,  form.getClass(), "");
                return getCatchExceptionPage(
                        map, req, new RtpUnuseableInputException(errors, getResources(req)),
                        okForward, cmn999form);
            }
        }

        //テンプレートの利用可能チェック
        if (form.getRng040rtpSid() > 0 && !biz.isUseableTemplate(form.getRng040rtpSid())) {
            MbhCmn999Form cmn999form = new MbhCmn999Form();
            cmn999form.addHiddenAll(form,  form.getClass(), "");
            return getCatchExceptionPage(
                    map, req, new RtpNotfoundException(), okForward, cmn999form);
        }

        //申請経路の利用可能チェック
        ActionErrors errors = biz.chkRTKuseable(form.getRng040keiroMap(), Rng020Biz.KBN_KEIRO);
        if (errors.size() > 0) {
            MbhCmn999Form cmn999form = new MbhCmn999Form();
            cmn999form.addHiddenAll(form,  form.getClass(), "");
            return getCatchExceptionPage(
                    map, req, new RngUnuseableKeiroException(errors, getResources(req)),
                    okForward, cmn999form);
        }

        //確認経路の利用可能チェック
        errors = biz.chkRTKuseable(form.getRng040kakuninKeiroMap(), Rng020Biz.KBN_KAKUNIN);
        if (errors.size() > 0) {
            MbhCmn999Form cmn999form = new MbhCmn999Form();
            cmn999form.addHiddenAll(form,  form.getClass(), "");
            return getCatchExceptionPage(
                    map, req, new RngUnuseableKeiroException(errors, getResources(req)),
                    okForward, cmn999form);
        }

        //テンプレートor経路が更新された場合
        if (form.getRng040verUpdated() > 0) {
            errors = new ActionErrors();
            ActionMessage msg = null;

            GsMessage gsmgs = new GsMessage(reqMdl);
            String errMsgKey = "error.open.update.template";
            String modeMsgKey = "cmn.draft";

            if (form.getRng040verUpdated() == 2) {
                errMsgKey = "error.open.update.keiro";
            }
            if (form.isRng040copyApply()) {
                modeMsgKey = "rng.rng020.09";
            }

            msg = new ActionMessage(errMsgKey, gsmgs.getMessage(modeMsgKey));
            StrutsUtil.addMessage(errors, msg, errMsgKey);
            addErrors(req, errors);
        }

        // The saved token is what isTokenValid in __doEntry checks on the next submit.
        saveToken(req);
        return map.getInputForward();
    }

    /**
     * <br>[機  能] 画面表示時の処理（詳細画面からの戻り）
     * <br>[解  説]
     * <br>[備  考]
     * @param map マッピング
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション
     * @return mapの持つ入力フォームを示すActionForward
     * @throws Exception 実行時例外
     */
    public ActionForward __doDsp(ActionMapping map, MbhRng040Form form, HttpServletRequest req,
            HttpServletResponse res, Connection con) throws Exception {
        // Autocommit is turned on for the reads below and set back to false only just before the
        // normal return at the end.
        con.setAutoCommit(true);

        RequestModel reqMdl = getRequestModel(req);

        //パラメータ情報取得
        MbhRng040ParamModel paramMdl = new MbhRng040ParamModel();
        paramMdl.setParam(form);

        //paramMdlをWrapedへラップ
        Rng020WrapedParamModel rng020param = new Rng020WrapedParamModel(paramMdl);

        //申請情報をリクエスト情報から設定
        Rng020Biz biz = new Rng020Biz(con, reqMdl);
        GSTemporaryPathModel tempDir = _getRingiDir(req, DIRID);
        // This restores the request and attachment data from the submitted parameters and the
        // temporary directory.
        biz.setRedspData(rng020param, tempDir);

        //表示データをフォームに設定
        biz.setDspData(rng020param, getAppRootPath(),
                tempDir, getSessionUserModel(req), false,
                "../mobile/sp_rng040.do?mobileType=1&CMD=templateFileDownload&rng040TemplateFileId={binSid}&rng040rtpSid=" + rng020param.getRng020rtpSid());

        paramMdl = rng020param.getParam();
        paramMdl.setFormData(form);

        ActionForward okForward = null;

        //稟議基本設定
        RngBiz rngBiz = new RngBiz(con);
        RngAconfModel aconfMdl = rngBiz.getRngAconf(con);

        //選択されたテンプレートを受け付けられるか
        boolean templateChk = biz.isAcceptTemplate(
                aconfMdl, form.getRng040rtpSid(), form.getRng040rtpType());

        //受け付けられないテンプレートの場合
        if (!templateChk) {
            boolean isLoaded = false;
            if (form.getRngSid() >= 0 && !form.isRng040copyApply()) {
                isLoaded = true;
            }
            if (!isLoaded) {
                okForward = __getForwardBack(form, map);

                MbhCmn999Form cmn999form = new MbhCmn999Form();
                cmn999form.addHiddenAll(form,  form.getClass(), "");
                return getCatchExceptionPage(
                        map,
                        req,
                        new RngNotAcceptTemplateException(),
                        okForward,
                        cmn999form);
            }
            form.setRng040useTemplateFlg(0);
            form.setRng040ButtonDsp(false);
        }

        // Same route template rule as in __doInit, applied when redisplaying.
        if (form.getRng040rtpSpecVer() == 0) {
            //経路テンプレートの使用可否を設定
            if (aconfMdl.getRarKeiroPersonalFlg() == 0) {
                form.setRng040useKeiroTemplateFlg(0);
            } else {
                form.setRng040useKeiroTemplateFlg(1);
            }
        }

        //テンプレートの利用可能チェック
        if (form.getRng040rtpSid() > 0 && !biz.isUseableTemplate(form.getRng040rtpSid())) {
            okForward = __getForwardBack(form, map);
            MbhCmn999Form cmn999form = new MbhCmn999Form();
            cmn999form.addHiddenAll(form,  form.getClass(), "");
            return getCatchExceptionPage(map, req, new RtpNotfoundException(), okForward,
                    cmn999form);
        }

        //テンプレートor経路が更新された場合
        if (form.getRng040verUpdated() > 0) {
            ActionErrors errors = new ActionErrors();
            ActionMessage msg = null;

            GsMessage gsmgs = new GsMessage(req);
            String errMsgKey = "error.open.update.template";
            String modeMsgKey = "rng.rng020.13";

            if (form.getRng040verUpdated() == 2) {
                errMsgKey = "error.open.update.keiro";
            }

            msg = new ActionMessage(errMsgKey, gsmgs.getMessage(modeMsgKey));
            StrutsUtil.addMessage(errors, msg, errMsgKey);
            addErrors(req, errors);
        }

        // A new token is saved so the redisplayed screen can be submitted again after a validation
        // failure.
        saveToken(req);
        con.setAutoCommit(false);
        return map.getInputForward();
    }

    /**
     * <br>[機  能] 確認ボタンまたは保存ボタンがクリックされた場合の処理
     * <br>[解  説]
     * <br>[備  考]
     * @param map マッピング
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション
     * @param mode 処理モード
     *             0:申請, 1:保存
     * @return デフォルトで実装された関数実行の結果
     * @throws Exception 実行例外
     */
    private ActionForward __doEntry(ActionMapping map,
                                    MbhRng040Form form,
                                    HttpServletRequest req,
                                    HttpServletResponse res,
                                    Connection con,
                                    int mode) throws Exception {

        //２重投稿チェック
        if (!isTokenValid(req, true)) {
            log__.info("２重投稿");
            return getSubmitErrorPage(map, req, form.getMobileType());
        }

        // The form is rebuilt from the request first; its forward is the screen to go back to
        // whenever the user must enter data again.
        ActionForward forward = __doDsp(map, form, req, res, con);
        //テンプレートor経路が更新された場合は、もう一度入力させる。
        if (form.getRng040verUpdated() > 0) {
            return forward;
        }

        //経路または確認経路が無効な経路になった場合は、もう一度入力させる。
        if (form.getRng040keiroAutoChanged() == 1) {
            // A value of 1 marks that the route was changed automatically, so the user has to
            // review it before going on.
            return forward;
        }

        // The template is checked for acceptance again, but this time without the isLoaded
        // exception, so even an existing ringi is stopped.
        Rng020Biz biz = new Rng020Biz(con, getRequestModel(req));

        //稟議基本設定
        RngBiz rngBiz = new RngBiz(con);
        RngAconfModel aconfMdl = rngBiz.getRngAconf(con);
        //選択されたテンプレートを受け付けられるか
        boolean templateChk = biz.isAcceptTemplate(
                aconfMdl, form.getRng040rtpSid(), form.getRng040rtpType());

        //受け付けられないテンプレートの場合、エラー画面に遷移させる。
        if (!templateChk) {
            ActionForward okForward = __getForwardBack(form, map);

            MbhCmn999Form cmn999form = new MbhCmn999Form();
            cmn999form.addHiddenAll(form,  form.getClass(), "");
            return getCatchExceptionPage(
                    map,
                    req,
                    new RngNotAcceptTemplateException(),
                    okForward,
                    cmn999form);
        }

        ActionErrors errors = null;
        // validateCheck gets 1 for an application and 2 for a draft; any other mode leaves errors
        // null and skips validation.
        if (mode == 0) {
            //申請ボタンクリック時のバリデートチェック
            errors = form.validateCheck(1, getRequestModel(req), con);

        } else if (mode == 1) {
            //草稿ボタンクリック時のバリデートチェック
            errors = form.validateCheck(2, getRequestModel(req), con);
        }

        if (errors != null && !errors.isEmpty()) {
            addErrors(req, errors);
            return forward;
        }

        // An application only puts the form in the request for the confirmation screen; saving
        // happens in a later step.
        if (mode == 0) {
            //確認画面
            req.setAttribute("mbhRng040knForm", form);
            return map.findForward("rng040kn");
        }

        // The finally block rolls back whenever commit was not reached, including when an
        // exception is rethrown.
        boolean commit = false;
        //プラグインコンフィグ
        CommonBiz cmnBiz = new CommonBiz();
        PluginConfig pconfig = getPluginConfig(req);
        pconfig = cmnBiz.getPluginConfigForMain(pconfig, con);

        // Whether the smail plugin is usable is worked out from the main plugin configuration and
        // passed to the registration call.
        boolean smailPluginUseFlg = cmnBiz.isCanUsePlugin("smail", pconfig);

        try {
            //リクエスト情報の取得
            RequestModel reqMdl = getRequestModel(req);

            //パラメータ情報取得
            MbhRng040ParamModel paramMdl = new MbhRng040ParamModel();
            paramMdl.setParam(form);

            //paramMdlをWrapedへラップ
            Rng020WrapedParamModel rng020param = new Rng020WrapedParamModel(paramMdl);

            //稟議情報を登録
            RingiRequestModel model = biz.entryRingiData(
                    rng020param, getCountMtController(req),
                    getAppRootPath(),
                    _getRingiDir(req, DIRID).getTempPath(),
                    mode, getPluginConfig(req), smailPluginUseFlg,
                    getRequestModel(req));

            paramMdl = rng020param.getParam();
            paramMdl.setFormData(form);

            //登録完了画面用情報をを取得
            forward = __setCompPageParam(map, req, form);

            GsMessage gsMsg = new GsMessage(reqMdl);
            MbhRngBiz mbhRngBiz = new MbhRngBiz(con, reqMdl);
            String opCode = gsMsg.getMessage("cmn.save.draft3");

            // The text built from the saved data is written to the operation log under the
            // draft-save label before the commit, so the log write is part of the same
            // transaction.
            String msg = biz.outputRingiData(model, rng020param, reqMdl, con);
            mbhRngBiz.outPutLog(opCode, "trace", msg, map.getType());
            con.commit();
            commit = true;

            //テンポラリディレクトリの削除
            _deleteRingiDir(req, DIRID);
        } catch (Exception e) {
            log__.error("稟議情報の登録に失敗", e);
            throw e;
        } finally {
            if (!commit) {
                con.rollback();
            }
        }

        return forward;
    }

    /**
     * <br>[機  能] 戻るボタンクリック場合の処理
     * <br>[解  説]
     * <br>[備  考]
     * @param map マッピング
     * @param form フォーム
     * @return リダイレクト
     * @throws Exception 実行時例外
     */
    public ActionForward __doBack(ActionMapping map, MbhRng040Form form) throws Exception {
        ActionForward forward = null;
        // After _prepareAction, rng040prevForward is normally set; the fallback covers a form
        // where it is still null.
        if (form.getRng040prevForward() != null) {
            forward = map.findForward(form.getRng040prevForward());
        } else {
            //稟議一覧
            forward = map.findForward("rng010");
        }
        return forward;
    }


    /**
     * <br>[機  能] 申請完了画面に値を設定する
     * <br>[解  説]
     * <br>[備  考]
     * @param map マッピング
     * @param req リクエスト
     * @param form フォーム
     * @return ActionForward
     */
    private ActionForward __setCompPageParam(
            ActionMapping map,
            HttpServletRequest req,
            MbhRng040Form form) {
        MbhCmn999Form cmn999Form = new MbhCmn999Form();
        ActionForward urlForward = null;

        //操作完了 正常終了
        cmn999Form.setType(0);
        //メッセージ 操作完了
        MessageResources msgRes = getResources(req);
        //画像 成功
        cmn999Form.setIcon(1);
        cmn999Form.setWtarget("body");

        //稟議一覧へ戻る
        urlForward = map.findForward("rng010");
        // The OK button returns to the ringi list through the path of the rng010 forward.
        cmn999Form.setUrlOK(urlForward.getPath());
        cmn999Form.setForwardOK("rng010");

        GsMessage gsMsg = new GsMessage();
        String msgState = null;
        // rngCmdMode 0 uses the registration-complete message and 1 uses the edit-complete
        // message; any other value leaves msgState null.
        if (form.getRngCmdMode() == 0) {
            msgState = "touroku.kanryo.object";
        } else if (form.getRngCmdMode() == 1) {
            msgState = "hensyu.kanryo.object";
        }

        //対象の登録
        cmn999Form.setMessage(
            msgRes.getMessage(msgState, gsMsg.getMessage(req, "rng.62")));

        //処理モードを引き継ぐ
        cmn999Form.addHiddenParam("rngProcMode", form.getRngProcMode());

        req.setAttribute("mbhCmn999Form", cmn999Form);
        // mobileType 0 uses the mb_gf_msg page; any other value, for example 1, uses sp_gf_msg.
        if (form.getMobileType() == 0) {
            return map.findForward("mb_gf_msg");
        } else {
            return map.findForward("sp_gf_msg");
        }
    }

    /**
     * <br>[機  能] リクエストとメッセージキーからメッセージを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @param msgKey メッセージキー
     * @return リソース
     */
    public String getInterMessage(
            HttpServletRequest req,
            String msgKey) {

        GsMessage gsMsg = new GsMessage();
        // The message is looked up through GsMessage using the given request.
        return gsMsg.getMessage(req, msgKey);
    }

    /**
     * JavaScript用文字列エスケープ 全ての項目の改行をエスケープする
     * @param text 対象文字列
     * @return 置換後文字列
     */
    protected static String _escapeText(String text) {
        // All three escaping options are turned on.
        return _escapeText(text, true, true, true);
    }

    /**
     * JavaScript用文字列エスケープ
     * @param text 対象文字列
     * @param htmlEncode HTMLタグをエスケープするか(true=する)
     * @param input 入力値をエスケープするか
     * @param newline 改行コードをエスケープするか
     * @return 置換後文字列
     */
    protected static String _escapeText(
            String text,
            boolean htmlEncode,
            boolean input,
            boolean newline) {
        // A null text becomes the empty string, so null input returns "".
        String mailText = NullDefault.getString(text, "");

        if (htmlEncode) {
            // HTML encoding runs first, so backslashes and quotes added by the later steps are not
            // encoded.
            mailText = StringUtilHtml.transToHTml(mailText);
        }
        if (input && newline) {
            // Backslashes are doubled only when both input and newline are true, and before quotes
            // are escaped, so the backslashes added for quotes are not doubled again.
            mailText = StringUtilHtml.replaceString(mailText, "\\", "\\\\");
        }
        // CRLF is always reduced to LF; a lone CR is left as it is.
        mailText = StringUtilHtml.replaceString(mailText, "\r\n", "\n");
        if (newline) {
            // For example, with htmlEncode false and input and newline true, the text a\b, then
            // CRLF, then c becomes a\\b\nc, where \n is a backslash followed by n.
            mailText = StringUtilHtml.replaceString(mailText, "\"", "\\\"");
            mailText = StringUtilHtml.replaceString(mailText, "\n", "\\n");
        }
        return mailText;
    }

    /**
     * <br>[機  能] フォームに設定された戻り先のフォワード先取得
     * <br>[解  説]
     * <br>[備  考]
     * @param form 変更機能アクションフォーム
     * @param map アクションマッピング
     * @return ActionForward
     */
    public ActionForward __getForwardBack(MbhRng040Form form, ActionMapping map) {
        ActionForward forward;
        // Same resolution as __doBack; findForward returns null if the stored name is not defined
        // in the mapping.
        if (form.getRng040prevForward() != null) {
            forward = map.findForward(form.getRng040prevForward());
        } else {
            //稟議一覧
            forward = map.findForward("rng010");
        }
        return forward;
    }
    /**
     *
     * <br>[機  能] ダウンロードリンクをクリックしたときの動作
     * <br>[解  説]
     * <br>[備  考]
     * @param map アクションマッピング
     * @param form 参照アクションフォーム
     * @param req リクエストAttribute
     * @param res HTTPレスポンス
     * @param con コネクション
     * @return ActionForward 画面遷移先
     * @throws SQLException SQL実行例外
     * @throws Exception 実行例外
     */
    private ActionForward __doDownLoad(
            ActionMapping map,
            MbhRng040Form form,
            HttpServletRequest req,
            HttpServletResponse res,
            Connection con)
    throws SQLException, Exception {

        RequestModel reqMdl = getRequestModel(req);
        CommonBiz cmnBiz = new CommonBiz();
        Rng020Biz biz = new Rng020Biz(con, reqMdl);
        RngBiz rngBiz = new RngBiz(con);

        // A missing or unparsable file ID becomes -1.
        Long binSid = NullDefault.getLong(form.getRng040TemplateFileId(), -1L);
        int rtpSid = form.getRng040rtpSid();
        // isCheckDLSampleTemp decides whether the binary may be downloaded for this template; if
        // not, the submit error page is shown.
        if (biz.isCheckDLSampleTemp(rtpSid, binSid)) {

            //バイナリ情報取得
            CmnBinfModel cbMdl = cmnBiz.getBinInfo(
                     con, binSid, GroupSession.getResourceManager().getDomain(req));

            // If no binary record is found, nothing is written and null is returned.
            if (cbMdl != null) {
                //ダウンロードログ出力
                GsMessage gsMsg = new GsMessage(getRequestModel(req));
                String msg = gsMsg.getMessage("cmn.download");

                StringBuilder sb = new StringBuilder();
                sb.append("[" + gsMsg.getMessage("cmn.file.name") + "] ");
                sb.append(cbMdl.getBinFileName());
                sb.append(System.getProperty("line.separator"));

                //テンプレートのタイトルを取得
                RngTemplateDao rngTempDao = new RngTemplateDao(con);
                RngTemplateModel rngTempModel = rngTempDao.select(rtpSid);
                // A deleted template is replaced by an empty model, so the log line is still built
                // from its title getter.
                if (rngTempModel == null) {
                    rngTempModel = new RngTemplateModel();
                }
                sb.append("[" + gsMsg.getMessage("cmn.template") + "] ");
                sb.append(rngTempModel.getRtpTitle());
                rngBiz.outPutLog(map, msg, "info", sb.toString(), getRequestModel(req));

                //接続を閉じてからダウンロード
                JDBCUtil.closeConnectionAndNull(con);

                // The file is written straight to the response as an attachment with UTF-8.
                TempFileUtil.downloadAtachment(
                        req, res, cbMdl, getAppRootPath(), "UTF-8");
            }
            // Null tells Struts not to forward, because the response has already been written or
            // left empty.
            return null;
        } else {
            return getSubmitErrorPage(map, req, form.getMobileType());
        }
    }
}
