package jp.eldavel.v2.cmn.model.base;

/**
 * <br>[機  能] ユーザ情報(CMN_USRM_INF)のモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class CmnUsrmInfModel {

    /** ユーザSID */
    private int usrSid__ = 0;

    /** 姓 */
    private String usiSei__ = null;

    /** 名 */
    private String usiMei__ = null;

    /** メールアドレス1 */
    private String usiMail1__ = null;

    /** メールアドレス1公開フラグ 0:公開 */
    private int usiMail1Kf__ = 0;

    /** メールアドレス2 */
    private String usiMail2__ = null;

    /** メールアドレス2公開フラグ 0:公開 */
    private int usiMail2Kf__ = 0;

    /** メールアドレス3 */
    private String usiMail3__ = null;

    /** メールアドレス3公開フラグ 0:公開 */
    private int usiMail3Kf__ = 0;

    /** 携帯固体識別番号制御 1:制御する */
    private int usiNumCont__ = 0;

    /** 携帯固体識別番号自動登録 1:自動登録 */
    private int usiNumAutadd__ = 0;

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
     * @return usiSei
     */
    public String getUsiSei() {
        return usiSei__;
    }
    /**
     * @param usiSei usiSei
     */
    public void setUsiSei(String usiSei) {
        usiSei__ = usiSei;
    }

    /**
     * @return usiMei
     */
    public String getUsiMei() {
        return usiMei__;
    }
    /**
     * @param usiMei usiMei
     */
    public void setUsiMei(String usiMei) {
        usiMei__ = usiMei;
    }

    /**
     * @return usiMail1
     */
    public String getUsiMail1() {
        return usiMail1__;
    }
    /**
     * @param usiMail1 usiMail1
     */
    public void setUsiMail1(String usiMail1) {
        usiMail1__ = usiMail1;
    }

    /**
     * @return usiMail1Kf
     */
    public int getUsiMail1Kf() {
        return usiMail1Kf__;
    }
    /**
     * @param usiMail1Kf usiMail1Kf
     */
    public void setUsiMail1Kf(int usiMail1Kf) {
        usiMail1Kf__ = usiMail1Kf;
    }

    /**
     * @return usiMail2
     */
    public String getUsiMail2() {
        return usiMail2__;
    }
    /**
     * @param usiMail2 usiMail2
     */
    public void setUsiMail2(String usiMail2) {
        usiMail2__ = usiMail2;
    }

    /**
     * @return usiMail2Kf
     */
    public int getUsiMail2Kf() {
        return usiMail2Kf__;
    }
    /**
     * @param usiMail2Kf usiMail2Kf
     */
    public void setUsiMail2Kf(int usiMail2Kf) {
        usiMail2Kf__ = usiMail2Kf;
    }

    /**
     * @return usiMail3
     */
    public String getUsiMail3() {
        return usiMail3__;
    }
    /**
     * @param usiMail3 usiMail3
     */
    public void setUsiMail3(String usiMail3) {
        usiMail3__ = usiMail3;
    }

    /**
     * @return usiMail3Kf
     */
    public int getUsiMail3Kf() {
        return usiMail3Kf__;
    }
    /**
     * @param usiMail3Kf usiMail3Kf
     */
    public void setUsiMail3Kf(int usiMail3Kf) {
        usiMail3Kf__ = usiMail3Kf;
    }

    /**
     * @return usiNumCont
     */
    public int getUsiNumCont() {
        return usiNumCont__;
    }
    /**
     * @param usiNumCont usiNumCont
     */
    public void setUsiNumCont(int usiNumCont) {
        usiNumCont__ = usiNumCont;
    }

    /**
     * @return usiNumAutadd
     */
    public int getUsiNumAutadd() {
        return usiNumAutadd__;
    }
    /**
     * @param usiNumAutadd usiNumAutadd
     */
    public void setUsiNumAutadd(int usiNumAutadd) {
        usiNumAutadd__ = usiNumAutadd;
    }
}
