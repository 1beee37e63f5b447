package jp.eldavel.v2.rng.model;

/**
 * <br>[機  能] 稟議の基本設定(RNG_ACONF)
 * <br>[解  説] 設定の行が無い場合は全て使用可
 * <br>[備  考]
 */
public class RngAconfModel {

    /** 汎用稟議の使用 0:不可 1:可 */
    private int rarHanyoFlg__ = 1;
    /** 個人テンプレートの使用 0:不可 1:可 */
    private int rarTemplatePersonalFlg__ = 1;
    /** 個人経路テンプレートの使用 0:不可 1:可 */
    private int rarKeiroPersonalFlg__ = 1;

    /**
     * @return rarHanyoFlg
     */
    public int getRarHanyoFlg() {
        return rarHanyoFlg__;
    }
    /**
     * @param rarHanyoFlg rarHanyoFlg
     */
    public void setRarHanyoFlg(int rarHanyoFlg) {
        rarHanyoFlg__ = rarHanyoFlg;
    }
    /**
     * @return rarTemplatePersonalFlg
     */
    public int getRarTemplatePersonalFlg() {
        return rarTemplatePersonalFlg__;
    }
    /**
     * @param rarTemplatePersonalFlg rarTemplatePersonalFlg
     */
    public void setRarTemplatePersonalFlg(int rarTemplatePersonalFlg) {
        rarTemplatePersonalFlg__ = rarTemplatePersonalFlg;
    }
    /**
     * @return rarKeiroPersonalFlg
     */
    public int getRarKeiroPersonalFlg() {
        return rarKeiroPersonalFlg__;
    }
    /**
     * @param rarKeiroPersonalFlg rarKeiroPersonalFlg
     */
    public void setRarKeiroPersonalFlg(int rarKeiroPersonalFlg) {
        rarKeiroPersonalFlg__ = rarKeiroPersonalFlg;
    }
}
