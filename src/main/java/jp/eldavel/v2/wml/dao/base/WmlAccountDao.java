package jp.eldavel.v2.wml.dao.base;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.wml.model.base.WmlAccountModel;

/**
 * <br>[機  能] WEBメールアカウント(WML_ACCOUNT, 使用者 WML_ACCOUNT_USER)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class WmlAccountDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public WmlAccountDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] ユーザが使用できるアカウントの一覧を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param usrSid ユーザSID
     * @return アカウント一覧(アカウントSID順)
     * @throws SQLException SQL実行時例外
     */
    public List<WmlAccountModel> getAccountList(int usrSid) throws SQLException {
        return _selectList(WmlAccountModel.class, "select A.* from WML_ACCOUNT A"
                + " join WML_ACCOUNT_USER U on U.WAC_SID = A.WAC_SID"
                + " where U.USR_SID = ? order by A.WAC_SID", usrSid);
    }

    /**
     * <br>[機  能] アカウントを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param wacSid アカウントSID
     * @return アカウント 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public WmlAccountModel select(int wacSid) throws SQLException {
        return _select(WmlAccountModel.class, "select * from WML_ACCOUNT where WAC_SID = ?", wacSid);
    }
}
