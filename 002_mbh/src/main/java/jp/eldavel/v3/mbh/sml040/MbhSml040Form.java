/*
 * Holds the mobile short-mail compose screen's values between requests and checks them before a
 * send or a draft save. Struts fills the recipient SID arrays, title and body through the setters,
 * and fills attachments one slot at a time through the indexed setSml040file. validateCheck040
 * reads those fields, gets the body length limit from MbhSml040Biz, and returns every error it
 * found. The To/Cc/Bcc name lists and temp-file labels are only stored and returned here.
 */
package jp.eldavel.v3.mbh.sml040;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.struts.msg.GsMessage;
import jp.eldavel.v2.usr.model.UsrLabelValueBean;
import jp.eldavel.v3.mbh.AbstractMobileForm;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] モバイル ショートメール 新規作成画面のフォーム
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhSml040Form extends AbstractMobileForm {

    /** 件名の最大文字数 */
    public static final int MAXLEN_TITLE = 100;

    /** 選択されたユーザSID */
    private String id__ = null;
    /** 一覧画面の処理モード */
    private String sml010ProcMode__ = "";
    /** 作成画面の処理モード */
    private String sml040ProcMode__ = "";
    /** 宛先選択モード 0:To 1:Cc 2:Bcc */
    private int sml040SelectMode__ = 0;
    /** 削除する宛先ユーザSID */
    private String sml040DelUsrId__ = null;
    /** 削除済み宛先のメッセージ */
    private String sml030AtesakiDeletedMessage__ = null;
    /** 宛先(To)ユーザSID */
    private String[] sml040userSid__ = null;
    /** 宛先(Cc)ユーザSID */
    private String[] sml040userSidCc__ = null;
    /** 宛先(Bcc)ユーザSID */
    private String[] sml040userSidBcc__ = null;
    /** 件名 */
    private String sml040Title__ = null;
    /** 本文 */
    private String sml040Body__ = null;
    /** 本文の最大文字数 -100:設定ファイルを開けない -101:読み込めない */
    private int sml040MailBodyLimit__ = 0;
    /** 宛先(To)の氏名 */
    private List<UsrLabelValueBean> sml040AtesakiList__ = new ArrayList<UsrLabelValueBean>();
    /** 宛先(Cc)の氏名 */
    private List<UsrLabelValueBean> sml040CcList__ = new ArrayList<UsrLabelValueBean>();
    /** 宛先(Bcc)の氏名 */
    private List<UsrLabelValueBean> sml040BccList__ = new ArrayList<UsrLabelValueBean>();
    /** 一時ディレクトリのファイル */
    private List<LabelValueBean> sml040FileLabelList__ = new ArrayList<LabelValueBean>();
    /** 添付ファイル */
    private List<FormFile> sml040file__ = new ArrayList<FormFile>();

    /**
     * <br>[機  能] 入力チェックを行う
     * <br>[解  説] 送信は宛先(To)と件名が必須。件名は{@link #MAXLEN_TITLE}文字、本文は設定ファイルの文字数まで
     * <br>[備  考]
     * @param mode 1:送信 2:下書き保存
     * @param con コネクション
     * @param reqMdl リクエスト情報
     * @param appRoot アプリケーションルートパス
     * @return エラー
     */
    public ActionErrors validateCheck040(int mode, Connection con, RequestModel reqMdl,
            String appRoot) {
        // Errors accumulate instead of returning early, so one call reports every failing field;
        // an empty ActionErrors means the input passes.
        ActionErrors errors = new ActionErrors();
        GsMessage gsMsg = new GsMessage(reqMdl);
        // Only mode 1 (send) needs a To recipient; a draft (mode 2) may have none. A null array
        // and a zero-length array both count as missing. Cc and Bcc are never checked here.
        if (mode == 1 && (sml040userSid__ == null || sml040userSid__.length == 0)) {
            errors.add("sml040userSid", new ActionMessage("error.select.required.text",
                    gsMsg.getMessage("sml.atesaki")));
        }
        String title = gsMsg.getMessage("cmn.subject");
        // For a send, a title that is null, empty or only spaces fails as missing. Because of the
        // else, a missing title never also gets a length error.
        if (mode == 1 && StringUtil.isNullZeroStringSpace(sml040Title__)) {
            errors.add("sml040Title", new ActionMessage("error.input.required.text", title));
        } else if (sml040Title__ != null && sml040Title__.length() > MAXLEN_TITLE) {
            errors.add("sml040Title", new ActionMessage("error.input.length.text", title,
                    String.valueOf(MAXLEN_TITLE)));
        }
        //設定ファイルを読めない場合(-100, -101)は常にエラー
        int bodyLimit = new MbhSml040Biz(reqMdl).getMailBodyLimit(appRoot);
        // A null body counts as length 0. Example: with a limit of 1000, a 1001-character body
        // fails and the message shows 1000; with -100, even an empty body fails (0 > -100) and the
        // message shows -100 as the limit.
        if (NullDefault.getString(sml040Body__, "").length() > bodyLimit) {
            errors.add("sml040Body", new ActionMessage("error.input.length.text",
                    gsMsg.getMessage("cmn.body"), String.valueOf(bodyLimit)));
        }
        // The caller gets a fresh ActionErrors on each call, so errors from an earlier call never
        // carry over.
        return errors;
    }

    /** @return id */
    public String getId() {
        return id__;
    }
    /** @param id id */
    public void setId(String id) {
        id__ = id;
    }
    /** @return sml010ProcMode */
    public String getSml010ProcMode() {
        return sml010ProcMode__;
    }
    /** @param sml010ProcMode sml010ProcMode */
    public void setSml010ProcMode(String sml010ProcMode) {
        sml010ProcMode__ = sml010ProcMode;
    }
    /** @return sml040ProcMode */
    public String getSml040ProcMode() {
        return sml040ProcMode__;
    }
    /** @param sml040ProcMode sml040ProcMode */
    public void setSml040ProcMode(String sml040ProcMode) {
        sml040ProcMode__ = sml040ProcMode;
    }
    /** @return sml040SelectMode */
    public int getSml040SelectMode() {
        return sml040SelectMode__;
    }
    /** @param sml040SelectMode sml040SelectMode */
    public void setSml040SelectMode(int sml040SelectMode) {
        sml040SelectMode__ = sml040SelectMode;
    }
    /** @return sml040DelUsrId */
    public String getSml040DelUsrId() {
        return sml040DelUsrId__;
    }
    /** @param sml040DelUsrId sml040DelUsrId */
    public void setSml040DelUsrId(String sml040DelUsrId) {
        sml040DelUsrId__ = sml040DelUsrId;
    }
    /** @return sml030AtesakiDeletedMessage */
    public String getSml030AtesakiDeletedMessage() {
        return sml030AtesakiDeletedMessage__;
    }
    /** @param sml030AtesakiDeletedMessage sml030AtesakiDeletedMessage */
    public void setSml030AtesakiDeletedMessage(String sml030AtesakiDeletedMessage) {
        sml030AtesakiDeletedMessage__ = sml030AtesakiDeletedMessage;
    }
    /** @return sml040userSid */
    public String[] getSml040userSid() {
        // Returns the held array itself, not a copy, and it stays null until Struts or a caller
        // sets it.
        return sml040userSid__;
    }
    /** @param sml040userSid sml040userSid */
    public void setSml040userSid(String[] sml040userSid) {
        sml040userSid__ = sml040userSid;
    }
    /** @return sml040userSidCc */
    public String[] getSml040userSidCc() {
        return sml040userSidCc__;
    }
    /** @param sml040userSidCc sml040userSidCc */
    public void setSml040userSidCc(String[] sml040userSidCc) {
        sml040userSidCc__ = sml040userSidCc;
    }
    /** @return sml040userSidBcc */
    public String[] getSml040userSidBcc() {
        return sml040userSidBcc__;
    }
    /** @param sml040userSidBcc sml040userSidBcc */
    public void setSml040userSidBcc(String[] sml040userSidBcc) {
        sml040userSidBcc__ = sml040userSidBcc;
    }
    /** @return sml040Title */
    public String getSml040Title() {
        return sml040Title__;
    }
    /** @param sml040Title sml040Title */
    public void setSml040Title(String sml040Title) {
        sml040Title__ = sml040Title;
    }
    /** @return sml040Body */
    public String getSml040Body() {
        return sml040Body__;
    }
    /** @param sml040Body sml040Body */
    public void setSml040Body(String sml040Body) {
        sml040Body__ = sml040Body;
    }
    /** @return sml040MailBodyLimit */
    public int getSml040MailBodyLimit() {
        // validateCheck040 does not read this field; it asks MbhSml040Biz for the limit each time,
        // so setting this value changes only what is stored.
        return sml040MailBodyLimit__;
    }
    /** @param sml040MailBodyLimit sml040MailBodyLimit */
    public void setSml040MailBodyLimit(int sml040MailBodyLimit) {
        sml040MailBodyLimit__ = sml040MailBodyLimit;
    }
    /** @return sml040AtesakiList */
    public List<UsrLabelValueBean> getSml040AtesakiList() {
        return sml040AtesakiList__;
    }
    /** @param sml040AtesakiList sml040AtesakiList */
    public void setSml040AtesakiList(List<UsrLabelValueBean> sml040AtesakiList) {
        // Stores the caller's list reference as is, so later changes the caller makes to that list
        // show through this form, and passing null replaces the initial empty list.
        sml040AtesakiList__ = sml040AtesakiList;
    }
    /** @return sml040CcList */
    public List<UsrLabelValueBean> getSml040CcList() {
        return sml040CcList__;
    }
    /** @param sml040CcList sml040CcList */
    public void setSml040CcList(List<UsrLabelValueBean> sml040CcList) {
        sml040CcList__ = sml040CcList;
    }
    /** @return sml040BccList */
    public List<UsrLabelValueBean> getSml040BccList() {
        return sml040BccList__;
    }
    /** @param sml040BccList sml040BccList */
    public void setSml040BccList(List<UsrLabelValueBean> sml040BccList) {
        sml040BccList__ = sml040BccList;
    }
    /** @return sml040FileLabelList */
    public List<LabelValueBean> getSml040FileLabelList() {
        return sml040FileLabelList__;
    }
    /** @param sml040FileLabelList sml040FileLabelList */
    public void setSml040FileLabelList(List<LabelValueBean> sml040FileLabelList) {
        sml040FileLabelList__ = sml040FileLabelList;
    }
    /** @return 添付ファイル(List&lt;FormFile&gt;) */
    public Object getSml040fileForm() {
        // Returns the live attachment list typed as Object, so a caller that casts it can change
        // the form's attachments directly.
        return sml040file__;
    }
    /**
     * @param index インデックス
     * @return 添付ファイル
     */
    public FormFile getSml040file(int index) {
        // An index at or past the end gives null instead of throwing, but a negative index passes
        // the test and then makes List.get throw IndexOutOfBoundsException.
        return index < sml040file__.size() ? sml040file__.get(index) : null;
    }
    /**
     * @param index インデックス(手前はnullで埋める)
     * @param file 添付ファイル
     */
    public void setSml040file(int index, FormFile file) {
        // Pads with nulls so any index can be set in any order. Example: on an empty list, index 2
        // adds three nulls and then replaces slot 2, leaving slots 0 and 1 null.
        while (sml040file__.size() <= index) {
            sml040file__.add(null);
        }
        sml040file__.set(index, file);
    }
}
