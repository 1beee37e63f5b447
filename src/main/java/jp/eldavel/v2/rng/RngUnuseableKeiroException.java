package jp.eldavel.v2.rng;

import java.util.Iterator;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.util.MessageResources;

/**
 * <br>[機  能] 申請経路・確認経路に使用できないユーザが含まれる場合の例外
 * <br>[解  説] メッセージはエラーの各メッセージを連結したもの
 * <br>[備  考]
 */
public class RngUnuseableKeiroException extends Exception {

    /**
     * コンストラクタ
     * @param errors エラー
     * @param msgRes メッセージリソース
     */
    public RngUnuseableKeiroException(ActionErrors errors, MessageResources msgRes) {
        super(toMessage(errors, msgRes));
    }

    /**
     * <br>[機  能] エラーのメッセージを連結する
     * <br>[解  説]
     * <br>[備  考]
     * @param errors エラー
     * @param msgRes メッセージリソース
     * @return メッセージ
     */
    static String toMessage(ActionErrors errors, MessageResources msgRes) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<?> it = errors.get(); it.hasNext();) {
            ActionMessage msg = (ActionMessage) it.next();
            sb.append(sb.length() == 0 ? "" : " ")
              .append(msgRes.getMessage(msg.getKey(), msg.getValues()));
        }
        return sb.toString();
    }
}
