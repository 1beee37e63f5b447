package jp.eldavel.v2.cmn.cmn004;

import java.sql.Connection;
import java.sql.SQLException;

import jp.eldavel.v2.cmn.dao.base.CmnOtpTokenDao;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.cmn.model.base.CmnOtpTokenModel;
import jp.eldavel.v3.mbh.cmn004.MbhCmn004Form;

/**
 * <br>[機  能] 二要素認証画面のビジネスロジック
 * <br>[解  説]
 * <br>[備  考]
 */
public class Cmn004Biz {

    /** コネクション */
    private Connection con__ = null;
    /** リクエスト情報 */
    private RequestModel reqMdl__ = null;

    /**
     * コンストラクタ
     * @param con コネクション
     * @param reqMdl リクエスト情報
     */
    public Cmn004Biz(Connection con, RequestModel reqMdl) {
        con__ = con;
        reqMdl__ = reqMdl;
    }

    /**
     * <br>[機  能] 初期表示情報(パスワードの送信先)を設定する
     * <br>[解  説]
     * <br>[備  考]
     * @param form フォーム
     * @throws SQLException SQL実行時例外
     */
    public void doInit(MbhCmn004Form form) throws SQLException {
        CmnOtpTokenModel tokenMdl = new CmnOtpTokenDao(con__).select(form.getCmn004Token());
        if (tokenMdl != null) {
            form.setCmn004SendTo(tokenMdl.getCotSendTo());
        }
    }
}
