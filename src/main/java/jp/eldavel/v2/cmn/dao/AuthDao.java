package jp.eldavel.v2.cmn.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <br>[機  能] ログインユーザを取得するDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class AuthDao {

    /** 取得SQL */
    private static final String SQL__ =
        "select CMN_USRM.USR_SID, USR_LGID, USR_UKO_FLG, USI_SEI, USI_MEI, USI_MBL_USE"
        + " from CMN_USRM left join CMN_USRM_INF on CMN_USRM.USR_SID = CMN_USRM_INF.USR_SID";

    /** コネクション */
    private Connection con__ = null;

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public AuthDao(Connection con) {
        con__ = con;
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
            return __select(" where USR_LGID = ? and USR_PSWD = ?", lgid, pswd);
        }
        return __select(" where USR_LGID = ?", lgid);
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
        return __select(" where CMN_USRM.USR_SID = ?", usrSid);
    }

    /**
     * <br>[機  能] 条件に該当するユーザを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param where 条件
     * @param values 条件値
     * @return ユーザ 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    private BaseUserModel __select(String where, Object... values) throws SQLException {
        try (PreparedStatement pstmt = con__.prepareStatement(SQL__ + where)) {
            for (int i = 0; i < values.length; i++) {
                pstmt.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = pstmt.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                BaseUserModel user = new BaseUserModel();
                user.setUsrsid(rs.getInt("USR_SID"));
                user.setLgid(rs.getString("USR_LGID"));
                user.setUsrUkoFlg(rs.getInt("USR_UKO_FLG"));
                user.setUsisei(rs.getString("USI_SEI"));
                user.setUsimei(rs.getString("USI_MEI"));
                user.setMblUse(rs.getInt("USI_MBL_USE"));
                return user;
            }
        }
    }
}
