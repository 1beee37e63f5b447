package jp.eldavel.v2.rng.model;

/**
 * <br>[機  能] 稟議(RNG_REQUEST)
 * <br>[解  説] 経路は RNG_KEIRO_STEP、入力項目は RNG_INPUT_ITEM、添付ファイルは RNG_BIN
 * <br>[備  考]
 */
public class RingiRequestModel {

    /** 稟議SID */
    private int rngSid__ = 0;
    /** タイトル */
    private String rngTitle__ = null;
    /** 内容 */
    private String rngContent__ = null;
    /** 申請者ユーザSID */
    private int rngApplicate__ = 0;
    /** 状態 0:草稿 1:申請中 */
    private int rngStatus__ = 0;
    /** テンプレートSID 0:テンプレートなし */
    private int rtpSid__ = 0;
    /** 作成時のテンプレートのバージョン */
    private int rtpVer__ = 0;

    /**
     * @return rngSid
     */
    public int getRngSid() {
        return rngSid__;
    }
    /**
     * @param rngSid rngSid
     */
    public void setRngSid(int rngSid) {
        rngSid__ = rngSid;
    }
    /**
     * @return rngTitle
     */
    public String getRngTitle() {
        return rngTitle__;
    }
    /**
     * @param rngTitle rngTitle
     */
    public void setRngTitle(String rngTitle) {
        rngTitle__ = rngTitle;
    }
    /**
     * @return rngContent
     */
    public String getRngContent() {
        return rngContent__;
    }
    /**
     * @param rngContent rngContent
     */
    public void setRngContent(String rngContent) {
        rngContent__ = rngContent;
    }
    /**
     * @return rngApplicate
     */
    public int getRngApplicate() {
        return rngApplicate__;
    }
    /**
     * @param rngApplicate rngApplicate
     */
    public void setRngApplicate(int rngApplicate) {
        rngApplicate__ = rngApplicate;
    }
    /**
     * @return rngStatus
     */
    public int getRngStatus() {
        return rngStatus__;
    }
    /**
     * @param rngStatus rngStatus
     */
    public void setRngStatus(int rngStatus) {
        rngStatus__ = rngStatus;
    }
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
}
