package jp.eldavel.v2.cmn.biz;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import jp.eldavel.v2.cmn.dao.GroupModel;
import jp.eldavel.v2.cmn.dao.base.CmnGroupmDao;

/**
 * <br>[機  能] グループに関するビジネスロジック
 * <br>[解  説]
 * <br>[備  考]
 */
public class GroupBiz {

    /**
     * <br>[機  能] グループコンボに表示するグループ一覧を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     * @return グループ一覧
     * @throws SQLException SQL実行時例外
     */
    public ArrayList<GroupModel> getGroupCombList(Connection con) throws SQLException {
        return new ArrayList<GroupModel>(new CmnGroupmDao(con).selectGroupList());
    }
}
