/*
 * Carries the subset of the mobile 稟議 registration screen's values that the registration logic
 * reads and fills, as plain properties with the same names and defaults as the matching fields of
 * MbhRng040Form. Screen-only values such as the list display mode, copy flag, return forward,
 * template and button flags and selector keys are not kept here. Rng020WrapedParamModel wraps an
 * instance of this class to expose the same values under rng020 names, so what that wrapper writes
 * ends up in these fields. The getters return the stored maps, lists and input model themselves,
 * and the setters store what they are given without copying.
 */
package jp.eldavel.v3.mbh.rng040;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.eldavel.v2.cmn.model.AbstractParamModel;
import jp.eldavel.v2.rng.model.RngInputModel;
import jp.eldavel.v2.rng.rng020.Rng020Biz;

import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] モバイルの稟議登録画面のパラメータモデル
 * <br>[解  説] Rng020Bizの扱う値のみを持つ(フォームと同名のプロパティ)
 * <br>[備  考]
 */
public class MbhRng040ParamModel extends AbstractParamModel {

    /** 稟議SID -1:新規 */
    private int rngSid__ = -1;
    /** 処理モード 0:登録 1:草稿の編集 */
    private int rngCmdMode__ = 0;
    /** テンプレートSID 0:テンプレートなし */
    private int rng040rtpSid__ = 0;
    /** テンプレート種別 1:共有 2:個人 */
    private int rng040rtpType__ = 0;
    /** 画面を開いた時のテンプレートのバージョン */
    private int rng040rtpVer__ = 0;
    /** テンプレートの仕様バージョン */
    private int rng040rtpSpecVer__ = 0;
    /** テンプレート更新 0:なし 1:テンプレート 2:経路 */
    private int rng040verUpdated__ = 0;
    /** 経路を自動で変更した 1:変更した */
    private int rng040keiroAutoChanged__ = 0;
    /** タイトル */
    private String rng040Title__ = null;
    /** 内容 */
    private String rng040Content__ = null;
    /** 入力項目 */
    private RngInputModel rng040input__ = new RngInputModel();
    /** 申請経路(ステップ→ユーザSID) */
    private Map<String, String[]> rng040keiroMap__ = Rng020Biz.createKeiroMap();
    /** 確認経路(ステップ→ユーザSID) */
    private Map<String, String[]> rng040kakuninKeiroMap__ = Rng020Biz.createKeiroMap();
    /** テンプレート名 */
    private String rng040TemplateTitle__ = null;
    /** サンプルファイル(ファイル名、ダウンロードURL) */
    private List<LabelValueBean> rng040SampleFileList__ = new ArrayList<LabelValueBean>();
    /** 添付ファイル(ファイル名、保存名) */
    private List<LabelValueBean> rng040TempFileList__ = new ArrayList<LabelValueBean>();
    /** 経路のユーザ名(ユーザSID→氏名) */
    private Map<String, String> rng040usrNameMap__ = new HashMap<String, String>();

