package jp.eldavel.v2.cmn.dao;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.dao.AbstractDao;

/**
 * <br>[機  能] 採番コントローラ
 * <br>[解  説] 採番テーブル(CMN_SAIBAN)の番号を加算してSIDを払い出す
 * <br>[備  考]
 */
public class MlCountMtController {

    /**
     * <br>[機  能] 次の番号を払い出す
     * <br>[解  説] 初回は1を払い出す。同じ採番区分の呼び出しは行ロックにより順に処理される
     * <br>[備  考]
     * @param con コネクション
     * @param sbsSid 採番区分
     * @param sbsSidSub 採番区分サブ
     * @param usrSid 操作ユーザSID
     * @return 払い出した番号
     * @throws SQLException SQL実行時例外
     */
    public long getSaibanNumber(Connection con, String sbsSid, String sbsSidSub,
            int usrSid) throws SQLException {
        return new SaibanDao(con).next(sbsSid, sbsSidSub, usrSid);
    }

    /**
     * <br>[機  能] 採番テーブル(CMN_SAIBAN)のDAO
     * <br>[解  説]
     * <br>[備  考]
     */
    private static class SaibanDao extends AbstractDao {

        /**
         * コンストラクタ
         * @param con コネクション
         */
        SaibanDao(Connection con) {
            super(con);
        }

        /**
         * <br>[機  能] 番号を加算して返す
         * <br>[解  説]
         * <br>[備  考]
         * @param sbsSid 採番区分
         * @param sbsSidSub 採番区分サブ
         * @param usrSid 操作ユーザSID
         * @return 番号
         * @throws SQLException SQL実行時例外
         */
        long next(String sbsSid, String sbsSidSub, int usrSid) throws SQLException {
            String where = " where SBS_SID = ? and SBS_SID_SUB = ?";
            if (_update("update CMN_SAIBAN set SBS_NUMBER = SBS_NUMBER + 1, SBS_EUID = ?"
                    + where, usrSid, sbsSid, sbsSidSub) == 0) {
                _update("insert into CMN_SAIBAN(SBS_SID, SBS_SID_SUB, SBS_NUMBER, SBS_EUID)"
                        + " values(?, ?, 1, ?)", sbsSid, sbsSidSub, usrSid);
            }
            return _selectLong("select SBS_NUMBER from CMN_SAIBAN" + where, sbsSid, sbsSidSub);
        }
    }
}
