package jp.eldavel.v2.cmn.biz;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import jp.eldavel.v2.cmn.dao.UserSearchDao;
import jp.eldavel.v2.cmn.model.base.CmnUsrmInfModel;

/**
 * <br>[機  能] ユーザに関するビジネスロジック
 * <br>[解  説]
 * <br>[備  考]
 */
public class UserBiz {

    /**
     * <br>[機  能] グループ(またはマイグループ)の所属ユーザ一覧を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     * @param gpSid グループSID(マイグループの場合はマイグループSID)
     * @param usrSids 除外するユーザSID
     * @param sessionUsrSid セッションユーザSID(マイグループの所有者)
     * @param myGroupFlg true:マイグループ
     * @return 所属ユーザ一覧
     * @throws SQLException SQL実行時例外
     */
    public ArrayList<CmnUsrmInfModel> getBelongUserList(Connection con, int gpSid,
            ArrayList<Integer> usrSids, int sessionUsrSid, boolean myGroupFlg)
            throws SQLException {
        return new ArrayList<CmnUsrmInfModel>(new UserSearchDao(con).getBelongUserList(
                gpSid, usrSids, sessionUsrSid, myGroupFlg));
    }
}
