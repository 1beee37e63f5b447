package jp.eldavel.v2.cmn.login.biz;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;

import jp.eldavel.v2.cmn.config.PluginConfig;
import jp.eldavel.v2.cmn.dao.BaseUserModel;

/**
 * <br>[機  能] ログイン処理のビジネスロジック
 * <br>[解  説]
 * <br>[備  考]
 */
public class GSLoginBiz {

    /** セッションにログインユーザを保持するキー */
    public static final String SESSION_KEY = "usrInfMdl";

    /**
     * <br>[機  能] モバイルのログイン処理を行う
     * <br>[解  説] ログインユーザをセッションに格納する
     * <br>[備  考]
     * @param req リクエスト
     * @param user ログインユーザ
     * @param con コネクション
     * @param pconf プラグイン設定
     */
    public void doLoginMbl(HttpServletRequest req, BaseUserModel user, Connection con,
            PluginConfig pconf) {
        req.getSession(true).setAttribute(SESSION_KEY, user);
    }
}
