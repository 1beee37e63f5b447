package jp.eldavel.v2.struts;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jp.eldavel.v2.cmn.GSContext;
import jp.eldavel.v2.cmn.GroupSession;
import jp.eldavel.v2.cmn.biz.CommonBiz;
import jp.eldavel.v2.cmn.config.PluginConfig;
import jp.eldavel.v2.cmn.dao.BaseUserModel;
import jp.eldavel.v2.cmn.dao.MlCountMtController;
import jp.eldavel.v2.cmn.login.biz.GSLoginBiz;
import jp.eldavel.v2.cmn.model.RequestModel;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <br>[機  能] 全アクションの基底クラス
 * <br>[解  説] ログイン判定を行い、DBコネクションを渡して executeAction を実行する
 * <br>[備  考]
 */
public abstract class AbstractGsAction extends Action {

    /**
     * <br>[機  能] アクションを実行する
     * <br>[解  説] 未ログインの場合はログイン画面(gf_login)へ遷移する
     * <br>[備  考]
     * @param map マッピング
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @return フォワード
     * @throws Exception 実行時例外
     */
    @Override
    public ActionForward execute(ActionMapping map, ActionForm form,
            HttpServletRequest req, HttpServletResponse res) throws Exception {
        BaseUserModel usrMdl = getSessionUserModel(req);
        if (usrMdl == null
                && !canNoSessionAccess(req, form) && !canNoLoginAccess(req, form)) {
            return map.findForward("gf_login");
        }
        if (usrMdl != null && usrMdl.getMblUse() == 1 && !canNoUseMobile(req, form)) {
            return map.findForward("gf_login");
        }
        if (canNoConnection(req, form)) {
            return executeAction(map, form, req, res, null);
        }
        try (Connection con = getGsContext().getConnection()) {
            con.setAutoCommit(_getAutoCommit());
            return executeAction(map, form, req, res, con);
        }
    }

    /**
     * <br>[機  能] アクションの処理を実行する
     * <br>[解  説]
     * <br>[備  考]
     * @param map マッピング
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション(canNoConnection の場合はnull)
     * @return フォワード
     * @throws Exception 実行時例外
     */
    public abstract ActionForward executeAction(ActionMapping map, ActionForm form,
            HttpServletRequest req, HttpServletResponse res, Connection con) throws Exception;

    /**
     * <br>[機  能] セッションなしでアクセス可能かを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @param form フォーム
     * @return true:アクセス可能
     */
    public boolean canNoSessionAccess(HttpServletRequest req, ActionForm form) {
        return false;
    }

    /**
     * <br>[機  能] 未ログインでアクセス可能かを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @param form フォーム
     * @return true:アクセス可能
     */
    public boolean canNoLoginAccess(HttpServletRequest req, ActionForm form) {
        return false;
    }

    /**
     * <br>[機  能] 未ログインでのアクセスをドメインについて許可するかを判定する
     * <br>[解  説] この製品は既定ドメインのみのため判定に使用しない
     * <br>[備  考]
     * @param req リクエスト
     * @return true:許可する
     */
    public boolean canAccessDomain(HttpServletRequest req) {
        return false;
    }

    /**
     * <br>[機  能] モバイル使用不可のユーザでもアクセス可能かを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @param form フォーム
     * @return true:アクセス可能
     */
    public boolean canNoUseMobile(HttpServletRequest req, ActionForm form) {
        return false;
    }

    /**
     * <br>[機  能] DBコネクションが不要かを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @param form フォーム
     * @return true:不要
     */
    public boolean canNoConnection(HttpServletRequest req, ActionForm form) {
        return false;
    }

    /**
     * <br>[機  能] 渡すコネクションの自動コミット設定を返す
     * <br>[解  説]
     * <br>[備  考]
     * @return 自動コミット
     */
    protected boolean _getAutoCommit() {
        return true;
    }

    /**
     * <br>[機  能] リクエスト情報を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @return リクエスト情報
     */
    public RequestModel getRequestModel(HttpServletRequest req) {
        RequestModel reqMdl = new RequestModel();
        reqMdl.setSmodel(getSessionUserModel(req));
        reqMdl.setDomain(GroupSession.getResourceManager().getDomain(req));
        reqMdl.setRemoteAddr(req.getRemoteAddr());
        reqMdl.setLocale(req.getLocale());
        return reqMdl;
    }

    /**
     * <br>[機  能] セッションのログインユーザを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @return ログインユーザ 未ログインはnull
     */
    public BaseUserModel getSessionUserModel(HttpServletRequest req) {
        HttpSession session = req.getSession(false);
        return session == null ? null : (BaseUserModel) session.getAttribute(GSLoginBiz.SESSION_KEY);
    }

    /**
     * <br>[機  能] セッションのログインユーザのSIDを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @return ユーザSID 未ログインは-1
     */
    public int getSessionUserSid(HttpServletRequest req) {
        BaseUserModel usrMdl = getSessionUserModel(req);
        return usrMdl == null ? -1 : usrMdl.getUsrsid();
    }

    /**
     * @return 共有情報
     */
    public GSContext getGsContext() {
        return GroupSession.getContext();
    }

    /**
     * @return アプリケーションルートパス
     */
    public String getAppRootPath() {
        return getGsContext().getAppRootPath();
    }

    /**
     * @param req リクエスト
     * @return プラグイン設定
     */
    public PluginConfig getPluginConfig(HttpServletRequest req) {
        return getGsContext().getPluginConfig();
    }

    /**
     * <br>[機  能] メイン画面で利用するプラグイン設定を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param pconfig プラグイン設定
     * @param con コネクション
     * @param usrSid ユーザSID
     * @return プラグイン設定
     */
    public PluginConfig getPluginConfigForMain(PluginConfig pconfig, Connection con, int usrSid) {
        return new CommonBiz().getPluginConfigForMain(pconfig, con);
    }

    /**
     * @param req リクエスト
     * @return 採番コントローラ
     */
    public MlCountMtController getCountMtController(HttpServletRequest req) {
        return getGsContext().getCountMtController();
    }
}
