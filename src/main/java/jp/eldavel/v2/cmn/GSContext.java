package jp.eldavel.v2.cmn;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import jp.eldavel.v2.cmn.config.PluginConfig;
import jp.eldavel.v2.cmn.dao.MlCountMtController;

import org.h2.jdbcx.JdbcConnectionPool;

/**
 * <br>[機  能] アプリケーション全体で共有する情報
 * <br>[解  説] DBコネクションプール、アプリケーションルートパス、プラグイン設定、採番コントローラを保持する
 * <br>[備  考]
 */
public class GSContext {

    /** 既定ドメイン */
    public static final String DEFAULT_DOMAIN = "gsDomain";

    /** コネクションプール */
    private JdbcConnectionPool pool__ = null;
    /** アプリケーションルートパス */
    private String appRootPath__ = null;
    /** プラグイン設定 */
    private PluginConfig pluginConfig__ = new PluginConfig();
    /** 採番コントローラ */
    private MlCountMtController cntCon__ = new MlCountMtController();

    /**
     * コンストラクタ
     * @param dbUrl DBのURL
     * @param appRootPath アプリケーションルートパス
     */
    public GSContext(String dbUrl, String appRootPath) {
        pool__ = JdbcConnectionPool.create(dbUrl, "sa", "");
        appRootPath__ = appRootPath;
    }

    /**
     * <br>[機  能] DBコネクションを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @return コネクション
     * @throws SQLException SQL実行時例外
     */
    public Connection getConnection() throws SQLException {
        return pool__.getConnection();
    }

    /**
     * <br>[機  能] コネクションプールを破棄する
     * <br>[解  説]
     * <br>[備  考]
     */
    public void dispose() {
        pool__.dispose();
    }

    /**
     * <br>[機  能] リクエストのドメインを取得する
     * <br>[解  説] この製品は既定ドメインのみで動作する
     * <br>[備  考]
     * @param req リクエスト
     * @return ドメイン
     */
    public String getDomain(HttpServletRequest req) {
        return DEFAULT_DOMAIN;
    }

    /**
     * @return appRootPath
     */
    public String getAppRootPath() {
        return appRootPath__;
    }

    /**
     * @return pluginConfig
     */
    public PluginConfig getPluginConfig() {
        return pluginConfig__;
    }

    /**
     * @return 採番コントローラ
     */
    public MlCountMtController getCountMtController() {
        return cntCon__;
    }
}
