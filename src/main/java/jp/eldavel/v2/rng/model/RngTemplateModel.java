package jp.eldavel.v2.rng.model;

/**
 * <br>[機  能] 稟議テンプレート(RNG_TEMPLATE)
 * <br>[解  説] 経路は RNG_TEMPLATE_KEIRO_STEP、入力項目は RNG_TEMPLATE_INPUT_ITEM、サンプルファイルは RNG_TEMPLATE_BIN
 * <br>[備  考]
 */
public class RngTemplateModel {

    /** テンプレートSID */
    private int rtpSid__ = 0;
    /** 種別 1:共有 2:個人 */
    private int rtpType__ = 1;
    /** 個人テンプレートの所有ユーザSID */
    private int usrSid__ = 0;
    /** テンプレート名(稟議のタイトルの初期値) */
    private String rtpTitle__ = null;
    /** 稟議の内容(初期値) */
    private String rtpContent__ = null;
    /** バージョン(更新ごとに増える) */
    private int rtpVer__ = 0;
    /** 仕様バージョン */
    private int rtpSpecVer__ = 0;

    /**
     * @return rtpSid
     */
    public int getRtpSid() {
        return rtpSid__;
    }
    /**
     * @param rtpSid rtpSid
     */
    public void setRtpSid(int rtpSid) {
        rtpSid__ = rtpSid;
    }
    /**
     * @return rtpType
     */
    public int getRtpType() {
        return rtpType__;
    }
    /**
     * @param rtpType rtpType
     */
    public void setRtpType(int rtpType) {
        rtpType__ = rtpType;
    }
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
     * @return rtpTitle
     */
    public String getRtpTitle() {
        return rtpTitle__;
    }
    /**
     * @param rtpTitle rtpTitle
     */
    public void setRtpTitle(String rtpTitle) {
        rtpTitle__ = rtpTitle;
    }
    /**
     * @return rtpContent
     */
    public String getRtpContent() {
        return rtpContent__;
    }
    /**
     * @param rtpContent rtpContent
     */
    public void setRtpContent(String rtpContent) {
        rtpContent__ = rtpContent;
    }
    /**
     * @return rtpVer
     */
    public int getRtpVer() {
        return rtpVer__;
    }
    /**
     * @param rtpVer rtpVer
     */
    public void setRtpVer(int rtpVer) {
        rtpVer__ = rtpVer;
    }
    /**
     * @return rtpSpecVer
     */
    public int getRtpSpecVer() {
        return rtpSpecVer__;
    }
    /**
     * @param rtpSpecVer rtpSpecVer
     */
    public void setRtpSpecVer(int rtpSpecVer) {
        rtpSpecVer__ = rtpSpecVer;
    }
}
