package jp.eldavel.v2.cmn.model.base;

/**
 * <br>[機  能] グループマスタ(CMN_GROUPM)のモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class CmnGroupmModel {

    /** グループ名 */
    private String grpName__ = null;

    /**
     * @return grpName
     */
    public String getGrpName() {
        return grpName__;
    }
    /**
     * @param grpName grpName
     */
    public void setGrpName(String grpName) {
        grpName__ = grpName;
    }
}
