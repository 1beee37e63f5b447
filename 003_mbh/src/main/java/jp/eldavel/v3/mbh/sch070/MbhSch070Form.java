package jp.eldavel.v3.mbh.sch070;

import jp.eldavel.v3.mbh.sch040.MbhSch040Form;

/**
 * <br>[機  能] 短縮表示スケジュール(登録画面)のアクションフォームクラス
 * <br>[解  説]
 * <br>[備  考]
 *
 */
public class MbhSch070Form extends MbhSch040Form {

    /** グループコンボ表示値 グループ一覧 */
    public static final String GRPCOMBO_VALUE_GRPLIST = "-9";

    /** 対象グループ名 */
    private String sch070GroupName__ = null;

    /**
     * @return sch070GroupName を戻します。
     */
    public String getSch070GroupName() {
        // This stays null unless the biz resolved a plain group with SID 0 or more. "-9" and my
        // groups leave it unset.
        return sch070GroupName__;
    }

    /**
     * @param sch070GroupName 設定する sch070GroupName。
     */
    public void setSch070GroupName(String sch070GroupName) {
        sch070GroupName__ = sch070GroupName;
    }
}
