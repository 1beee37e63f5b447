package jp.eldavel.v2.rng.biz;

import java.sql.Connection;
import java.sql.SQLException;

import jp.eldavel.v2.cmn.dao.base.CmnLogDao;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.rng.dao.RngAconfDao;
import jp.eldavel.v2.rng.model.RngAconfModel;

import org.apache.struts.action.ActionMapping;

/**
 * <br>[機  能] 稟議プラグイン共通のビジネスロジック
 * <br>[解  説]
 * <br>[備  考]
 */
public class RngBiz {

    /** プラグインID */
    public static final String PLUGIN_ID = "ringi";

    /** コネクション */
    private Connection con__ = null;

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public RngBiz(Connection con) {
        con__ = con;
    }

    /**
     * <br>[機  能] 稟議の基本設定を取得する
     * <br>[解  説] 設定が無い場合は全て使用可とする
     * <br>[備  考]
     * @param con コネクション
     * @return 基本設定
     * @throws SQLException SQL実行時例外
     */
    public RngAconfModel getRngAconf(Connection con) throws SQLException {
        RngAconfModel model = new RngAconfDao(con).select();
        return model == null ? new RngAconfModel() : model;
    }

    /**
     * <br>[機  能] オペレーションログを出力する
     * <br>[解  説]
     * <br>[備  考]
     * @param map マッピング(プログラムIDにアクションクラス名を使用)
     * @param opCode 操作
     * @param level ログレベル
     * @param value 内容
     * @param reqMdl リクエスト情報
     * @throws SQLException SQL実行時例外
     */
    public void outPutLog(ActionMapping map, String opCode, String level, String value,
            RequestModel reqMdl) throws SQLException {
        new CmnLogDao(con__).insert(reqMdl, PLUGIN_ID, map.getType(), opCode, level, value);
    }
}
