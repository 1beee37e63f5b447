package jp.eldavel.v2.bbs;

import jp.co.sjts.util.StringUtil;
import jp.co.sjts.util.struts.StrutsUtil;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

/**
 * <br>[機  能] 掲示板の入力チェック
 * <br>[解  説]
 * <br>[備  考]
 */
public final class GSValidateBulletin {

    /** コンストラクタ */
    private GSValidateBulletin() {
    }

    /**
     * <br>[機  能] 入力値(テキストエリア)のチェックを行う
     * <br>[解  説] 未入力(空白のみを含む)、最大文字数超過をエラーとする
     * <br>[備  考]
     * @param errors エラー
     * @param value 入力値
     * @param name 項目名
     * @param maxLength 最大文字数
     * @param nullOk true:未入力を許可する
     */
    public static void validateValue(ActionErrors errors, String value, String name,
            int maxLength, boolean nullOk) {
        if (StringUtil.isNullZeroStringSpace(value)) {
            if (!nullOk) {
                StrutsUtil.addMessage(errors,
                        new ActionMessage("error.input.required.text", name), name);
            }
        } else if (value.length() > maxLength) {
            StrutsUtil.addMessage(errors,
                    new ActionMessage("error.input.length.text", name, maxLength), name);
        }
    }
}
