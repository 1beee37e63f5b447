package jp.eldavel.v2.cmn.dao.base;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.cmn.model.base.CmnOtpTokenModel;

/**
 * <br>[機  能] ワンタイムパスワードトークン(CMN_OTP_TOKEN)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class CmnOtpTokenDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public CmnOtpTokenDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] トークンを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param token トークン
     * @return トークン情報 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public CmnOtpTokenModel select(String token) throws SQLException {
        return _select(CmnOtpTokenModel.class,
                "select * from CMN_OTP_TOKEN where COT_TOKEN = ?", token);
    }

    /**
     * <br>[機  能] 認証失敗回数を加算する
     * <br>[解  説]
     * <br>[備  考]
     * @param token トークン
     * @return 更新件数
     * @throws SQLException SQL実行時例外
     */
    public int addTryCount(String token) throws SQLException {
        return _update("update CMN_OTP_TOKEN set COT_TRY_COUNT = COT_TRY_COUNT + 1"
                + " where COT_TOKEN = ?", token);
    }

    /**
     * <br>[機  能] トークンを削除する
     * <br>[解  説]
     * <br>[備  考]
     * @param token トークン
     * @return 削除件数
     * @throws SQLException SQL実行時例外
     */
    public int delete(String token) throws SQLException {
        return _update("delete from CMN_OTP_TOKEN where COT_TOKEN = ?", token);
    }
}
