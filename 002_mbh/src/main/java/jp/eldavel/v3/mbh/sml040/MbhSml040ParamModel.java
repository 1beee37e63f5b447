/*
 * Carries the compose screen's values in a plain holder: To/Cc/Bcc recipient SIDs, title, body,
 * body limit, recipient name lists and temp-file labels. It mirrors most fields of MbhSml040Form
 * but has no attachment list and no validation, and each getter and setter only reads or replaces
 * its field.
 */
package jp.eldavel.v3.mbh.sml040;

import java.util.ArrayList;
import java.util.List;

import jp.eldavel.v2.cmn.model.AbstractParamModel;
import jp.eldavel.v2.usr.model.UsrLabelValueBean;

import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] モバイル ショートメール 新規作成画面のパラメータモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhSml040ParamModel extends AbstractParamModel {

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

    /** @return sml040userSid */
    public String[] getSml040userSid() {
        // Returns the held array itself, not a copy; it is null until set, so callers must handle
        // both null and an empty array.
        return sml040userSid__;
    }
    /** @param sml040userSid sml040userSid */
    public void setSml040userSid(String[] sml040userSid) {
        sml040userSid__ = sml040userSid;
    }
    /** @return sml040userSidCc */
    public String[] getSml040userSidCc() {
        // Like the To array, the Cc array starts null rather than empty.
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
        // The title is stored exactly as given, with no trimming or length check; MAXLEN_TITLE is
        // enforced only in the form's validation.
        sml040Title__ = sml040Title;
    }
    /** @return sml040Body */
    public String getSml040Body() {
        return sml040Body__;
    }
    /** @param sml040Body sml040Body */
    public void setSml040Body(String sml040Body) {
        // The body may be null. Nothing here compares it with the body limit field.
        sml040Body__ = sml040Body;
    }
    /** @return sml040MailBodyLimit */
    public int getSml040MailBodyLimit() {
        // Defaults to 0 until set; a negative value is kept as given, since nothing here checks
        // the range.
        return sml040MailBodyLimit__;
    }
    /** @param sml040MailBodyLimit sml040MailBodyLimit */
    public void setSml040MailBodyLimit(int sml040MailBodyLimit) {
        sml040MailBodyLimit__ = sml040MailBodyLimit;
    }
    /** @return sml040AtesakiList */
    public List<UsrLabelValueBean> getSml040AtesakiList() {
        // The name lists start as empty ArrayLists, so they are never null unless a setter stores
        // null.
        return sml040AtesakiList__;
    }
    /** @param sml040AtesakiList sml040AtesakiList */
    public void setSml040AtesakiList(List<UsrLabelValueBean> sml040AtesakiList) {
        // Keeps the caller's list reference, so the model and the caller share one list after this
        // call.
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
        // Returns the live label list; entries a caller adds to it stay in this model.
        return sml040FileLabelList__;
    }
    /** @param sml040FileLabelList sml040FileLabelList */
    public void setSml040FileLabelList(List<LabelValueBean> sml040FileLabelList) {
        // Replaces the whole list reference rather than copying its entries.
        sml040FileLabelList__ = sml040FileLabelList;
    }
}
