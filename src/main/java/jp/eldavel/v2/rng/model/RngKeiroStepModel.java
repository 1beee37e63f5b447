package jp.eldavel.v2.rng.model;

/**
 * <br>[機  能] 経路のステップのユーザ(RNG_KEIRO_STEP, RNG_TEMPLATE_KEIRO_STEP)
 * <br>[解  説] 一つのステップに複数のユーザを置ける
 * <br>[備  考]
 */
public class RngKeiroStepModel {

    /** 経路区分 0:申請経路 1:確認経路 */
    private int rksKbn__ = 0;
    /** ステップの順序 */
    private int rksSort__ = 0;
    /** ユーザSID */
    private int usrSid__ = 0;

    /**
     * @return rksKbn
     */
    public int getRksKbn() {
        return rksKbn__;
    }
    /**
     * @param rksKbn rksKbn
     */
    public void setRksKbn(int rksKbn) {
        rksKbn__ = rksKbn;
    }
    /**
     * @return rksSort
     */
    public int getRksSort() {
        return rksSort__;
    }
    /**
     * @param rksSort rksSort
     */
    public void setRksSort(int rksSort) {
        rksSort__ = rksSort;
    }
    /**
     * @return usrSid
     */
    public int getUsrSid() {
        return usrSid__;
    }
    /**
     * @param usrSid usrSid
     */
    public void setUsrSid(int usrSid) {
        usrSid__ = usrSid;
    }
}
