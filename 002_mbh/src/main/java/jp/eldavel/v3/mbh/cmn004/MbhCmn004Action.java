/*
 * Drives the one-time-password step of mobile and smartphone login. executeAction first runs
 * __immigration, which checks the form's token with OnetimePasswordBiz and may divert to a message
 * page. Otherwise the CMD parameter chooses between __doLogin, which verifies the one-time
 * password and completes the login, and __doInit, which shows the entry screen again. Form errors
 * redisplay that screen, while token problems go to an MbhCmn999Form message page built by
 * getSubmitErrorPage or __immigration. Throughout, a mobileType of 0 selects the "mb_" forwards
 * and any other value the "sp_" ones.
 */
package jp.eldavel.v3.mbh.cmn004;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.eldavel.v2.cmn.biz.CommonBiz;
import jp.eldavel.v2.cmn.cmn004.Cmn004Biz;
import jp.eldavel.v2.cmn.config.PluginConfig;
import jp.eldavel.v2.cmn.dao.base.CmnOtpTokenDao;
import jp.eldavel.v2.cmn.login.LoginResultModel;
import jp.eldavel.v2.cmn.login.biz.GSLoginBiz;
import jp.eldavel.v2.cmn.login.otp.OnetimePasswordBiz;
import jp.eldavel.v2.struts.msg.GsMessage;
import jp.eldavel.v3.mbh.AbstractMobileHtmlAction;
import jp.eldavel.v3.mbh.cmn999.MbhCmn999Form;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

/**
 *
 * <br>[機  能] 二要素認証画面のプロセスを行う
 * <br>[解  説]
 * <br>[備  考]
 *
 */
public class MbhCmn004Action extends AbstractMobileHtmlAction {

    /** ロガー */
    private static Log log__ = LogFactory.getLog(MbhCmn004Action.class);

    /**
     * <p>デフォルト実行
     * @see jp.eldavel.v3.mbh.AbstractMobileHtmlAction
     *      #executeAction(org.apache.struts.action.ActionMapping,
     *                               org.apache.struts.action.ActionForm,
     *                               javax.servlet.http.HttpServletRequest,
     *                               javax.servlet.http.HttpServletResponse,
     *                               java.sql.Connection)
     */
    @Override
    public ActionForward executeAction(ActionMapping map,
                                       ActionForm form,
                                       HttpServletRequest req,
                                       HttpServletResponse res,
                                       Connection con)
        throws Exception {
        log__.debug("START");
        ActionForward forward = null;

        try {
            MbhCmn004Form thisForm = (MbhCmn004Form) form;

            //入門判定
            forward = __immigration(map, thisForm, req, res, con);
            // A non-null forward means the token check diverted the request, so no command is
            // processed.
            if (forward != null) {
                return forward;
            }

            //コマンド処理
            String cmd = NullDefault.getString(req.getParameter("CMD"), "");
            cmd = cmd.trim();
            // Only "cmn004OK", after trimming, submits the password. Any other or missing CMD
            // shows the initial screen.
            if (cmd.equals("cmn004OK")) {
                forward = __doLogin(map, thisForm, req, res, con);
            } else {
                forward = __doInit(map, thisForm, req, res, con);
            }

        } finally {
            log__.debug("END");
        }

        return forward;
    }


