package jp.eldavel.v3.mbh.sch030;

import jp.eldavel.v2.cmn.model.AbstractParamModel;

/**
 * <br>[機  能] 短縮表示スケジュール(週間画面)のパラメータモデルクラス
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhSch030ParamModel extends AbstractParamModel {

    /** 週間表示の基準日 */
    private String schWeekDate__ = null;

    /**
     * @return schWeekDate
     */
    public String getSchWeekDate() {
        return schWeekDate__;
    }

    /**
     * @param schWeekDate schWeekDate
     */
    public void setSchWeekDate(String schWeekDate) {
        schWeekDate__ = schWeekDate;
    }
}
