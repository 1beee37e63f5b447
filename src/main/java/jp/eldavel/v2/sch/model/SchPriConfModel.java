package jp.eldavel.v2.sch.model;

/**
 * <br>[機  能] スケジュール個人設定(SCH_PRI_CONF)のモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class SchPriConfModel {

    /** デフォルト表示グループ(グループSID、M+マイグループSID、L+表示リスト) */
    private String sccDspGroup__ = null;

    /**
     * @return sccDspGroup
     */
    public String getSccDspGroup() {
        return sccDspGroup__;
    }
    /**
     * @param sccDspGroup sccDspGroup
     */
    public void setSccDspGroup(String sccDspGroup) {
        sccDspGroup__ = sccDspGroup;
    }
}
