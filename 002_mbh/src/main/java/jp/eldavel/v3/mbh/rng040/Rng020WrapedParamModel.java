/*
 * Lets code that works with rng020-style property names read and write a MbhRng040ParamModel
 * without copying values between two models. Every accessor forwards to the matching rng040
 * accessor of the wrapped model, and the wrapper keeps no state other than that reference. A value
 * set here is therefore seen at once through the wrapped model, and through getParam, and the
 * other way round. rngSid, rngCmdMode and the input model have getters only, so they can be
 * changed solely on the wrapped model or, for the input model, by changing the returned object.
 */
package jp.eldavel.v3.mbh.rng040;

import java.util.List;
import java.util.Map;

import jp.eldavel.v2.rng.model.RngInputModel;

import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] モバイルの稟議登録画面のパラメータを、Rng020Bizの扱う名前(rng020～)で参照する
 * <br>[解  説] 値はラップしたパラメータモデルに保持する
 * <br>[備  考]
 */
public class Rng020WrapedParamModel {

    /** パラメータモデル */
    private MbhRng040ParamModel param__ = null;

    /**
     * コンストラクタ
     * @param param パラメータモデル
     */
    public Rng020WrapedParamModel(MbhRng040ParamModel param) {
        // The wrapped model must not be null, because every accessor dereferences it without a
        // check.
        param__ = param;
    }

    /**
     * @return パラメータモデル
     */
    public MbhRng040ParamModel getParam() {
        // Gives back the same instance that was passed in, carrying everything written through
        // this wrapper.
        return param__;
    }
    /**
     * @return rngSid
     */
    public int getRngSid() {
        // Read-only here; set it on the wrapped model.
        return param__.getRngSid();
    }
    /**
     * @return rngCmdMode
     */
    public int getRngCmdMode() {
        // Read-only here as well: 0 registers a new 稟議 and 1 edits a draft.
        return param__.getRngCmdMode();
    }
    /**
     * @return rng040rtpSid
     */
    public int getRng020rtpSid() {
        // rng020rtpSid maps onto rng040rtpSid; 0 means no template.
        return param__.getRng040rtpSid();
    }
    /**
     * @param value rng040rtpSid
     */
    public void setRng020rtpSid(int value) {
        // Writes straight into the wrapped model.
        param__.setRng040rtpSid(value);
    }
    /**
     * @return rng040rtpType
     */
    public int getRng020rtpType() {
        return param__.getRng040rtpType();
    }
    /**
     * @param value rng040rtpType
     */
    public void setRng020rtpType(int value) {
        // 1 is a shared template and 2 a personal one.
        param__.setRng040rtpType(value);
    }
    /**
     * @return rng040rtpVer
     */
    public int getRng020rtpVer() {
        return param__.getRng040rtpVer();
    }
    /**
     * @param value rng040rtpVer
     */
    public void setRng020rtpVer(int value) {
        // The version stored here is the one a later comparison with the current template uses.
        param__.setRng040rtpVer(value);
    }
    /**
     * @return rng040rtpSpecVer
     */
    public int getRng020rtpSpecVer() {
        return param__.getRng040rtpSpecVer();
    }
    /**
     * @param value rng040rtpSpecVer
     */
    public void setRng020rtpSpecVer(int value) {
        param__.setRng040rtpSpecVer(value);
    }
    /**
     * @return rng040verUpdated
     */
    public int getRng020verUpdated() {
        return param__.getRng040verUpdated();
    }
    /**
     * @param value rng040verUpdated
     */
    public void setRng020verUpdated(int value) {
        // 0 means none, 1 the template and 2 the route.
        param__.setRng040verUpdated(value);
    }
    /**
     * @return rng040keiroAutoChanged
     */
    public int getRng020keiroAutoChanged() {
        return param__.getRng040keiroAutoChanged();
    }
    /**
     * @param value rng040keiroAutoChanged
     */
    public void setRng020keiroAutoChanged(int value) {
        // Stores 1 when the route was changed automatically.
        param__.setRng040keiroAutoChanged(value);
    }
    /**
     * @return rng040Title
     */
    public String getRng020Title() {
        return param__.getRng040Title();
    }
    /**
     * @param value rng040Title
     */
    public void setRng020Title(String value) {
        // Writes straight into the wrapped model's title, with no trimming.
        param__.setRng040Title(value);
    }
    /**
     * @return rng040Content
     */
    public String getRng020Content() {
        return param__.getRng040Content();
    }
    /**
     * @param value rng040Content
     */
    public void setRng020Content(String value) {
        // Writes straight into the wrapped model's content.
        param__.setRng040Content(value);
    }
    /**
     * @return rng040input
     */
    public RngInputModel getRng020input() {
        // There is no setter; fill the returned model in place to change the input items.
        return param__.getRng040input();
    }
    /**
     * @return rng040keiroMap
     */
    public Map<String, String[]> getRng020keiroMap() {
        // Returns the wrapped model's own map, so edits to it change the stored route.
        return param__.getRng040keiroMap();
    }
    /**
     * @param value rng040keiroMap
     */
    public void setRng020keiroMap(Map<String, String[]> value) {
        // Replaces the route map inside the wrapped model.
        param__.setRng040keiroMap(value);
    }
    /**
     * @return rng040kakuninKeiroMap
     */
    public Map<String, String[]> getRng020kakuninKeiroMap() {
        return param__.getRng040kakuninKeiroMap();
    }
    /**
     * @param value rng040kakuninKeiroMap
     */
    public void setRng020kakuninKeiroMap(Map<String, String[]> value) {
        // Replaces the confirmation route map inside the wrapped model.
        param__.setRng040kakuninKeiroMap(value);
    }
    /**
     * @return rng040TemplateTitle
     */
    public String getRng020TemplateTitle() {
        return param__.getRng040TemplateTitle();
    }
    /**
     * @param value rng040TemplateTitle
     */
    public void setRng020TemplateTitle(String value) {
        param__.setRng040TemplateTitle(value);
    }
    /**
     * @return rng040SampleFileList
     */
    public List<LabelValueBean> getRng020SampleFileList() {
        return param__.getRng040SampleFileList();
    }
    /**
     * @param value rng040SampleFileList
     */
    public void setRng020SampleFileList(List<LabelValueBean> value) {
        // Entries pair a file name with its download URL.
        param__.setRng040SampleFileList(value);
    }
    /**
     * @return rng040TempFileList
     */
    public List<LabelValueBean> getRng020TempFileList() {
        return param__.getRng040TempFileList();
    }
    /**
     * @param value rng040TempFileList
     */
    public void setRng020TempFileList(List<LabelValueBean> value) {
        // Entries pair a file name with its saved name.
        param__.setRng040TempFileList(value);
    }
    /**
     * @return rng040usrNameMap
     */
    public Map<String, String> getRng020usrNameMap() {
        return param__.getRng040usrNameMap();
    }
    /**
     * @param value rng040usrNameMap
     */
    public void setRng020usrNameMap(Map<String, String> value) {
        // Replaces the map from user SID to name inside the wrapped model.
        param__.setRng040usrNameMap(value);
    }
}
