package jp.eldavel.v2.wml.smtp.model;

/**
 * <br>[機  能] SMTPで送信するメール
 * <br>[解  説]
 * <br>[備  考]
 */
public class SmtpSendModel {

    /** 差出人 */
    private String from__ = null;
    /** 宛先 */
    private String to__ = null;
    /** CC */
    private String cc__ = null;
    /** BCC */
    private String bcc__ = null;
    /** 件名 */
    private String subject__ = null;
    /** 本文 */
    private String body__ = null;

    /**
     * @return from
     */
    public String getFrom() {
        return from__;
    }
    /**
     * @param from from
     */
    public void setFrom(String from) {
        from__ = from;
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

}
