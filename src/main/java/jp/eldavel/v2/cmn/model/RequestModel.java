package jp.eldavel.v2.cmn.model;

import java.util.Locale;

import jp.eldavel.v2.cmn.dao.BaseUserModel;

/**
 * <br>[機  能] リクエストの情報(セッションユーザ、ドメイン、リモートアドレス、ロケール)
 * <br>[解  説]
 * <br>[備  考]
 */
public class RequestModel {

    /** セッションユーザ */
    private BaseUserModel smodel__ = null;
    /** ドメイン */
    private String domain__ = null;
    /** リモートアドレス */
    private String remoteAddr__ = null;
    /** ロケール */
    private Locale locale__ = null;

    /**
     * @return smodel
     */
    public BaseUserModel getSmodel() {
        return smodel__;
    }
    /**
     * @param smodel smodel
     */
    public void setSmodel(BaseUserModel smodel) {
        smodel__ = smodel;
    }
    /**
     * @return domain
     */
    public String getDomain() {
        return domain__;
    }
    /**
     * @param domain domain
     */
    public void setDomain(String domain) {
        domain__ = domain;
    }
    /**
     * @return remoteAddr
     */
    public String getRemoteAddr() {
        return remoteAddr__;
    }
    /**
     * @param remoteAddr remoteAddr
     */
    public void setRemoteAddr(String remoteAddr) {
        remoteAddr__ = remoteAddr;
    }
    /**
     * @return locale
     */
    public Locale getLocale() {
        return locale__;
    }
    /**
     * @param locale locale
     */
    public void setLocale(Locale locale) {
        locale__ = locale;
    }
}
