package jp.eldavel.v2.cmn.dao.base;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.cmn.model.base.CmnMyGroupModel;

/**
 * <br>[機  能] マイグループ(CMN_MY_GROUP)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class CmnMyGroupDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public CmnMyGroupDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] ユーザのマイグループをマイグループSID順に取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param usrSid ユーザSID
     * @return マイグループ一覧
     * @throws SQLException SQL実行時例外
     */
    public List<CmnMyGroupModel> getMyGroupList(int usrSid) throws SQLException {
        return _selectList(CmnMyGroupModel.class,
                "select MGP_SID, MGP_NAME from CMN_MY_GROUP where USR_SID = ? order by MGP_SID",
                usrSid);
    }
}
