package jp.eldavel.v3.mbh.wml040;

import java.util.List;

import jp.eldavel.v2.cmn.model.AbstractParamModel;

import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] モバイル WEBメール 送信画面のパラメータ情報
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhWml040ParamModel extends AbstractParamModel {

    /** アカウントSID(一覧で選択中) */
    private int wmlAccount__ = 0;
    /** 送信種別 0:新規 1:返信 2:全員に返信 3:転送 4:一覧から返信 */
    private int wmlSendMode__ = 0;
    /** 元のメール番号 */
    private long wmlMailNum__ = 0;
    /** 送信アカウントSID */
    private int wml040Account__ = 0;
    /** 本文に署名が入っているアカウントSID */
    private int wml040svAccount__ = 0;
    /** 初期表示済みフラグ 1:初期表示済み */
    private int wml040initFlg__ = 0;
    /** 宛先追加先 0:To 1:Cc 2:Bcc */
    private int wml040adrMode__ = 0;
    /** 宛先 */
    private String wml040To__ = null;
    /** CC */
    private String wml040Cc__ = null;
    /** BCC */
    private String wml040Bcc__ = null;
    /** 件名 */
    private String wml040Subject__ = null;
    /** 本文 */
    private String wml040Body__ = null;
    /** 添付ファイルの一時ディレクトリID */
    private String wml040fileTempDirId__ = null;
    /** アカウントコンボ */
    private List<LabelValueBean> accountCombo__ = null;
    /** 添付ファイル一覧 */
    private List<LabelValueBean> wml040FileLabelList__ = null;

    /**
     * @return wmlAccount
     */
    public int getWmlAccount() {
        return wmlAccount__;
    }
    /**
     * @param wmlAccount wmlAccount
     */
    public void setWmlAccount(int wmlAccount) {
        wmlAccount__ = wmlAccount;
    }
    /**
     * @return wmlSendMode
     */
    public int getWmlSendMode() {
        return wmlSendMode__;
    }
    /**
     * @param wmlSendMode wmlSendMode
     */
    public void setWmlSendMode(int wmlSendMode) {
        wmlSendMode__ = wmlSendMode;
    }
    /**
     * @return wmlMailNum
     */
    public long getWmlMailNum() {
        return wmlMailNum__;
    }
    /**
     * @param wmlMailNum wmlMailNum
     */
    public void setWmlMailNum(long wmlMailNum) {
        wmlMailNum__ = wmlMailNum;
    }
    /**
     * @return wml040Account
     */
    public int getWml040Account() {
        return wml040Account__;
    }
    /**
     * @param wml040Account wml040Account
     */
    public void setWml040Account(int wml040Account) {
        wml040Account__ = wml040Account;
    }
    /**
     * @return wml040svAccount
     */
    public int getWml040svAccount() {
        return wml040svAccount__;
    }
    /**
     * @param wml040svAccount wml040svAccount
     */
    public void setWml040svAccount(int wml040svAccount) {
        wml040svAccount__ = wml040svAccount;
    }
    /**
     * @return wml040initFlg
     */
    public int getWml040initFlg() {
        return wml040initFlg__;
    }
    /**
     * @param wml040initFlg wml040initFlg
     */
    public void setWml040initFlg(int wml040initFlg) {
        wml040initFlg__ = wml040initFlg;
    }
    /**
     * @return wml040adrMode
     */
    public int getWml040adrMode() {
        return wml040adrMode__;
    }
    /**
     * @param wml040adrMode wml040adrMode
     */
    public void setWml040adrMode(int wml040adrMode) {
        wml040adrMode__ = wml040adrMode;
    }
    /**
     * @return wml040To
     */
    public String getWml040To() {
        return wml040To__;
    }
    /**
     * @param wml040To wml040To
     */
    public void setWml040To(String wml040To) {
        wml040To__ = wml040To;
    }
    /**
     * @return wml040Cc
     */
    public String getWml040Cc() {
        return wml040Cc__;
    }
    /**
     * @param wml040Cc wml040Cc
     */
    public void setWml040Cc(String wml040Cc) {
        wml040Cc__ = wml040Cc;
    }
    /**
     * @return wml040Bcc
     */
    public String getWml040Bcc() {
        return wml040Bcc__;
    }
    /**
     * @param wml040Bcc wml040Bcc
     */
    public void setWml040Bcc(String wml040Bcc) {
        wml040Bcc__ = wml040Bcc;
    }
    /**
     * @return wml040Subject
     */
    public String getWml040Subject() {
        return wml040Subject__;
    }
    /**
     * @param wml040Subject wml040Subject
     */
    public void setWml040Subject(String wml040Subject) {
        wml040Subject__ = wml040Subject;
    }
    /**
     * @return wml040Body
     */
    public String getWml040Body() {
        return wml040Body__;
    }
    /**
     * @param wml040Body wml040Body
     */
    public void setWml040Body(String wml040Body) {
        wml040Body__ = wml040Body;
    }
    /**
     * @return wml040fileTempDirId
     */
    public String getWml040fileTempDirId() {
        return wml040fileTempDirId__;
    }
    /**
     * @param wml040fileTempDirId wml040fileTempDirId
     */
    public void setWml040fileTempDirId(String wml040fileTempDirId) {
        wml040fileTempDirId__ = wml040fileTempDirId;
    }
    /**
     * @return accountCombo
     */
    public List<LabelValueBean> getAccountCombo() {
        return accountCombo__;
    }
    /**
     * @param accountCombo accountCombo
     */
    public void setAccountCombo(List<LabelValueBean> accountCombo) {
        accountCombo__ = accountCombo;
    }
    /**
     * @return wml040FileLabelList
     */
    public List<LabelValueBean> getWml040FileLabelList() {
        return wml040FileLabelList__;
    }
    /**
     * @param wml040FileLabelList wml040FileLabelList
     */
    public void setWml040FileLabelList(List<LabelValueBean> wml040FileLabelList) {
        wml040FileLabelList__ = wml040FileLabelList;
    }

}
