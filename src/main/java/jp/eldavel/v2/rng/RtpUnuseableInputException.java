package jp.eldavel.v2.rng;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.util.MessageResources;

/**
 * <br>[機  能] テンプレートに使用できない入力項目が含まれる場合の例外
 * <br>[解  説] メッセージはエラーの各メッセージを連結したもの
 * <br>[備  考]
 */
public class RtpUnuseableInputException extends Exception {

    /**
     * コンストラクタ
     * @param errors エラー
     * @param msgRes メッセージリソース
     */
    public RtpUnuseableInputException(ActionErrors errors, MessageResources msgRes) {
        super(RngUnuseableKeiroException.toMessage(errors, msgRes));
    }
}
