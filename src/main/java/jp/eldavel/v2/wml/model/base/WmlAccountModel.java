package jp.eldavel.v2.wml.model.base;

/**
 * <br>[機  能] WEBメールアカウント(WML_ACCOUNT)のモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class WmlAccountModel {

    /** アカウントSID */
    private int wacSid__ = 0;
    /** アカウント名 */
    private String wacName__ = null;
    /** メールアドレス */
    private String wacAddress__ = null;
    /** 署名 */
    private String wacSign__ = null;
    /** SMTPサーバ */
    private String wacSmtpUrl__ = null;
    /** SMTPポート */
    private int wacSmtpPort__ = 25;
    /** 送信を遅らせる分数 0:即時送信 */
    private int wacTimesentMinute__ = 0;

    /**
     * @return wacSid
     */
    public int getWacSid() {
        return wacSid__;
    }
    /**
     * @param wacSid wacSid
     */
    public void setWacSid(int wacSid) {
        wacSid__ = wacSid;
    }
    /**
     * @return wacName
     */
    public String getWacName() {
        return wacName__;
    }
    /**
     * @param wacName wacName
     */
    public void setWacName(String wacName) {
        wacName__ = wacName;
    }
    /**
     * @return wacAddress
     */
    public String getWacAddress() {
        return wacAddress__;
    }
    /**
     * @param wacAddress wacAddress
     */
    public void setWacAddress(String wacAddress) {
        wacAddress__ = wacAddress;
    }
    /**
     * @return wacSign
     */
    public String getWacSign() {
        return wacSign__;
    }
    /**
     * @param wacSign wacSign
     */
    public void setWacSign(String wacSign) {
        wacSign__ = wacSign;
    }
    /**
     * @return wacSmtpUrl
     */
    public String getWacSmtpUrl() {
        return wacSmtpUrl__;
    }
    /**
     * @param wacSmtpUrl wacSmtpUrl
     */
    public void setWacSmtpUrl(String wacSmtpUrl) {
        wacSmtpUrl__ = wacSmtpUrl;
    }
    /**
     * @return wacSmtpPort
     */
    public int getWacSmtpPort() {
        return wacSmtpPort__;
    }
    /**
     * @param wacSmtpPort wacSmtpPort
     */
    public void setWacSmtpPort(int wacSmtpPort) {
        wacSmtpPort__ = wacSmtpPort;
    }
    /**
     * @return wacTimesentMinute
     */
    public int getWacTimesentMinute() {
        return wacTimesentMinute__;
    }
    /**
     * @param wacTimesentMinute wacTimesentMinute
     */
    public void setWacTimesentMinute(int wacTimesentMinute) {
        wacTimesentMinute__ = wacTimesentMinute;
    }

}
