package jp.eldavel.v2.wml.wml010.model;

import jp.co.sjts.util.StringUtil;

/**
 * <br>[機  能] 宛先に追加するユーザのメールアドレス
 * <br>[解  説]
 * <br>[備  考]
 */
public class Wml010AddressModel {

    /** メールアドレス1 */
    private String mail1__ = null;
    /** メールアドレス2 */
    private String mail2__ = null;
    /** メールアドレス3 */
    private String mail3__ = null;

    /**
     * @return mail1
     */
    public String getMail1() {
        return mail1__;
    }
    /**
     * @param mail1 mail1
     */
    public void setMail1(String mail1) {
        mail1__ = mail1;
    }
    /**
     * @return mail2
     */
    public String getMail2() {
        return mail2__;
    }
    /**
     * @param mail2 mail2
     */
    public void setMail2(String mail2) {
        mail2__ = mail2;
    }
    /**
     * @return mail3
     */
    public String getMail3() {
        return mail3__;
    }
    /**
     * @param mail3 mail3
     */
    public void setMail3(String mail3) {
        mail3__ = mail3;
    }

    /**
     * <br>[機  能] 設定されたメールアドレスをカンマ区切りで取得する
     * <br>[解  説]
     * <br>[備  考]
     * @return メールアドレス
     */
    public String getMailAddress() {
        StringBuilder sb = new StringBuilder();
        for (String mail : new String[] {mail1__, mail2__, mail3__}) {
            if (!StringUtil.isNullZeroString(mail)) {
                sb.append(sb.length() == 0 ? "" : ",").append(mail);
            }
        }
        return sb.toString();
    }
}
