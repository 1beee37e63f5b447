package jp.eldavel.v2.rsv.biz;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.eldavel.v2.cmn.biz.GroupBiz;
import jp.eldavel.v2.cmn.dao.GroupModel;
import jp.eldavel.v2.cmn.dao.base.CmnMyGroupDao;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.cmn.model.base.CmnMyGroupModel;
import jp.eldavel.v2.rsv.model.other.ExtendedLabelValueModel;
import jp.eldavel.v2.sch.biz.SchCommonBiz;

/**
 * <br>[機  能] 施設予約からスケジュールを扱うビジネスロジック
 * <br>[解  説] 表示グループ文字列は グループSID、または "M" + マイグループSID
 * <br>[備  考]
 */
public class RsvScheduleBiz {

    /**
     * <br>[機  能] 表示グループ文字列がマイグループかを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param gpSid 表示グループ文字列
     * @return true:マイグループ
     */
    public static boolean isMyGroupSid(String gpSid) {
        return gpSid != null && gpSid.startsWith("M");
    }

    /**
     * <br>[機  能] 表示グループ文字列からSIDを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param gpSid 表示グループ文字列
     * @return グループSID(マイグループの場合はマイグループSID)
     */
    public static int getDspGroupSid(String gpSid) {
        return SchCommonBiz.getDspGroupSid(gpSid);
    }

    /**
     * <br>[機  能] スケジュールのグループコンボ(マイグループ、グループの順)を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     * @param reqMdl リクエスト情報(この部品では使用しない)
     * @param usrSid ユーザSID
     * @param dspFlg 表示区分(この部品では使用しない)
     * @return グループコンボ
     * @throws SQLException SQL実行時例外
     */
    public List<ExtendedLabelValueModel> getGroupLabelForSchedule(Connection con,
            RequestModel reqMdl, int usrSid, boolean dspFlg) throws SQLException {
        List<ExtendedLabelValueModel> labelList = new ArrayList<ExtendedLabelValueModel>();
        for (CmnMyGroupModel cmgMdl : new CmnMyGroupDao(con).getMyGroupList(usrSid)) {
            labelList.add(new ExtendedLabelValueModel(
                    cmgMdl.getMgpName(), "M" + cmgMdl.getMgpSid()));
        }
        for (GroupModel grpMdl : new GroupBiz().getGroupCombList(con)) {
            labelList.add(new ExtendedLabelValueModel(
                    grpMdl.getGroupName(), String.valueOf(grpMdl.getGroupSid())));
        }
        return labelList;
    }
}
