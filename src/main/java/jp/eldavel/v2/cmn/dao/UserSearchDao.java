package jp.eldavel.v2.cmn.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.sjts.util.dao.AbstractDao;
import jp.eldavel.v2.cmn.model.base.CmnUsrmInfModel;

/**
 * <br>[機  能] グループ・マイグループの所属ユーザを取得するDAO
 * <br>[解  説] 所属はCMN_BELONGM、マイグループのメンバーはCMN_MY_GROUP_MS
 * <br>[備  考]
 */
public class UserSearchDao extends AbstractDao {

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public UserSearchDao(Connection con) {
        super(con);
    }

    /**
     * <br>[機  能] 所属ユーザの情報をユーザSID順に取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param gpSid グループSID(マイグループの場合はマイグループSID)
     * @param excludes 除外するユーザSID
     * @param usrSid マイグループの所有ユーザSID
     * @param myGroupFlg true:マイグループ
     * @return ユーザ情報一覧
     * @throws SQLException SQL実行時例外
     */
    public List<CmnUsrmInfModel> getBelongUserList(int gpSid, List<Integer> excludes,
            int usrSid, boolean myGroupFlg) throws SQLException {
        List<Object> params = new ArrayList<Object>();
        params.add(gpSid);
        String sql = "select USR_SID, USI_SEI, USI_MEI from CMN_USRM_INF where USR_SID in ";
        if (myGroupFlg) {
            sql += "(select CMN_MY_GROUP_MS.USR_SID from CMN_MY_GROUP_MS, CMN_MY_GROUP"
                + " where CMN_MY_GROUP_MS.MGP_SID = CMN_MY_GROUP.MGP_SID"
                + " and CMN_MY_GROUP.MGP_SID = ? and CMN_MY_GROUP.USR_SID = ?)";
            params.add(usrSid);
        } else {
            sql += "(select USR_SID from CMN_BELONGM where GRP_SID = ?)";
        }
        sql += " and USR_SID not in (" + String.join(", ", Collections.nCopies(excludes.size(), "?"))
            + ") order by USR_SID";
        params.addAll(excludes);
        return _selectList(CmnUsrmInfModel.class, sql, params.toArray());
    }
}
