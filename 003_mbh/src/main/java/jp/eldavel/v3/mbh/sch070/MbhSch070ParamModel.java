package jp.eldavel.v3.mbh.sch070;

import jp.eldavel.v3.mbh.sch040.MbhSch040ParamModel;

/**
 * <br>[機  能] 短縮表示スケジュール(登録画面)のパラメータモデルクラス
 * <br>[解  説]
 * <br>[備  考]
 *
 */
public class MbhSch070ParamModel extends MbhSch040ParamModel {

    /** 対象グループ名 */
    private String sch070GroupName__ = null;

    /**
     * @return sch070GroupName を戻します。
     */
    public String getSch070GroupName() {
        // This is set only when the selected target is a plain group with SID 0 or more; otherwise
        // it stays null.
        return sch070GroupName__;
    }

    /**
     * @param sch070GroupName 設定する sch070GroupName。
     */
    public void setSch070GroupName(String sch070GroupName) {
        sch070GroupName__ = sch070GroupName;
    }
}