    /**
     * <br>[機  能] 入門判定を行う
     * <br>[解  説] 入門できなかった場合エラーメッセージで遷移する
     * <br>[備  考]
     * @param map アクションマッピング
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con DBコネクション
     * @return アクションフォワード
     * @throws SQLException SQL例外
     */
    private ActionForward __immigration(ActionMapping map,
                                                   MbhCmn004Form form,
                                                   HttpServletRequest req,
                                                   HttpServletResponse res,
                                                   Connection con)
        throws SQLException {

        ActionForward ret = null;

        //トークン判定
        String token = form.getCmn004Token();
        // A request without a token cannot be tied to a pending login, so it gets the same page as
        // a double submission.
        if (StringUtil.isNullZeroString(token)) {
            return getSubmitErrorPage(map, req, form.getMobileType());
        }

        //トークン有効判定
        OnetimePasswordBiz otpBiz = new OnetimePasswordBiz();
        LoginResultModel result = otpBiz.checkTokenLive(token, con);

        // Error code 6 from checkTokenLive is also routed to the double-submit page.
        if (result.getErrCode() == 6) {
            return getSubmitErrorPage(map, req, form.getMobileType());
        }

        //試行回数チェック
        GsMessage gsMsg = new GsMessage(getRequestModel(req));
        // Error code 7 produces a message page whose OK button leads to the device's logout
        // forward. Icon 1 sets it apart from the double-submit page, which uses icon 0.
        if (result.getErrCode() == 7) {
            //ログイン画面へ
            ActionForward urlForward = null;
            if (form.getMobileType() == 0) {
                //携帯
                urlForward = map.findForward("mb_gf_domain_logout");
            } else {
                //スマホ
                urlForward = map.findForward("sp_gf_domain_logout");
            }

            MbhCmn999Form cmn999Form = new MbhCmn999Form();
            cmn999Form.setIcon(1);
            cmn999Form.setWtarget("_top");
            cmn999Form.setType(0);
            cmn999Form.setUrlOK(urlForward.getPath());

            //リクエストにフォームを格納
            req.setAttribute("mbhCmn999Form", cmn999Form);

            cmn999Form.setMessage(
                    gsMsg.getMessage("cmn.cmn004.error.limitover"));

            ActionForward forward;
            if (form.getMobileType() == 0) {
                //携帯
                forward = map.findForward("mb_gf_msg");
            } else {
                //スマホ
                forward = map.findForward("sp_gf_msg");
            }
            return forward;
        }
        // Null tells executeAction to continue with normal command handling.
        return ret;
    }


    /**
     * <p>NoSession状態でアクセス可能かをチェックする
     * @see jp.eldavel.v2.struts.AbstractGsAction
     *   #canNoSessionAccess(javax.servlet.http.HttpServletRequest)
     */
    @Override
    public boolean canNoSessionAccess(HttpServletRequest req, ActionForm form) {
        // Returning true admits requests that have no session. Together with the next three
        // overrides, this opens the screen to users who have not yet completed login.
        return true;
    }
    /**
     * <p>NoLogin状態でアクセス可能かをチェックする
     * @see jp.eldavel.v2.struts.AbstractGsAction
     *   #canNoLoginAccess(javax.servlet.http.HttpServletRequest)
     */
    @Override
    public boolean canNoLoginAccess(HttpServletRequest req, ActionForm form) {
        return true;
    }

    /**
     * <p>NoLogin アクセス時アクセス OKとするドメインをチェックする
     * @see jp.eldavel.v2.struts.AbstractGsAction#canAccessDomain (javax.servlet.http.HttpServletRequest)
     */
    @Override
    public boolean canAccessDomain(HttpServletRequest req) {
        return true;
    }

    /**
     * <p>携帯端末利用設定に関わらずアクセス可能か判定を行う
     * @see jp.eldavel.v2.struts.AbstractGsAction
     *   #canNoUseMobile(javax.servlet.http.HttpServletRequest)
     */
    @Override
    public boolean canNoUseMobile(HttpServletRequest req, ActionForm form) {
        return true;
    }

