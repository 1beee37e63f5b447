package jp.eldavel.v2.cmn;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.websocket.DeploymentException;
import javax.websocket.server.ServerContainer;

import jp.eldavel.v2.cht.GsWebSocketEndpoint;

/**
 * <br>[機  能] アプリケーションの起動・終了処理
 * <br>[解  説] 起動時にDBを開き、スキーマ(schema.sql)を作成して共有情報を保持し、
 *              WebSocketエンドポイントを登録する
 * <br>[備  考]
 */
public class GroupSession implements ServletContextListener {

    /** 共有情報 */
    private static GSContext context__ = null;

    /**
     * <br>[機  能] 起動時の処理
     * <br>[解  説]
     * <br>[備  考]
     * @param sce イベント
     */
    @Override
    public void contextInitialized(ServletContextEvent sce) {
        GSContext gsContext = new GSContext(GsResourceBundle.getString("GSDBUrl"),
                sce.getServletContext().getRealPath("/"));
        try (InputStream in = GroupSession.class.getResourceAsStream("/schema.sql");
             Connection con = gsContext.getConnection();
             Statement stmt = con.createStatement()) {
            for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
                if (sql.trim().length() > 0) {
                    stmt.execute(sql);
                }
            }
        } catch (IOException | SQLException e) {
            gsContext.dispose();
            throw new IllegalStateException("schema.sql", e);
        }
        context__ = gsContext;

        ServerContainer wsContainer = (ServerContainer) sce.getServletContext().getAttribute(
                "javax.websocket.server.ServerContainer");
        try {
            wsContainer.addEndpoint(GsWebSocketEndpoint.createConfig());
        } catch (DeploymentException e) {
            throw new IllegalStateException(GsWebSocketEndpoint.PATH, e);
        }
    }

    /**
     * <br>[機  能] 終了時の処理
     * <br>[解  説]
     * <br>[備  考]
     * @param sce イベント
     */
    @Override
    public void contextDestroyed(ServletContextEvent sce) {
        if (context__ != null) {
            context__.dispose();
        }
    }

    /**
     * <br>[機  能] 共有情報を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @return 共有情報
     */
    public static GSContext getContext() {
        return context__;
    }

    /**
     * <br>[機  能] ドメイン等のリソースを管理する共有情報を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @return 共有情報
     */
    public static GSContext getResourceManager() {
        return context__;
    }
}
