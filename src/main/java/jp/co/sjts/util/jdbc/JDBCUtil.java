package jp.co.sjts.util.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <br>[機  能] JDBC操作のユーティリティ
 * <br>[解  説]
 * <br>[備  考]
 */
public final class JDBCUtil {

    /** ロガー */
    private static Log log__ = LogFactory.getLog(JDBCUtil.class);

    /** コンストラクタ */
    private JDBCUtil() {
    }

    /**
     * <br>[機  能] ロールバックを行う。失敗はログに記録する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     */
    public static void rollback(Connection con) {
        try {
            if (con != null && !con.getAutoCommit()) {
                con.rollback();
            }
        } catch (SQLException e) {
            log__.error("rollback", e);
        }
    }

    /**
     * <br>[機  能] コネクションをクローズする。失敗はログに記録する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     */
    public static void closeConnectionAndNull(Connection con) {
        try {
            if (con != null) {
                con.close();
            }
        } catch (SQLException e) {
            log__.error("close", e);
        }
    }
}
