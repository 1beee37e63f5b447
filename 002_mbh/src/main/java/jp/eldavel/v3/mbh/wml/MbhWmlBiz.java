package jp.eldavel.v3.mbh.wml;

import java.sql.Connection;
import java.sql.SQLException;

import jp.eldavel.v2.cmn.dao.base.CmnLogDao;
import jp.eldavel.v2.cmn.model.RequestModel;

/**
 * <br>[機  能] モバイル WEBメールの共通ビジネスロジック
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhWmlBiz {

    /** リクエスト情報 */
    private RequestModel reqMdl__ = null;

    /**
     * コンストラクタ
     * @param reqMdl リクエスト情報
     */
    public MbhWmlBiz(RequestModel reqMdl) {
        reqMdl__ = reqMdl;
    }

    /**
     * <br>[機  能] WEBメールのオペレーションログを出力する
     * <br>[解  説] 自動コミットでない場合はログの登録をコミットする
     * <br>[備  考]
     * @param con コネクション
     * @param opCode 操作
     * @param level ログレベル
     * @param value 内容
     * @param pgId プログラムID
     * @throws SQLException SQL実行時例外
     */
    public void outPutLog(Connection con, String opCode, String level, String value, String pgId)
    throws SQLException {
        new CmnLogDao(con).insert(reqMdl__, "webmail", pgId, opCode, level, value);
        if (!con.getAutoCommit()) {
            con.commit();
        }
    }
}
