package jp.eldavel.v2.sch.dao;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.sch.model.SchPriConfModel;

/**
 * <br>[機  能] スケジュール個人設定(SCH_PRI_CONF)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class SchPriConfDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public SchPriConfDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] ユーザの個人設定を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param usrSid ユーザSID
     * @return 個人設定 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public SchPriConfModel select(int usrSid) throws SQLException {
        return _select(SchPriConfModel.class,
                "select SCC_DSP_GROUP from SCH_PRI_CONF where USR_SID = ?", usrSid);
    }
}
