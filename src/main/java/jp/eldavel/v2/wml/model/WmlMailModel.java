package jp.eldavel.v2.wml.model;

import java.util.List;

import jp.co.sjts.util.date.UDate;

/**
 * <br>[機  能] 保存するメールの情報
 * <br>[解  説]
 * <br>[備  考]
 */
public class WmlMailModel {

    /** メール番号 */
    private long mailNum__ = 0;
    /** アカウントSID */
    private int wacSid__ = 0;
    /** ディレクトリ 1:受信 2:送信済 3:下書き 4:送信予定 */
    private int dirType__ = 0;
    /** 件名 */
    private String subject__ = null;
    /** 差出人 */
    private List<String> from__ = null;
    /** 宛先 */
    private List<String> to__ = null;
    /** CC */
    private List<String> cc__ = null;
    /** BCC */
    private List<String> bcc__ = null;
    /** 本文 */
    private String body__ = null;
    /** 日時 */
    private UDate sdate__ = null;
    /** 送信予定日時 */
    private UDate sendPlanDate__ = null;
    /** 添付ファイルのバイナリSID */
    private List<String> binSids__ = null;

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
     * @return dirType
     */
    public int getDirType() {
        return dirType__;
    }
    /**
     * @param dirType dirType
     */
    public void setDirType(int dirType) {
        dirType__ = dirType;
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
     * @return from
     */
    public List<String> getFrom() {
        return from__;
    }
    /**
     * @param from from
     */
    public void setFrom(List<String> from) {
        from__ = from;
    }
    /**
     * @return to
     */
    public List<String> getTo() {
        return to__;
    }
    /**
     * @param to to
     */
    public void setTo(List<String> to) {
        to__ = to;
    }
    /**
     * @return cc
     */
    public List<String> getCc() {
        return cc__;
    }
    /**
     * @param cc cc
     */
    public void setCc(List<String> cc) {
        cc__ = cc;
    }
    /**
     * @return bcc
     */
    public List<String> getBcc() {
        return bcc__;
    }
    /**
     * @param bcc bcc
     */
    public void setBcc(List<String> bcc) {
        bcc__ = bcc;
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
    public UDate getSdate() {
        return sdate__;
    }
    /**
     * @param sdate sdate
     */
    public void setSdate(UDate sdate) {
        sdate__ = sdate;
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
    /**
     * @return binSids
     */
    public List<String> getBinSids() {
        return binSids__;
    }
    /**
     * @param binSids binSids
     */
    public void setBinSids(List<String> binSids) {
        binSids__ = binSids;
    }

}
