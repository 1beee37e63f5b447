package jp.eldavel.v2.wml.wml010.model;

import jp.co.sjts.util.date.UDate;

/**
 * <br>[機  能] 送信メールの情報
 * <br>[解  説]
 * <br>[備  考]
 */
public class Wml010SendMailModel {

    /** アカウントSID */
    private int wacSid__ = 0;
    /** HTMLメール */
    private boolean htmlMail__ = false;
    /** 件名 */
    private String subject__ = null;
    /** 宛先 */
    private String to__ = null;
    /** CC */
    private String cc__ = null;
    /** BCC */
    private String bcc__ = null;
    /** 本文 */
    private String content__ = null;
    /** 送信種別 0:新規 1:返信 2:全員に返信 3:転送 4:一覧から返信 */
    private int sendMailType__ = 0;
    /** 元のメール番号 */
    private long sendMessageNum__ = 0;
    /** 送信を遅らせる */
    private boolean timeSent__ = false;
    /** 送信予定日時 */
    private UDate sendPlanDate__ = null;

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
     * @param htmlMail htmlMail
     */
    public void setHtmlMail(boolean htmlMail) {
        htmlMail__ = htmlMail;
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
     * @return to
     */
    public String getTo() {
        return to__;
    }
    /**
     * @param to to
     */
    public void setTo(String to) {
        to__ = to;
    }
    /**
     * @return cc
     */
    public String getCc() {
        return cc__;
    }
    /**
     * @param cc cc
     */
    public void setCc(String cc) {
        cc__ = cc;
    }
    /**
     * @return bcc
     */
    public String getBcc() {
        return bcc__;
    }
    /**
     * @param bcc bcc
     */
    public void setBcc(String bcc) {
        bcc__ = bcc;
    }
    /**
     * @return content
     */
    public String getContent() {
        return content__;
    }
    /**
     * @param content content
     */
    public void setContent(String content) {
        content__ = content;
    }
    /**
     * @param sendMailType sendMailType
     */
    public void setSendMailType(int sendMailType) {
        sendMailType__ = sendMailType;
    }
    /**
     * @param sendMessageNum sendMessageNum
     */
    public void setSendMessageNum(long sendMessageNum) {
        sendMessageNum__ = sendMessageNum;
    }
    /**
     * @return timeSent
     */
    public boolean isTimeSent() {
        return timeSent__;
    }
    /**
     * @param timeSent timeSent
     */
    public void setTimeSent(boolean timeSent) {
        timeSent__ = timeSent;
    }
    /**
     * @return sendPlanDate
     */
    public UDate getSendPlanDate() {
        return sendPlanDate__;
    }
    /**
     * @param sendPlanDate sendPlanDate
     */
    public void setSendPlanDate(UDate sendPlanDate) {
        sendPlanDate__ = sendPlanDate;
    }

}