    /**
     * @return rngSid
     */
    public int getRngSid() {
        // -1 is the default and marks a 稟議 that is not saved yet.
        return rngSid__;
    }
    /**
     * @param rngSid rngSid
     */
    public void setRngSid(int rngSid) {
        rngSid__ = rngSid;
    }
    /**
     * @return rngCmdMode
     */
    public int getRngCmdMode() {
        // 0 registers a new 稟議 and 1 edits a draft; the wrapper reads this but offers no setter
        // for it.
        return rngCmdMode__;
    }
    /**
     * @param rngCmdMode rngCmdMode
     */
    public void setRngCmdMode(int rngCmdMode) {
        rngCmdMode__ = rngCmdMode;
    }
    /**
     * @return rng040rtpSid
     */
    public int getRng040rtpSid() {
        // 0 means no template; any other value is the chosen template's SID.
        return rng040rtpSid__;
    }
    /**
     * @param rng040rtpSid rng040rtpSid
     */
    public void setRng040rtpSid(int rng040rtpSid) {
        rng040rtpSid__ = rng040rtpSid;
    }
    /**
     * @return rng040rtpType
     */
    public int getRng040rtpType() {
        // 1 is a shared template and 2 a personal one; 0 until a template is chosen.
        return rng040rtpType__;
    }
    /**
     * @param rng040rtpType rng040rtpType
     */
    public void setRng040rtpType(int rng040rtpType) {
        rng040rtpType__ = rng040rtpType;
    }
    /**
     * @return rng040rtpVer
     */
    public int getRng040rtpVer() {
        // Version of the template as it was when the screen opened; later code can compare it with
        // the current one.
        return rng040rtpVer__;
    }
    /**
     * @param rng040rtpVer rng040rtpVer
     */
    public void setRng040rtpVer(int rng040rtpVer) {
        rng040rtpVer__ = rng040rtpVer;
    }
    /**
     * @return rng040rtpSpecVer
     */
    public int getRng040rtpSpecVer() {
        return rng040rtpSpecVer__;
    }
    /**
     * @param rng040rtpSpecVer rng040rtpSpecVer
     */
    public void setRng040rtpSpecVer(int rng040rtpSpecVer) {
        rng040rtpSpecVer__ = rng040rtpSpecVer;
    }
    /**
     * @return rng040verUpdated
     */
    public int getRng040verUpdated() {
        // 0 means no change, 1 the template changed and 2 the route changed.
        return rng040verUpdated__;
    }
    /**
     * @param rng040verUpdated rng040verUpdated
     */
    public void setRng040verUpdated(int rng040verUpdated) {
        rng040verUpdated__ = rng040verUpdated;
    }
    /**
     * @return rng040keiroAutoChanged
     */
    public int getRng040keiroAutoChanged() {
        // 1 means the route was changed automatically.
        return rng040keiroAutoChanged__;
    }
    /**
     * @param rng040keiroAutoChanged rng040keiroAutoChanged
     */
    public void setRng040keiroAutoChanged(int rng040keiroAutoChanged) {
        rng040keiroAutoChanged__ = rng040keiroAutoChanged;
    }
    /**
     * @return rng040Title
     */
    public String getRng040Title() {
        return rng040Title__;
    }
    /**
     * @param rng040Title rng040Title
     */
    public void setRng040Title(String rng040Title) {
        // Stored as given; no trimming or length check happens in this model.
        rng040Title__ = rng040Title;
    }
    /**
     * @return rng040Content
     */
    public String getRng040Content() {
        return rng040Content__;
    }
    /**
     * @param rng040Content rng040Content
     */
    public void setRng040Content(String rng040Content) {
        rng040Content__ = rng040Content;
    }
    /**
     * @return rng040input
     */
    public RngInputModel getRng040input() {
        // The wrapper offers only a getter for this, so changes made through it go into this same
        // object.
        return rng040input__;
    }
    /**
     * @param rng040input rng040input
     */
    public void setRng040input(RngInputModel rng040input) {
        rng040input__ = rng040input;
    }
    /**
     * @return rng040keiroMap
     */
    public Map<String, String[]> getRng040keiroMap() {
        // Keys are steps and each value is an array of user SID strings; callers that change the
        // returned map change this model's route.
        return rng040keiroMap__;
    }
    /**
     * @param rng040keiroMap rng040keiroMap
     */
    public void setRng040keiroMap(Map<String, String[]> rng040keiroMap) {
        rng040keiroMap__ = rng040keiroMap;
    }
    /**
     * @return rng040kakuninKeiroMap
     */
    public Map<String, String[]> getRng040kakuninKeiroMap() {
        return rng040kakuninKeiroMap__;
    }
    /**
     * @param rng040kakuninKeiroMap rng040kakuninKeiroMap
     */
    public void setRng040kakuninKeiroMap(Map<String, String[]> rng040kakuninKeiroMap) {
        // Stores the given map itself; later changes to that map show up here.
        rng040kakuninKeiroMap__ = rng040kakuninKeiroMap;
    }
    /**
     * @return rng040TemplateTitle
     */
    public String getRng040TemplateTitle() {
        return rng040TemplateTitle__;
    }
    /**
     * @param rng040TemplateTitle rng040TemplateTitle
     */
    public void setRng040TemplateTitle(String rng040TemplateTitle) {
        rng040TemplateTitle__ = rng040TemplateTitle;
    }
    /**
     * @return rng040SampleFileList
     */
    public List<LabelValueBean> getRng040SampleFileList() {
        // Each entry pairs a file name (label) with its download URL (value).
        return rng040SampleFileList__;
    }
    /**
     * @param rng040SampleFileList rng040SampleFileList
     */
    public void setRng040SampleFileList(List<LabelValueBean> rng040SampleFileList) {
        rng040SampleFileList__ = rng040SampleFileList;
    }
    /**
     * @return rng040TempFileList
     */
    public List<LabelValueBean> getRng040TempFileList() {
        // Each entry pairs a file name (label) with its saved name (value).
        return rng040TempFileList__;
    }
    /**
     * @param rng040TempFileList rng040TempFileList
     */
    public void setRng040TempFileList(List<LabelValueBean> rng040TempFileList) {
        rng040TempFileList__ = rng040TempFileList;
    }
    /**
     * @return rng040usrNameMap
     */
    public Map<String, String> getRng040usrNameMap() {
        // Maps a user SID string to that user's name for showing the route.
        return rng040usrNameMap__;
    }
    /**
     * @param rng040usrNameMap rng040usrNameMap
     */
    public void setRng040usrNameMap(Map<String, String> rng040usrNameMap) {
        // Replaces the whole map, so names stored in the previous one are no longer reachable from
        // this model.
        rng040usrNameMap__ = rng040usrNameMap;
    }
}
