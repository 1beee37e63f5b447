package jp.eldavel.v2.adr.model;

/**
 * <br>[機  能] アドレス帳(ADR_ADDRESS)のモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class AdrAddressModel {

    /** メールアドレス1 */
    private String adrMail1__ = null;
    /** メールアドレス2 */
    private String adrMail2__ = null;
    /** メールアドレス3 */
    private String adrMail3__ = null;

    /**
     * @return adrMail1
     */
    public String getAdrMail1() {
        return adrMail1__;
    }
    /**
     * @param adrMail1 adrMail1
     */
    public void setAdrMail1(String adrMail1) {
        adrMail1__ = adrMail1;
    }
    /**
     * @return adrMail2
     */
    public String getAdrMail2() {
        return adrMail2__;
    }
    /**
     * @param adrMail2 adrMail2
     */
    public void setAdrMail2(String adrMail2) {
        adrMail2__ = adrMail2;
    }
    /**
     * @return adrMail3
     */
    public String getAdrMail3() {
        return adrMail3__;
    }
    /**
     * @param adrMail3 adrMail3
     */
    public void setAdrMail3(String adrMail3) {
        adrMail3__ = adrMail3;
    }

}
