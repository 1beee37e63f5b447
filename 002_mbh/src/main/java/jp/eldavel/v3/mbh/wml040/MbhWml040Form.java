package jp.eldavel.v3.mbh.wml040;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

import jp.co.sjts.util.StringUtil;
import jp.eldavel.v2.cmn.GSContext;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.struts.msg.GsMessage;
import jp.eldavel.v2.wml.biz.WmlBiz;
import jp.eldavel.v2.wml.dao.base.WmlAccountDao;
import jp.eldavel.v2.wml.model.base.WmlAccountModel;
import jp.eldavel.v3.mbh.AbstractMobileForm;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] モバイル WEBメール 送信画面のフォーム
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhWml040Form extends AbstractMobileForm {

    /** ディレクトリ(一覧で選択中) */
    private int wmlDirectory__ = 0;
    /** ラベル(一覧で選択中) */
    private int wmlLabel__ = 0;
    /** 一覧のページ */
    private int wml020selectPage__ = 0;
    /** 宛先に追加するユーザ(wml040Usr_ユーザSID) */
    private String id__ = null;
    /** 宛先に追加するアドレス帳(wml040AdUsr_アドレスSID) */
    private String adId__ = null;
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
    /** 添付ファイル */
    private List<FormFile> wml040file__ = new ArrayList<FormFile>();

    /**
     * @return wmlDirectory
     */
    public int getWmlDirectory() {
        return wmlDirectory__;
    }
    /**
     * @param wmlDirectory wmlDirectory
     */
    public void setWmlDirectory(int wmlDirectory) {
        wmlDirectory__ = wmlDirectory;
    }
    /**
     * @return wmlLabel
     */
    public int getWmlLabel() {
        return wmlLabel__;
    }
    /**
     * @param wmlLabel wmlLabel
     */
    public void setWmlLabel(int wmlLabel) {
        wmlLabel__ = wmlLabel;
    }
    /**
     * @return wml020selectPage
     */
    public int getWml020selectPage() {
        return wml020selectPage__;
    }
    /**
     * @param wml020selectPage wml020selectPage
     */
    public void setWml020selectPage(int wml020selectPage) {
        wml020selectPage__ = wml020selectPage;
    }
    /**
     * @return id
     */
    public String getId() {
        return id__;
    }
    /**
     * @param id id
     */
    public void setId(String id) {
        id__ = id;
    }
    /**
     * @return adId
     */
    public String getAdId() {
        return adId__;
    }
    /**
     * @param adId adId
     */
    public void setAdId(String adId) {
        adId__ = adId;
    }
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

    /**
     * @return 添付ファイル(アップロードされたファイルのリスト)
     */
    public Object getWml040fileForm() {
        return wml040file__;
    }
    /**
     * @param wml040file 添付ファイル(文字列の場合は無視する)
     */
    @SuppressWarnings("unchecked")
    public void setWml040fileForm(Object wml040file) {
        if (!(wml040file instanceof String)) {
            wml040file__ = (List<FormFile>) wml040file;
        }
    }
    /**
     * @param index インデックス
     * @return 添付ファイル
     */
    public FormFile getWml040file(int index) {
        return index < wml040file__.size() ? wml040file__.get(index) : null;
    }
    /**
     * @param index インデックス
     * @param file 添付ファイル
     */
    public void setWml040file(int index, FormFile file) {
        while (wml040file__.size() <= index) {
            wml040file__.add(null);
        }
        wml040file__.set(index, file);
    }

    /**
     * <br>[機  能] 送信・下書き保存の入力チェックを行う
     * <br>[解  説] 送信アカウントがユーザの使用できるアカウントか、宛先(送信時は必須)・CC・BCCが
     *              メールアドレスの形式か、本文が上限の文字数以内かを確認する
     * <br>[備  考]
     * @param con コネクション
     * @param gsContext 共有情報
     * @param usrSid ユーザSID
     * @param appRoot アプリケーションルートパス
     * @param tempDir 添付ファイルの一時ディレクトリ
     * @param reqMdl リクエスト情報
     * @param mode 0:送信 1:下書き
     * @return エラー
     * @throws Exception 実行時例外
     */
    public ActionErrors validateCheck(Connection con, GSContext gsContext, int usrSid,
            String appRoot, String tempDir, RequestModel reqMdl, int mode) throws Exception {
        ActionErrors errors = new ActionErrors();
        GsMessage gsMsg = new GsMessage(reqMdl);
        boolean usable = false;
        for (WmlAccountModel account : new WmlAccountDao(con).getAccountList(usrSid)) {
            usable |= account.getWacSid() == wml040Account__;
        }
        if (!usable) {
            errors.add("wml040Account", new ActionMessage("wml.error.account"));
        }
        if (mode == 0 && StringUtil.isNullZeroStringSpace(wml040To__)) {
            errors.add("wml040To", new ActionMessage("error.input.required.text",
                    gsMsg.getMessage("wml.to")));
        }
        String[][] addresses = {{"wml040To", wml040To__, "wml.to"},
            {"wml040Cc", wml040Cc__, "wml.cc"}, {"wml040Bcc", wml040Bcc__, "wml.bcc"}};
        for (String[] address : addresses) {
            if (!StringUtil.isNullZeroStringSpace(address[1]) && !__isAddress(address[1])) {
                errors.add(address[0], new ActionMessage("error.input.format.text",
                        gsMsg.getMessage(address[2])));
            }
        }
        int limit = WmlBiz.getBodyLimitLength(appRoot);
        if (wml040Body__ != null && wml040Body__.length() > limit) {
            errors.add("wml040Body", new ActionMessage("error.input.length.text",
                    gsMsg.getMessage("wml.body"), limit));
        }
        return errors;
    }

    /**
     * <br>[機  能] カンマ区切りのメールアドレスが全て正しい形式かを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param address メールアドレス
     * @return true:正しい形式
     */
    private static boolean __isAddress(String address) {
        try {
            for (InternetAddress addr : InternetAddress.parse(address, true)) {
                if (addr.getAddress().indexOf('@') <= 0) {
                    return false;
                }
            }
            return true;
        } catch (AddressException e) {
            return false;
        }
    }

}