    /**
     * <p>ログイン時の処理を行う。</p>
     * @param map マッピング
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション
     *
     * @return ActionForward アクションフォーム
     * @throws Exception 実行例外
     */
    public ActionForward __doLogin(ActionMapping map,
                                             MbhCmn004Form form,
                                             HttpServletRequest req,
                                             HttpServletResponse res,
                                             Connection con)
    throws Exception {

        // Auto-commit stays on for validation and for __doInit, whose business object gets the
        // same connection.
        con.setAutoCommit(true);
        ActionErrors errors = new ActionErrors();

        //validate実行
        errors = form.validateLogin(map, getRequestModel(req));
        // On validation errors a fresh token is saved and the input screen is shown again without
        // calling otpAuth.
        if (errors.size() > 0) {
            addErrors(req, errors);
            saveToken(req);
            return __doInit(map, form, req, res, con);
        }

        // From here on, the one-time-password check, token deletion, login and log record share
        // one transaction.
        con.setAutoCommit(false);

        //ログイン処理
        OnetimePasswordBiz otpBiz = new OnetimePasswordBiz();
        LoginResultModel resultModel = otpBiz.otpAuth(
                form.getCmn004Token(),
                form.getCmn004OtPass(),
                con);

        //認証エラー判定
        if (resultModel.getErrCode() == 8) {
            ActionErrors msg =  resultModel.getErrors();
            addErrors(req, msg);
            saveToken(req);
            return __doInit(map, form, req, res, con);
        }

        GsMessage gsMsg = new GsMessage(req);
        //ログインメッセージ
        String login = gsMsg.getMessage(req, "mobile.17");
        //ログイン失敗
        if (!resultModel.isResult()
        && resultModel.getErrors() != null) {
            ActionErrors msg =  resultModel.getErrors();
            addErrors(req, msg);

            saveToken(req);
            return map.findForward("back");
        }

        //ログイン(セッション、プラグイン設定、ログ記録等)
        boolean commit = false;
        // The commit flag makes any exception before the commit roll everything back, the token
        // deletion included, so the token row is kept.
        try {
            //トークン削除
            CmnOtpTokenDao tokenDao = new CmnOtpTokenDao(con);
            tokenDao.delete(form.getCmn004Token());

            PluginConfig pconf = getPluginConfigForMain(
                    getPluginConfig(req), con, -1);
            GSLoginBiz loginBiz = new GSLoginBiz();
            // The logged-in user comes from otpAuth's result, not from the form fields.
            loginBiz.doLoginMbl(req, resultModel.getLoginUser(), con, pconf);

            CommonBiz cmnBiz = new CommonBiz();
            // The log entry uses the "mobile.17" message text and the user's login ID, with a null
            // ID turned into an empty string.
            cmnBiz.outPutCommonLog(map, getRequestModel(req), gsMsg, con,
                    login, "info",
                    NullDefault.getString(resultModel.getLoginUser().getLgid(), ""));

            //コミット
            con.commit();
            commit = true;
        } finally {
            if (!commit) {
                con.rollback();
            }
        }
        // Auto-commit is switched back on after a successful commit.
        con.setAutoCommit(true);

        //画面遷移
        String forwardStr = "frame";
        // A successful login always ends at the "frame" forward.
        return map.findForward(forwardStr);
    }

    /**
     * <p>ワンタイムパスワード画面へ</p>
     * @param map マッピング
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション
     *
     * @return ActionForward アクションフォーム
     * @throws Exception 実行例外
     */
    public ActionForward __doInit(ActionMapping map,
                                             MbhCmn004Form form,
                                             HttpServletRequest req,
                                             HttpServletResponse res,
                                             Connection con)
    throws Exception {

        // A new token is saved for the next submission before Cmn004Biz fills the form.
        Cmn004Biz biz = new Cmn004Biz(con, getRequestModel(req));
        saveToken(req);
        biz.doInit(form);

        //画面遷移
        return map.getInputForward();
    }

    /**
     * <p>二重送信を検知した場合の遷移先を返す。
     * @param map マッピング
     * @param req リクエスト
     * @param mobile 携帯識別フラグ
     * @return 遷移先
     */
    @Override
    public ActionForward getSubmitErrorPage(
            ActionMapping map, HttpServletRequest req, int mobile) {
        // Builds the double-submit message page with type 0, icon 0 and target "_top". Its OK URL
        // is the logout forward for the device type, and its text comes from the
        // "error.access.double.submit" resource.
        MbhCmn999Form cmn999Form = new MbhCmn999Form();
        ActionForward urlForward = null;

        MessageResources msgRes = getResources(req);

        cmn999Form.setType(0);
        cmn999Form.setIcon(0);
        cmn999Form.setWtarget("_top");

        if (mobile == 0) {
            urlForward = map.findForward("mb_gf_domain_logout");
        } else {
            urlForward = map.findForward("sp_gf_domain_logout");
        }

        cmn999Form.setUrlOK(urlForward.getPath());
        cmn999Form.setMessage(msgRes.getMessage("error.access.double.submit"));
        req.setAttribute("mbhCmn999Form", cmn999Form);

        //メッセージ画面へ
        if (mobile == 0) {
            // The method returns the message screen's forward, while the logout path was already
            // stored in the form as the OK URL.
            urlForward = map.findForward("mb_gf_msg");
        } else {
            urlForward = map.findForward("sp_gf_msg");
        }

        return urlForward;
    }
}
