/*
 * Holds what the schedule registration screen needs to pick public targets: the chosen targets,
 * the group being shown, and the lists that draw the group combo, that group's users and the group
 * list. Each accessor stores or returns the exact reference it is given, with no copy, check or
 * default, so every field stays null until a caller sets it.
 */
package jp.eldavel.v3.mbh.sch040;

import java.util.List;

import jp.eldavel.v2.cmn.dao.GroupModel;
import jp.eldavel.v2.cmn.model.base.CmnUsrmInfModel;
import jp.eldavel.v3.mbh.AbstractMobileForm;

import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] 短縮表示スケジュール(登録画面)のアクションフォームクラス
 * <br>[解  説] 公開対象の選択に使用するプロパティ
 * <br>[備  考]
 */
public class MbhSch040Form extends AbstractMobileForm {

    /** 選択済みの公開対象(ユーザSID、G + グループSID) */
    private String[] sv_publicTarget__ = null;
    /** 公開対象 表示グループ */
    private String sch040PublicGroupSid__ = null;
    /** 公開対象 グループコンボ */
    private List<LabelValueBean> sch040PublicGrpComboLabel__ = null;
    /** 公開対象 所属ユーザ一覧 */
    private List<CmnUsrmInfModel> sch040PublicBelongLabel__ = null;
    /** 公開対象 グループ一覧 */
    private List<GroupModel> sch040PublicGroupLabel__ = null;

    /**
     * @return sv_publicTarget
     */
    public String[] getSv_publicTarget() {
        // Returns the form's own array, so a caller that edits its elements changes the stored
        // selection directly.
        return sv_publicTarget__;
    }
    /**
     * @param sv_publicTarget sv_publicTarget
     */
    public void setSv_publicTarget(String[] sv_publicTarget) {
        // Keeps the caller's array as is; passing null clears the selection back to its initial
        // state.
        sv_publicTarget__ = sv_publicTarget;
    }
    /**
     * @return sch040PublicGroupSid
     */
    public String getSch040PublicGroupSid() {
        // The group SID is held as text, so any conversion to a number happens outside this form.
        return sch040PublicGroupSid__;
    }
    /**
     * @param sch040PublicGroupSid sch040PublicGroupSid
     */
    public void setSch040PublicGroupSid(String sch040PublicGroupSid) {
        sch040PublicGroupSid__ = sch040PublicGroupSid;
    }
    /**
     * @return sch040PublicGrpComboLabel
     */
    public List<LabelValueBean> getSch040PublicGrpComboLabel() {
        // Null until set, so a view that reads it earlier gets null, not an empty list.
        return sch040PublicGrpComboLabel__;
    }
    /**
     * @param sch040PublicGrpComboLabel sch040PublicGrpComboLabel
     */
    public void setSch040PublicGrpComboLabel(List<LabelValueBean> sch040PublicGrpComboLabel) {
        sch040PublicGrpComboLabel__ = sch040PublicGrpComboLabel;
    }
    /**
     * @return sch040PublicBelongLabel
     */
    public List<CmnUsrmInfModel> getSch040PublicBelongLabel() {
        return sch040PublicBelongLabel__;
    }
    /**
     * @param sch040PublicBelongLabel sch040PublicBelongLabel
     */
    public void setSch040PublicBelongLabel(List<CmnUsrmInfModel> sch040PublicBelongLabel) {
        sch040PublicBelongLabel__ = sch040PublicBelongLabel;
    }
    /**
     * @return sch040PublicGroupLabel
     */
    public List<GroupModel> getSch040PublicGroupLabel() {
        // Returns the list as stored; entries added through it go straight into the form.
        return sch040PublicGroupLabel__;
    }
    /**
     * @param sch040PublicGroupLabel sch040PublicGroupLabel
     */
    public void setSch040PublicGroupLabel(List<GroupModel> sch040PublicGroupLabel) {
        sch040PublicGroupLabel__ = sch040PublicGroupLabel;
    }
}
