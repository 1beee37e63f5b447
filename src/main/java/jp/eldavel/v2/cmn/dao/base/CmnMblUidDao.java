package jp.eldavel.v2.cmn.dao.base;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.cmn.model.base.CmnMblUidModel;

/**
 * <br>[機  能] 携帯固体識別番号(CMN_MBL_UID)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class CmnMblUidDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public CmnMblUidDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] ユーザの登録済み固体識別番号を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param usrSid ユーザSID
     * @return 固体識別番号 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public CmnMblUidModel select(int usrSid) throws SQLException {
        return _select(CmnMblUidModel.class,
                "select * from CMN_MBL_UID where USR_SID = ?", usrSid);
    }
}
