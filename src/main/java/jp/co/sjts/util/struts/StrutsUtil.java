package jp.co.sjts.util.struts;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

/**
 * <br>[機  能] Struts操作のユーティリティ
 * <br>[解  説]
 * <br>[備  考]
 */
public final class StrutsUtil {

    /** コンストラクタ */
    private StrutsUtil() {
    }

    /**
     * <br>[機  能] エラーメッセージを追加する。同じプロパティのメッセージは一件のみ保持する
     * <br>[解  説]
     * <br>[備  考]
     * @param errors エラー
     * @param msg メッセージ
     * @param property プロパティ名
     * @return エラー
     */
    public static ActionErrors addMessage(ActionErrors errors, ActionMessage msg, String property) {
        if (errors.size(property) == 0) {
            errors.add(property, msg);
        }
        return errors;
    }
}
