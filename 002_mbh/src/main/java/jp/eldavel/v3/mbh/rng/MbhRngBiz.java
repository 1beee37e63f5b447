package jp.eldavel.v3.mbh.rng;

import java.sql.Connection;
import java.sql.SQLException;

import jp.eldavel.v2.cmn.dao.base.CmnLogDao;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.rng.biz.RngBiz;

/**
 * <br>[機  能] モバイルの稟議画面共通のビジネスロジック
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhRngBiz {

    /** コネクション */
    private Connection con__ = null;
    /** リクエスト情報 */
    private RequestModel reqMdl__ = null;

    /**
     * コンストラクタ
     * @param con コネクション
     * @param reqMdl リクエスト情報
     */
    public MbhRngBiz(Connection con, RequestModel reqMdl) {
        con__ = con;
        reqMdl__ = reqMdl;
    }

    /**
     * <br>[機  能] オペレーションログを出力する
     * <br>[解  説]
     * <br>[備  考]
     * @param opCode 操作
     * @param level ログレベル
     * @param value 内容
     * @param pgId プログラムID
     * @throws SQLException SQL実行時例外
     */
    public void outPutLog(String opCode, String level, String value, String pgId)
    throws SQLException {
        new CmnLogDao(con__).insert(reqMdl__, RngBiz.PLUGIN_ID, pgId, opCode, level, value);
    }
}
