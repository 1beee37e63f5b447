package jp.eldavel.v2.cmn.model.base;

import java.sql.Timestamp;

/**
 * <br>[機  能] ワンタイムパスワードトークン(CMN_OTP_TOKEN)のモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class CmnOtpTokenModel {

    /** ユーザSID */
    private int usrSid__ = 0;

    /** ワンタイムパスワード */
    private String cotPass__ = null;

    /** 送信先アドレス */
    private String cotSendTo__ = null;

    /** 認証失敗回数 */
    private int cotTryCount__ = 0;

    /** 有効期限 */
    private Timestamp cotLimitDate__ = null;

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
     * @return cotPass
     */
    public String getCotPass() {
        return cotPass__;
    }
    /**
     * @param cotPass cotPass
     */
    public void setCotPass(String cotPass) {
        cotPass__ = cotPass;
    }

    /**
     * @return cotSendTo
     */
    public String getCotSendTo() {
        return cotSendTo__;
    }
    /**
     * @param cotSendTo cotSendTo
     */
    public void setCotSendTo(String cotSendTo) {
        cotSendTo__ = cotSendTo;
    }

    /**
     * @return cotTryCount
     */
    public int getCotTryCount() {
        return cotTryCount__;
    }
    /**
     * @param cotTryCount cotTryCount
     */
    public void setCotTryCount(int cotTryCount) {
        cotTryCount__ = cotTryCount;
    }

    /**
     * @return cotLimitDate
     */
    public Timestamp getCotLimitDate() {
        return cotLimitDate__;
    }
    /**
     * @param cotLimitDate cotLimitDate
     */
    public void setCotLimitDate(Timestamp cotLimitDate) {
        cotLimitDate__ = cotLimitDate;
    }
}
