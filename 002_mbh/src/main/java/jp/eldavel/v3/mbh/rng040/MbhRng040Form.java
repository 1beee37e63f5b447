/*
 * Holds the state of the mobile 稟議 registration screen as a Struts form bean and checks it before
 * saving. validateCheck gathers title, content, route and input-item errors into one ActionErrors,
 * at level 1 (apply) or level 2 (draft). Every field that MbhRng040ParamModel also declares has
 * the same name and default here. The rest exist only in this form: list display mode, copy flag,
 * return forward, template and button flags, sample file id and selector property keys. The route
 * maps are keyed by step, each value an array of user SID strings, and the getters hand out the
 * stored collections themselves rather than copies.
 */
package jp.eldavel.v3.mbh.rng040;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.sjts.util.StringUtil;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.rng.model.RngInputModel;
import jp.eldavel.v2.rng.rng020.Rng020Biz;
import jp.eldavel.v2.struts.msg.GsMessage;
import jp.eldavel.v3.mbh.AbstractMobileForm;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] モバイルの稟議登録画面のフォーム
 * <br>[解  説] 経路はステップごとに rng040keiroMap(ステップ) のユーザSIDを送る
 * <br>[備  考]
 */
public class MbhRng040Form extends AbstractMobileForm {

    /** タイトルの最大文字数 */
    public static final int MAXLEN_TITLE = 100;
    /** 内容の最大文字数 */
    public static final int MAXLEN_CONTENT = 10000;

    /** 稟議SID -1:新規 */
    private int rngSid__ = -1;
    /** 処理モード 0:登録 1:草稿の編集 */
    private int rngCmdMode__ = 0;
    /** 稟議一覧の表示モード(引き継ぎ用) */
    private int rngProcMode__ = 0;
    /** 複写して申請 */
    private boolean rng040copyApply__ = false;
    /** 戻り先のフォワード */
    private String rng040prevForward__ = null;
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
    /** テンプレートの使用 0:使用しない */
    private int rng040useTemplateFlg__ = 1;
    /** 経路テンプレートの使用 0:不可 1:可 */
    private int rng040useKeiroTemplateFlg__ = 0;
    /** ボタンの表示 */
    private boolean rng040ButtonDsp__ = true;
    /** ダウンロードするサンプルファイルのバイナリSID */
    private String rng040TemplateFileId__ = null;
    /** ユーザ選択画面で選択するプロパティ */
    private String cmn120PropertyKey__ = null;
    /** グループ選択画面で選択するプロパティ */
    private String cmn210PropertyKey__ = null;

    /**
     * <br>[機  能] 入力チェックを行う
     * <br>[解  説] 1(申請):タイトル、文字数、申請経路、入力項目の必須 2(草稿):タイトル、文字数
     * <br>[備  考]
     * @param level チェックレベル 1:申請 2:草稿
     * @param reqMdl リクエスト情報
     * @param con コネクション
     * @return エラー
     */
    public ActionErrors validateCheck(int level, RequestModel reqMdl, Connection con) {
        // Every check below adds to this one collection instead of returning early, so the caller
        // gets all problems at once; an empty result means the input passed.
        ActionErrors errors = new ActionErrors();
        // The title label is looked up once and reused by both title messages, so the required and
        // length errors name the field the same way.
        GsMessage gsMsg = new GsMessage(reqMdl);
        String title = gsMsg.getMessage("cmn.title");
        // Required comes before length in an if/else chain, so a blank title yields one error and
        // never a second length error for the same field.
        if (StringUtil.isNullZeroStringSpace(rng040Title__)) {
            errors.add("rng040Title", new ActionMessage("error.input.required.text", title));
        } else if (rng040Title__.length() > MAXLEN_TITLE) {
            errors.add("rng040Title",
                    new ActionMessage("error.input.length.text", title, MAXLEN_TITLE));
        }
        // Content is optional at both levels, so null skips the check; only text over 10000 chars,
        // for example 10001, is rejected.
        if (rng040Content__ != null && rng040Content__.length() > MAXLEN_CONTENT) {
            errors.add("rng040Content", new ActionMessage("error.input.length.text",
                    gsMsg.getMessage("cmn.content"), MAXLEN_CONTENT));
        }
        // The route is required only when applying (level 1); a draft (level 2), or any other
        // level value, may be saved with no route. The check looks only at whether the map has any
        // step entry, not at how many users each step's array holds.
        if (level == 1 && rng040keiroMap__.isEmpty()) {
            errors.add("rng040keiroMap", new ActionMessage("error.select.required.text",
                    gsMsg.getMessage("rng.keiro")));
        }
        // The input-item model adds its own errors into the same collection after the fields
        // above; the flag is true only at level 1, so drafts get the looser check.
        rng040input__.validate(errors, level == 1);
        // The errors carry the keys rng040Title, rng040Content and rng040keiroMap, plus whatever
        // keys the input model used, so the page can show each message beside its field.
        return errors;
    }

