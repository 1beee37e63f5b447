package jp.eldavel.v3.mbh.cmn004;

import jp.co.sjts.util.StringUtil;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.struts.msg.GsMessage;
import jp.eldavel.v3.mbh.AbstractMobileForm;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * <br>[機  能] 二要素認証画面のフォーム
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhCmn004Form extends AbstractMobileForm {

    /** トークン */
    private String cmn004Token__ = null;
    /** ワンタイムパスワード */
    private String cmn004OtPass__ = null;
    /** パスワードの送信先 */
    private String cmn004SendTo__ = null;

    /**
     * <br>[機  能] 入力チェックを行う
     * <br>[解  説]
     * <br>[備  考]
     * @param map マッピング
     * @param reqMdl リクエスト情報
     * @return エラー
     */
    public ActionErrors validateLogin(ActionMapping map, RequestModel reqMdl) {
        ActionErrors errors = new ActionErrors();
        if (StringUtil.isNullZeroString(cmn004OtPass__)) {
            errors.add("cmn004OtPass", new ActionMessage("error.input.required.text",
                    new GsMessage(reqMdl).getMessage("cmn.cmn004.otpass")));
        }
        return errors;
    }

    /**
     * @return cmn004Token
     */
    public String getCmn004Token() {
        return cmn004Token__;
    }
    /**
     * @param cmn004Token cmn004Token
     */
    public void setCmn004Token(String cmn004Token) {
        cmn004Token__ = cmn004Token;
    }
    /**
     * @return cmn004OtPass
     */
    public String getCmn004OtPass() {
        return cmn004OtPass__;
    }
    /**
     * @param cmn004OtPass cmn004OtPass
     */
    public void setCmn004OtPass(String cmn004OtPass) {
        cmn004OtPass__ = cmn004OtPass;
    }
    /**
     * @return cmn004SendTo
     */
    public String getCmn004SendTo() {
        return cmn004SendTo__;
    }
    /**
     * @param cmn004SendTo cmn004SendTo
     */
    public void setCmn004SendTo(String cmn004SendTo) {
        cmn004SendTo__ = cmn004SendTo;
    }
}
