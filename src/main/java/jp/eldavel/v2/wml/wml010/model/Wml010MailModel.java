package jp.eldavel.v2.wml.wml010.model;

import java.sql.Timestamp;

/**
 * <br>[機  能] メール一覧のメール情報
 * <br>[解  説]
 * <br>[備  考]
 */
public class Wml010MailModel {

    /** メール番号 */
    private long mailNum__ = 0;
    /** 件名 */
    private String subject__ = null;
    /** 差出人 */
    private String fromAddress__ = null;
    /** 宛先(カンマ区切り) */
    private String toAddress__ = null;
    /** CC(カンマ区切り) */
    private String ccAddress__ = null;
    /** 本文 */
    private String body__ = null;
    /** 日時 */
    private Timestamp sdate__ = null;
    /** 添付ファイルのバイナリSID(カンマ区切り) */
    private String binSids__ = null;

    /**
     * @return mailNum
     */
    public long getMailNum() {
        return mailNum__;
    }
    /**
     * @param mailNum mailNum
     */
    public void setMailNum(long mailNum) {
        mailNum__ = mailNum;
    }
    /**
     * @return subject
     */
    public String getSubject() {
        return subject__;
    }
    /**
     * @param subject subject
     */
    public void setSubject(String subject) {
        subject__ = subject;
    }
    /**
     * @return fromAddress
     */
    public String getFromAddress() {
        return fromAddress__;
    }
    /**
     * @param fromAddress fromAddress
     */
    public void setFromAddress(String fromAddress) {
        fromAddress__ = fromAddress;
    }
    /**
     * @return toAddress
     */
    public String getToAddress() {
        return toAddress__;
    }
    /**
     * @param toAddress toAddress
     */
    public void setToAddress(String toAddress) {
        toAddress__ = toAddress;
    }
    /**
     * @return ccAddress
     */
    public String getCcAddress() {
        return ccAddress__;
    }
    /**
     * @param ccAddress ccAddress
     */
    public void setCcAddress(String ccAddress) {
        ccAddress__ = ccAddress;
    }
    /**
     * @return body
     */
    public String getBody() {
        return body__;
    }
    /**
     * @param body body
     */
    public void setBody(String body) {
        body__ = body;
    }
    /**
     * @return sdate
     */
    public Timestamp getSdate() {
        return sdate__;
    }
    /**
     * @param sdate sdate
     */
    public void setSdate(Timestamp sdate) {
        sdate__ = sdate;
    }
    /**
     * @return binSids
     */
    public String getBinSids() {
        return binSids__;
    }
    /**
     * @param binSids binSids
     */
    public void setBinSids(String binSids) {
        binSids__ = binSids;
    }

}
