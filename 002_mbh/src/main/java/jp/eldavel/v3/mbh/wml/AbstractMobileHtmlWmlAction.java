/*
 * Base action for mobile webmail screens that settles which mail account the form refers to before
 * any subclass logic runs. executeAction reads wmlAccount from the form, replaces 0 with the first
 * account in the session user's list, and then calls the subclass's executeWmlAction. When
 * isCheckAccount returns true and the account is not one of the user's, it shows a message screen
 * instead.
 */
package jp.eldavel.v3.mbh.wml;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.eldavel.v2.struts.msg.GsMessage;
import jp.eldavel.v2.wml.dao.base.WmlAccountDao;
import jp.eldavel.v2.wml.model.base.WmlAccountModel;
import jp.eldavel.v3.mbh.AbstractMobileForm;
import jp.eldavel.v3.mbh.AbstractMobileHtmlAction;
import jp.eldavel.v3.mbh.cmn999.MbhCmn999Form;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <br>[機  能] モバイル WEBメール画面アクションの基底クラス
 * <br>[解  説] フォームのアカウント(wmlAccount)が未指定(0)の場合はユーザが使用できる先頭のアカウントとし、
 *              isCheckAccount()がtrueの場合は使用できないアカウントならメッセージ画面を表示する
 * <br>[備  考]
 */
public abstract class AbstractMobileHtmlWmlAction extends AbstractMobileHtmlAction {

    /**
     * <br>[機  能] アカウントのデータチェックをするかを判断する
     * <br>[解  説]
     * <br>[備  考]
     * @return true アカウントデータをチェック
     */
    public boolean isCheckAccount() {
        // Defaults to false, so the usable-account check is off unless a subclass overrides this;
        // replacing account 0 happens either way.
        return false;
    }

    /**
     * <br>[機  能] WEBメール処理を実行する
     * <br>[解  説]
     * <br>[備  考]
     * @param map mapping情報
     * @param form アクションフォーム
     * @param req HTTPリクエスト
     * @param res HTTPレスポンス
     * @param con コネクション
     * @return ActionForward 遷移先
     * @throws Exception 実行時例外
     */
    public abstract ActionForward executeWmlAction(ActionMapping map, ActionForm form,
            HttpServletRequest req, HttpServletResponse res, Connection con) throws Exception;

    @Override
    public ActionForward executeAction(ActionMapping map, ActionForm form,
            HttpServletRequest req, HttpServletResponse res, Connection con) throws Exception {
        // Cast and unboxing require the form to have an integer wmlAccount property; a null value
        // would throw NullPointerException.
        int wacSid = (Integer) PropertyUtils.getProperty(form, "wmlAccount");
        boolean usable = false;
        for (WmlAccountModel account
                : new WmlAccountDao(con).getAccountList(getSessionUserSid(req))) {
            // Example: wmlAccount is 0 and the user's accounts are 5 and 7, so wacSid becomes 5,
            // the form is set to 5, and usable becomes true.
            if (wacSid == 0) {
                wacSid = account.getWacSid();
                PropertyUtils.setProperty(form, "wmlAccount", wacSid);
            }
            // The OR keeps usable true once any account matches. If the user has no accounts,
            // usable stays false and wacSid stays 0.
            usable |= account.getWacSid() == wacSid;
        }
        // With the check off, the subclass runs even when the account is not one of the user's.
        if (isCheckAccount() && !usable) {
            MbhCmn999Form msgForm = new MbhCmn999Form();
            msgForm.setType(0);
            msgForm.setIcon(0);
            msgForm.setWtarget("body");
            // The message screen's OK button leads to the path of the "webmail" forward.
            msgForm.setUrlOK(map.findForward("webmail").getPath());
            msgForm.setMessage(new GsMessage().getMessage(req, "wml.error.account"));
            req.setAttribute("mbhCmn999Form", msgForm);
            // Mobile type 0 picks "mb_gf_msg" and any other value picks "sp_gf_msg"; the message
            // form reaches that page through the mbhCmn999Form request attribute.
            return map.findForward(
                    ((AbstractMobileForm) form).getMobileType() == 0 ? "mb_gf_msg" : "sp_gf_msg");
        }
        return executeWmlAction(map, form, req, res, con);
    }
}