    /**
     * @return rngSid
     */
    public int getRngSid() {
        // -1 marks a 稟議 not saved yet; any other value refers to an existing one.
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
        return rngCmdMode__;
    }
    /**
     * @param rngCmdMode rngCmdMode
     */
    public void setRngCmdMode(int rngCmdMode) {
        // 0 registers a new 稟議 and 1 edits a draft; validateCheck does not read this, the caller
        // picks the level.
        rngCmdMode__ = rngCmdMode;
    }
    /**
     * @return rngProcMode
     */
    public int getRngProcMode() {
        return rngProcMode__;
    }
    /**
     * @param rngProcMode rngProcMode
     */
    public void setRngProcMode(int rngProcMode) {
        // Not used by this form's own logic; it is only carried along so the list screen can be
        // reopened in the same mode.
        rngProcMode__ = rngProcMode;
    }
    /**
     * @return rng040copyApply
     */
    public boolean isRng040copyApply() {
        return rng040copyApply__;
    }
    /**
     * @param rng040copyApply rng040copyApply
     */
    public void setRng040copyApply(boolean rng040copyApply) {
        // true when the screen was opened to apply with a copy of an existing 稟議.
        rng040copyApply__ = rng040copyApply;
    }
    /**
     * @return rng040prevForward
     */
    public String getRng040prevForward() {
        return rng040prevForward__;
    }
    /**
     * @param rng040prevForward rng040prevForward
     */
    public void setRng040prevForward(String rng040prevForward) {
        // Holds the forward name to return to; null when none was set.
        rng040prevForward__ = rng040prevForward;
    }
    /**
     * @return rng040rtpSid
     */
    public int getRng040rtpSid() {
        return rng040rtpSid__;
    }
    /**
     * @param rng040rtpSid rng040rtpSid
     */
    public void setRng040rtpSid(int rng040rtpSid) {
        // 0 means no template is used.
        rng040rtpSid__ = rng040rtpSid;
    }
    /**
     * @return rng040rtpType
     */
    public int getRng040rtpType() {
        return rng040rtpType__;
    }
    /**
     * @param rng040rtpType rng040rtpType
     */
    public void setRng040rtpType(int rng040rtpType) {
        // 1 is a shared template and 2 a personal one; stays 0 when no template is chosen.
        rng040rtpType__ = rng040rtpType;
    }
    /**
     * @return rng040rtpVer
     */
    public int getRng040rtpVer() {
        return rng040rtpVer__;
    }
    /**
     * @param rng040rtpVer rng040rtpVer
     */
    public void setRng040rtpVer(int rng040rtpVer) {
        // Records the template version seen when the screen opened, so it can be compared with the
        // current one later.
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
        return rng040verUpdated__;
    }
    /**
     * @param rng040verUpdated rng040verUpdated
     */
    public void setRng040verUpdated(int rng040verUpdated) {
        // 0 means nothing changed, 1 the template changed and 2 the route changed.
        rng040verUpdated__ = rng040verUpdated;
    }
    /**
     * @return rng040keiroAutoChanged
     */
    public int getRng040keiroAutoChanged() {
        return rng040keiroAutoChanged__;
    }
    /**
     * @param rng040keiroAutoChanged rng040keiroAutoChanged
     */
    public void setRng040keiroAutoChanged(int rng040keiroAutoChanged) {
        // 1 means the route was changed automatically.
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
        // Stored as given; trimming and length checks happen only in validateCheck.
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
        return rng040input__;
    }
    /**
     * @param rng040input rng040input
     */
    public void setRng040input(RngInputModel rng040input) {
        // validateCheck validates whichever model was set last, so replacing it drops any input
        // held by the previous one.
        rng040input__ = rng040input;
    }
    /**
     * @return rng040keiroMap
     */
    public Map<String, String[]> getRng040keiroMap() {
        // Returns the form's own map, so callers that add or remove steps change what
        // validateCheck sees at level 1.
        return rng040keiroMap__;
    }
    /**
     * @param rng040keiroMap rng040keiroMap
     */
    public void setRng040keiroMap(Map<String, String[]> rng040keiroMap) {
        // Replaces the map that validateCheck tests at level 1.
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
        // validateCheck never reads the confirmation route; an empty one is accepted at both
        // levels.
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
        // Maps a user SID string to that user's name for display of the routes.
        return rng040usrNameMap__;
    }
    /**
     * @param rng040usrNameMap rng040usrNameMap
     */
    public void setRng040usrNameMap(Map<String, String> rng040usrNameMap) {
        rng040usrNameMap__ = rng040usrNameMap;
    }
    /**
     * @return rng040useTemplateFlg
     */
    public int getRng040useTemplateFlg() {
        // Defaults to 1; 0 turns template use off.
        return rng040useTemplateFlg__;
    }
    /**
     * @param rng040useTemplateFlg rng040useTemplateFlg
     */
    public void setRng040useTemplateFlg(int rng040useTemplateFlg) {
        rng040useTemplateFlg__ = rng040useTemplateFlg;
    }
    /**
     * @return rng040useKeiroTemplateFlg
     */
    public int getRng040useKeiroTemplateFlg() {
        return rng040useKeiroTemplateFlg__;
    }
    /**
     * @param rng040useKeiroTemplateFlg rng040useKeiroTemplateFlg
     */
    public void setRng040useKeiroTemplateFlg(int rng040useKeiroTemplateFlg) {
        // 0 forbids and 1 allows the route template; defaults to 0.
        rng040useKeiroTemplateFlg__ = rng040useKeiroTemplateFlg;
    }
    /**
     * @return rng040ButtonDsp
     */
    public boolean isRng040ButtonDsp() {
        return rng040ButtonDsp__;
    }
    /**
     * @param rng040ButtonDsp rng040ButtonDsp
     */
    public void setRng040ButtonDsp(boolean rng040ButtonDsp) {
        // Defaults to true, so the buttons show unless a caller turns them off.
        rng040ButtonDsp__ = rng040ButtonDsp;
    }
    /**
     * @return rng040TemplateFileId
     */
    public String getRng040TemplateFileId() {
        return rng040TemplateFileId__;
    }
    /**
     * @param rng040TemplateFileId rng040TemplateFileId
     */
    public void setRng040TemplateFileId(String rng040TemplateFileId) {
        // Binary SID of the sample file chosen for download; null when none is chosen.
        rng040TemplateFileId__ = rng040TemplateFileId;
    }
    /**
     * @return cmn120PropertyKey
     */
    public String getCmn120PropertyKey() {
        return cmn120PropertyKey__;
    }
    /**
     * @param cmn120PropertyKey cmn120PropertyKey
     */
    public void setCmn120PropertyKey(String cmn120PropertyKey) {
        // Names the property the user selection screen writes its choice into.
        cmn120PropertyKey__ = cmn120PropertyKey;
    }
    /**
     * @return cmn210PropertyKey
     */
    public String getCmn210PropertyKey() {
        return cmn210PropertyKey__;
    }
    /**
     * @param cmn210PropertyKey cmn210PropertyKey
     */
    public void setCmn210PropertyKey(String cmn210PropertyKey) {
        // Names the property the group selection screen writes its choice into.
        cmn210PropertyKey__ = cmn210PropertyKey;
    }
}
