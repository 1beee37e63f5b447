/*
 * Holds the state of the mobile bulletin-board post-creation screen as plain properties: the
 * forum, thread and post SIDs that place the post, the command mode, the forum name, thread title
 * and body text, the chosen contributor with its choice list, the temporary-file labels and an
 * initial-display flag. Each getter returns its field unchanged and each setter stores its
 * argument with no checks, so any validation or defaulting belongs to the code that fills or reads
 * this model.
 */
package jp.eldavel.v3.mbh.bbs070;

import java.util.List;

import jp.eldavel.v2.cmn.model.AbstractParamModel;
import jp.eldavel.v2.usr.model.UsrLabelValueBean;

import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] モバイル 掲示板 書き込み作成のパラメータモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhBbs070ParamModel extends AbstractParamModel {

    /** フォーラムSID */
    private int bbs010forumSid__ = 0;
    /** スレッドSID */
    private int threadSid__ = 0;
    /** 書き込みSID */
    private int bbs080writeSid__ = 0;
    /** コマンドモード 0:新規 1:編集 2:引用 */
    private int bbs070cmdMode__ = 0;
    /** フォーラム名 */
    private String bbs070forumName__ = null;
    /** スレッドタイトル */
    private String bbs070threTitle__ = null;
    /** 本文 */
    private String bbs070value__ = null;
    /** 投稿者 */
    private int bbs070contributor__ = 0;
    /** 投稿者リスト */
    private List<UsrLabelValueBean> bbs070contributorList__ = null;
    /** 一時ディレクトリファイルラベルリスト */
    private List<LabelValueBean> bbs070FileLabelList__ = null;
    /** 初期表示フラグ */
    private int bbs070InitFlg__ = 0;

    /**
     * @return bbs010forumSid
     */
    public int getBbs010forumSid() {
        // Returns 0 until a forum SID is set, as the field's initializer gives.
        return bbs010forumSid__;
    }

    /**
     * @param bbs010forumSid bbs010forumSid
     */
    public void setBbs010forumSid(int bbs010forumSid) {
        bbs010forumSid__ = bbs010forumSid;
    }

    /**
     * @return threadSid
     */
    public int getThreadSid() {
        return threadSid__;
    }

    /**
     * @param threadSid threadSid
     */
    public void setThreadSid(int threadSid) {
        threadSid__ = threadSid;
    }

    /**
     * @return bbs080writeSid
     */
    public int getBbs080writeSid() {
        return bbs080writeSid__;
    }

    /**
     * @param bbs080writeSid bbs080writeSid
     */
    public void setBbs080writeSid(int bbs080writeSid) {
        bbs080writeSid__ = bbs080writeSid;
    }

    /**
     * @return bbs070cmdMode
     */
    public int getBbs070cmdMode() {
        // No range check is made: values other than the documented 0, 1 and 2 are stored and
        // returned as given.
        return bbs070cmdMode__;
    }

    /**
     * @param bbs070cmdMode bbs070cmdMode
     */
    public void setBbs070cmdMode(int bbs070cmdMode) {
        bbs070cmdMode__ = bbs070cmdMode;
    }

    /**
     * @return bbs070forumName
     */
    public String getBbs070forumName() {
        // Null until set, so readers must allow for a missing forum name.
        return bbs070forumName__;
    }

    /**
     * @param bbs070forumName bbs070forumName
     */
    public void setBbs070forumName(String bbs070forumName) {
        bbs070forumName__ = bbs070forumName;
    }

    /**
     * @return bbs070threTitle
     */
    public String getBbs070threTitle() {
        return bbs070threTitle__;
    }

    /**
     * @param bbs070threTitle bbs070threTitle
     */
    public void setBbs070threTitle(String bbs070threTitle) {
        bbs070threTitle__ = bbs070threTitle;
    }

    /**
     * @return bbs070value
     */
    public String getBbs070value() {
        // Null until set; an empty body and an unset body stay distinguishable here.
        return bbs070value__;
    }

    /**
     * @param bbs070value bbs070value
     */
    public void setBbs070value(String bbs070value) {
        bbs070value__ = bbs070value;
    }

    /**
     * @return bbs070contributor
     */
    public int getBbs070contributor() {
        // Returns 0 until a contributor is chosen.
        return bbs070contributor__;
    }

    /**
     * @param bbs070contributor bbs070contributor
     */
    public void setBbs070contributor(int bbs070contributor) {
        bbs070contributor__ = bbs070contributor;
    }

    /**
     * @return bbs070contributorList
     */
    public List<UsrLabelValueBean> getBbs070contributorList() {
        // Returns the stored list itself, not a copy, so changes made through it alter this model;
        // null until a list is set.
        return bbs070contributorList__;
    }

    /**
     * @param bbs070contributorList bbs070contributorList
     */
    public void setBbs070contributorList(List<UsrLabelValueBean> bbs070contributorList) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // through this model too.
        bbs070contributorList__ = bbs070contributorList;
    }

    /**
     * @return bbs070FileLabelList
     */
    public List<LabelValueBean> getBbs070FileLabelList() {
        // Returns the stored list itself, not a copy; null until a list is set.
        return bbs070FileLabelList__;
    }

    /**
     * @param bbs070FileLabelList bbs070FileLabelList
     */
    public void setBbs070FileLabelList(List<LabelValueBean> bbs070FileLabelList) {
        bbs070FileLabelList__ = bbs070FileLabelList;
    }

    /**
     * @return bbs070InitFlg
     */
    public int getBbs070InitFlg() {
        // Starts at 0 and changes only through the setter below.
        return bbs070InitFlg__;
    }

    /**
     * @param bbs070InitFlg bbs070InitFlg
     */
    public void setBbs070InitFlg(int bbs070InitFlg) {
        bbs070InitFlg__ = bbs070InitFlg;
    }
}
