package jp.eldavel.v2.cmn.dao.base;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.cmn.dao.GroupModel;
import jp.eldavel.v2.cmn.model.base.CmnGroupmModel;

/**
 * <br>[機  能] グループマスタ(CMN_GROUPM)のDAO
 * <br>[解  説]
 * <br>[備  考]
 */
public class CmnGroupmDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public CmnGroupmDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] グループを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param grpSid グループSID
     * @return グループ 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public CmnGroupmModel select(int grpSid) throws SQLException {
        return _select(CmnGroupmModel.class,
                "select GRP_NAME from CMN_GROUPM where GRP_SID = ?", grpSid);
    }

    /**
     * <br>[機  能] 全グループをグループSID順に取得する
     * <br>[解  説]
     * <br>[備  考]
     * @return グループ一覧
     * @throws SQLException SQL実行時例外
     */
    public List<GroupModel> selectGroupList() throws SQLException {
        return _selectList(GroupModel.class,
                "select GRP_SID as GROUP_SID, GRP_NAME as GROUP_NAME from CMN_GROUPM"
                + " order by GRP_SID");
    }
}
