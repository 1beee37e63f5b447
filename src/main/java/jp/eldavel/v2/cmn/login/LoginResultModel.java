package jp.eldavel.v2.cmn.login;

import jp.eldavel.v2.cmn.dao.BaseUserModel;

import org.apache.struts.action.ActionErrors;

/**
 * <br>[機  能] ログイン処理の結果
 * <br>[解  説] errCode 6:トークンが無効 7:試行回数超過 8:パスワード不一致
 * <br>[備  考]
 */
public class LoginResultModel {

    /** エラーコード 0:エラーなし */
    private int errCode__ = 0;
    /** エラーメッセージ */
    private ActionErrors errors__ = null;
    /** ログインユーザ */
    private BaseUserModel loginUser__ = null;
    /** true:ログイン成功 */
    private boolean result__ = false;

    /**
     * @return errCode
     */
    public int getErrCode() {
        return errCode__;
    }
    /**
     * @param errCode errCode
     */
    public void setErrCode(int errCode) {
        errCode__ = errCode;
    }
    /**
     * @return errors
     */
    public ActionErrors getErrors() {
        return errors__;
    }
    /**
     * @param errors errors
     */
    public void setErrors(ActionErrors errors) {
        errors__ = errors;
    }
    /**
     * @return loginUser
     */
    public BaseUserModel getLoginUser() {
        return loginUser__;
    }
    /**
     * @param loginUser loginUser
     */
    public void setLoginUser(BaseUserModel loginUser) {
        loginUser__ = loginUser;
    }
    /**
     * @return result
     */
    public boolean isResult() {
        return result__;
    }
    /**
     * @param result result
     */
    public void setResult(boolean result) {
        result__ = result;
    }
}
