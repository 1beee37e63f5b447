package jp.eldavel.v2.cmn.dao;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.dao.AbstractDao;

/**
 * <br>[機  能] ログインユーザを取得するDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class AuthDao extends AbstractDao {

    /** 取得SQL(列名はBaseUserModelのプロパティ名) */
    private static final String SQL__ =
        "select CMN_USRM.USR_SID as USRSID, USR_LGID as LGID, USR_UKO_FLG, USI_SEI as USISEI,"
        + " USI_MEI as USIMEI, USI_MBL_USE as MBL_USE"
        + " from CMN_USRM left join CMN_USRM_INF on CMN_USRM.USR_SID = CMN_USRM_INF.USR_SID";

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public AuthDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] ログインIDでユーザを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param lgid ログインID
     * @param pswd パスワード
     * @param checkPswd true:パスワードも一致するユーザのみ
     * @return ユーザ 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public BaseUserModel selectLogin(String lgid, String pswd, boolean checkPswd)
    throws SQLException {
        if (checkPswd) {
            return _select(BaseUserModel.class, SQL__ + " where USR_LGID = ? and USR_PSWD = ?",
                    lgid, pswd);
        }
        return _select(BaseUserModel.class, SQL__ + " where USR_LGID = ?", lgid);
    }

    /**
     * <br>[機  能] ユーザSIDでユーザを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param usrSid ユーザSID
     * @return ユーザ 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public BaseUserModel selectLogin(int usrSid) throws SQLException {
        return _select(BaseUserModel.class, SQL__ + " where CMN_USRM.USR_SID = ?", usrSid);
    }
}
