package jp.eldavel.v2.cmn.model.base;

/**
 * <br>[機  能] マイグループ(CMN_MY_GROUP)のモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class CmnMyGroupModel {

    /** マイグループSID */
    private int mgpSid__ = 0;
    /** マイグループ名 */
    private String mgpName__ = null;

    /**
     * @return mgpSid
     */
    public int getMgpSid() {
        return mgpSid__;
    }
    /**
     * @param mgpSid mgpSid
     */
    public void setMgpSid(int mgpSid) {
        mgpSid__ = mgpSid;
    }
    /**
     * @return mgpName
     */
    public String getMgpName() {
        return mgpName__;
    }
    /**
     * @param mgpName mgpName
     */
    public void setMgpName(String mgpName) {
        mgpName__ = mgpName;
    }
}
