package jp.eldavel.v2.sch.biz;

import java.sql.Connection;
import java.sql.SQLException;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.eldavel.v2.rsv.biz.RsvScheduleBiz;
import jp.eldavel.v2.sch.dao.SchPriConfDao;
import jp.eldavel.v2.sch.model.SchPriConfModel;

/**
 * <br>[機  能] スケジュールの共通ビジネスロジック
 * <br>[解  説] 表示グループ文字列は グループSID、"M" + マイグループSID、または "L" で始まる表示リスト
 * <br>[備  考]
 */
public class SchCommonBiz {

    /** 表示グループ文字列 表示リストの接頭辞 */
    public static final String DSP_LIST_PREFIX = "L";

    /**
     * <br>[機  能] ユーザのデフォルト表示グループ文字列を取得する
     * <br>[解  説] 個人設定(SCH_PRI_CONF)がない場合は表示リスト
     * <br>[備  考]
     * @param con コネクション
     * @param usrSid ユーザSID
     * @return デフォルト表示グループ文字列
     * @throws SQLException SQL実行時例外
     */
    public String getDispDefaultGroupSidStr(Connection con, int usrSid) throws SQLException {
        SchPriConfModel confMdl = new SchPriConfDao(con).select(usrSid);
        if (confMdl == null || StringUtil.isNullZeroString(confMdl.getSccDspGroup())) {
            return DSP_LIST_PREFIX;
        }
        return confMdl.getSccDspGroup();
    }

    /**
     * <br>[機  能] 表示グループ文字列が表示リストかを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param gpSid 表示グループ文字列
     * @return true:表示リスト
     */
    public static boolean isDspListSid(String gpSid) {
        return gpSid != null && gpSid.startsWith(DSP_LIST_PREFIX);
    }

    /**
     * <br>[機  能] 表示グループ文字列からSIDを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param gpSid 表示グループ文字列
     * @return グループSID(マイグループの場合はマイグループSID) 数値でない場合は-1
     */
    public static int getDspGroupSid(String gpSid) {
        if (RsvScheduleBiz.isMyGroupSid(gpSid)) {
            gpSid = gpSid.substring(1);
        }
        return NullDefault.getInt(gpSid, -1);
    }
}
