package jp.eldavel.v3.mbh.cmn001;

import jp.eldavel.v2.cmn.model.AbstractParamModel;

/**
 * <br>[機  能] モバイルログイン画面のパラメータモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhCmn001ParamModel extends AbstractParamModel {

    /** ログインID */
    private String cmn001Userid__ = null;
    /** パスワード */
    private String cmn001Passwd__ = null;

    /**
     * @return cmn001Userid
     */
    public String getCmn001Userid() {
        return cmn001Userid__;
    }
    /**
     * @param cmn001Userid cmn001Userid
     */
    public void setCmn001Userid(String cmn001Userid) {
        cmn001Userid__ = cmn001Userid;
    }
    /**
     * @return cmn001Passwd
     */
    public String getCmn001Passwd() {
        return cmn001Passwd__;
    }
    /**
     * @param cmn001Passwd cmn001Passwd
     */
    public void setCmn001Passwd(String cmn001Passwd) {
        cmn001Passwd__ = cmn001Passwd;
    }
}
