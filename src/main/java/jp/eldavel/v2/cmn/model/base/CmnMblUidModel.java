package jp.eldavel.v2.cmn.model.base;

/**
 * <br>[機  能] 携帯固体識別番号(CMN_MBL_UID)のモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class CmnMblUidModel {

    /** ユーザSID */
    private int usrSid__ = 0;

    /** 固体識別番号1 */
    private String cmuUid1__ = null;

    /** 固体識別番号2 */
    private String cmuUid2__ = null;

    /** 固体識別番号3 */
    private String cmuUid3__ = null;

    /**
     * @return usrSid
     */
    public int getUsrSid() {
        return usrSid__;
    }
    /**
     * @param usrSid usrSid
     */
    public void setUsrSid(int usrSid) {
        usrSid__ = usrSid;
    }

    /**
     * @return cmuUid1
     */
    public String getCmuUid1() {
        return cmuUid1__;
    }
    /**
     * @param cmuUid1 cmuUid1
     */
    public void setCmuUid1(String cmuUid1) {
        cmuUid1__ = cmuUid1;
    }

    /**
     * @return cmuUid2
     */
    public String getCmuUid2() {
        return cmuUid2__;
    }
    /**
     * @param cmuUid2 cmuUid2
     */
    public void setCmuUid2(String cmuUid2) {
        cmuUid2__ = cmuUid2;
    }

    /**
     * @return cmuUid3
     */
    public String getCmuUid3() {
        return cmuUid3__;
    }
    /**
     * @param cmuUid3 cmuUid3
     */
    public void setCmuUid3(String cmuUid3) {
        cmuUid3__ = cmuUid3;
    }
}
