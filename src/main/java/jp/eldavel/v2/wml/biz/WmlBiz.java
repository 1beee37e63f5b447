package jp.eldavel.v2.wml.biz;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.NullDefault;
import jp.eldavel.v2.wml.dao.base.WmlAccountDao;
import jp.eldavel.v2.wml.model.base.WmlAccountModel;

/**
 * <br>[機  能] WEBメール共通のビジネスロジック
 * <br>[解  説]
 * <br>[備  考]
 */
public class WmlBiz {

    /** 本文の上限文字数 */
    public static final int BODY_LIMIT_LENGTH = 100000;

    /**
     * <br>[機  能] 本文の上限文字数を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param appRootPath アプリケーションルートパス
     * @return 上限文字数
     */
    public static int getBodyLimitLength(String appRootPath) {
        return BODY_LIMIT_LENGTH;
    }

    /**
     * <br>[機  能] アカウントが送信を遅らせるかを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     * @param wacSid アカウントSID
     * @return true:送信を遅らせる
     * @throws SQLException SQL実行時例外
     */
    public boolean isTimeSent(Connection con, int wacSid) throws SQLException {
        return getTimeSentMinute(con, wacSid) > 0;
    }

    /**
     * <br>[機  能] アカウントの送信を遅らせる分数を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     * @param wacSid アカウントSID
     * @return 分数 アカウントなしは0
     * @throws SQLException SQL実行時例外
     */
    public int getTimeSentMinute(Connection con, int wacSid) throws SQLException {
        WmlAccountModel account = new WmlAccountDao(con).select(wacSid);
        return account == null ? 0 : account.getWacTimesentMinute();
    }

    /**
     * <br>[機  能] アカウントの署名を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     * @param wacSid アカウントSID
     * @return 署名 未設定は空文字
     * @throws SQLException SQL実行時例外
     */
    public String getAccountSign(Connection con, int wacSid) throws SQLException {
        WmlAccountModel account = new WmlAccountDao(con).select(wacSid);
        return account == null ? "" : NullDefault.getString(account.getWacSign(), "");
    }
}
