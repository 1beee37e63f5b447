package jp.eldavel.v2.rng.model;

/**
 * <br>[機  能] 入力項目(RNG_INPUT_ITEM, RNG_TEMPLATE_INPUT_ITEM)
 * <br>[解  説]
 * <br>[備  考]
 */
public class RngInputItemModel {

    /** 順序 */
    private int riiSort__ = 0;
    /** 項目名 */
    private String riiTitle__ = null;
    /** 種別 0:1行テキスト 1:複数行テキスト それ以外:この画面で入力できない */
    private int riiType__ = 0;
    /** 必須 0:任意 1:必須 */
    private int riiRequire__ = 0;
    /** 値(テンプレートでは初期値) */
    private String riiValue__ = null;

    /**
     * @return riiSort
     */
    public int getRiiSort() {
        return riiSort__;
    }
    /**
     * @param riiSort riiSort
     */
    public void setRiiSort(int riiSort) {
        riiSort__ = riiSort;
    }
    /**
     * @return riiTitle
     */
    public String getRiiTitle() {
        return riiTitle__;
    }
    /**
     * @param riiTitle riiTitle
     */
    public void setRiiTitle(String riiTitle) {
        riiTitle__ = riiTitle;
    }
    /**
     * @return riiType
     */
    public int getRiiType() {
        return riiType__;
    }
    /**
     * @param riiType riiType
     */
    public void setRiiType(int riiType) {
        riiType__ = riiType;
    }
    /**
     * @return riiRequire
     */
    public int getRiiRequire() {
        return riiRequire__;
    }
    /**
     * @param riiRequire riiRequire
     */
    public void setRiiRequire(int riiRequire) {
        riiRequire__ = riiRequire;
    }
    /**
     * @return riiValue
     */
    public String getRiiValue() {
        return riiValue__;
    }
    /**
     * @param riiValue riiValue
     */
    public void setRiiValue(String riiValue) {
        riiValue__ = riiValue;
    }
}
