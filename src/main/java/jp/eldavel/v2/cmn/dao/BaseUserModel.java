package jp.eldavel.v2.cmn.dao;

import java.io.Serializable;

/**
 * <br>[機  能] ログインユーザの情報(CMN_USRM, CMN_USRM_INF)
 * <br>[解  説] セッションに保持する
 * <br>[備  考]
 */
public class BaseUserModel implements Serializable {

    /** ユーザSID */
    private int usrsid__ = -1;
    /** ログインID */
    private String lgid__ = null;
    /** 姓 */
    private String usisei__ = null;
    /** 名 */
    private String usimei__ = null;
    /** 無効フラグ 1:無効 */
    private int usrUkoFlg__ = 0;
    /** モバイル使用 0:許可 1:不可 */
    private int mblUse__ = 0;

    /**
     * @return usrsid
     */
    public int getUsrsid() {
        return usrsid__;
    }
    /**
     * @param usrsid usrsid
     */
    public void setUsrsid(int usrsid) {
        usrsid__ = usrsid;
    }
    /**
     * @return lgid
     */
    public String getLgid() {
        return lgid__;
    }
    /**
     * @param lgid lgid
     */
    public void setLgid(String lgid) {
        lgid__ = lgid;
    }
    /**
     * @return usisei
     */
    public String getUsisei() {
        return usisei__;
    }
    /**
     * @param usisei usisei
     */
    public void setUsisei(String usisei) {
        usisei__ = usisei;
    }
    /**
     * @return usimei
     */
    public String getUsimei() {
        return usimei__;
    }
    /**
     * @param usimei usimei
     */
    public void setUsimei(String usimei) {
        usimei__ = usimei;
    }
    /**
     * @return usrUkoFlg
     */
    public int getUsrUkoFlg() {
        return usrUkoFlg__;
    }
    /**
     * @param usrUkoFlg usrUkoFlg
     */
    public void setUsrUkoFlg(int usrUkoFlg) {
        usrUkoFlg__ = usrUkoFlg;
    }
    /**
     * @return mblUse
     */
    public int getMblUse() {
        return mblUse__;
    }
    /**
     * @param mblUse mblUse
     */
    public void setMblUse(int mblUse) {
        mblUse__ = mblUse;
    }
}
