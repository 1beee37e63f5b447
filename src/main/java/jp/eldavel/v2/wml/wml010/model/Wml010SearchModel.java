package jp.eldavel.v2.wml.wml010.model;

/**
 * <br>[機  能] メール一覧の検索条件
 * <br>[解  説]
 * <br>[備  考]
 */
public class Wml010SearchModel {

    /** アカウントSID */
    private int accountSid__ = 0;
    /** メール番号 */
    private long mailNum__ = 0;
    /** ソートキー */
    private int sortKey__ = 0;
    /** 並び順 1:降順 */
    private int order__ = 0;
    /** 開始位置(1から) */
    private int start__ = 1;
    /** 最大件数 */
    private int maxCount__ = 0;

    /**
     * @return accountSid
     */
    public int getAccountSid() {
        return accountSid__;
    }
    /**
     * @param accountSid accountSid
     */
    public void setAccountSid(int accountSid) {
        accountSid__ = accountSid;
    }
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
     * @param sortKey sortKey
     */
    public void setSortKey(int sortKey) {
        sortKey__ = sortKey;
    }
    /**
     * @return order
     */
    public int getOrder() {
        return order__;
    }
    /**
     * @param order order
     */
    public void setOrder(int order) {
        order__ = order;
    }
    /**
     * @return start
     */
    public int getStart() {
        return start__;
    }
    /**
     * @param start start
     */
    public void setStart(int start) {
        start__ = start;
    }
    /**
     * @return maxCount
     */
    public int getMaxCount() {
        return maxCount__;
    }
    /**
     * @param maxCount maxCount
     */
    public void setMaxCount(int maxCount) {
        maxCount__ = maxCount;
    }

}
