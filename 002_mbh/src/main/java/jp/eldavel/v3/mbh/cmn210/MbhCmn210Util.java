package jp.eldavel.v3.mbh.cmn210;

import javax.servlet.http.HttpServletRequest;

import jp.co.sjts.util.StringUtil;
import jp.eldavel.v3.mbh.cmn120.MbhCmn120Util;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <br>[機  能] グループ選択画面(この部分の外、フォワード cmn210)との受け渡し
 * <br>[解  説] MbhCmn120Util と同じ受け渡しを接頭辞 cmn210 で行う。選択画面は選択したグループの
 *              ユーザSIDを cmn210ReturnSid で返す
 * <br>[備  考]
 */
public final class MbhCmn210Util {

    /** 接頭辞 */
    private static final String PREFIX = "cmn210";

    /** コンストラクタ */
    private MbhCmn210Util() {
    }

    /**
     * <br>[機  能] グループ選択画面の選択結果をフォームに設定する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @param form フォーム
     * @return 選択画面から戻った場合はそのコマンド、それ以外はnull
     * @throws ReflectiveOperationException プロパティ設定例外
     */
    public static String returnToClient(HttpServletRequest req, ActionForm form)
    throws ReflectiveOperationException {
        return MbhCmn120Util.returnToClient(req, form, PREFIX);
    }

    /**
     * <br>[機  能] グループ選択画面へ遷移するかを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param form フォーム
     * @return true:遷移する
     * @throws ReflectiveOperationException プロパティ取得例外
     */
    public static boolean isCmdGrpSelect(ActionForm form) throws ReflectiveOperationException {
        return !StringUtil.isNullZeroString(getPropertyKey(form));
    }

    /**
     * <br>[機  能] グループ選択画面で選択するプロパティを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param form フォーム
     * @return プロパティ
     * @throws ReflectiveOperationException プロパティ取得例外
     */
    public static String getPropertyKey(ActionForm form) throws ReflectiveOperationException {
        return (String) PropertyUtils.getProperty(form, PREFIX + "PropertyKey");
    }

    /**
     * <br>[機  能] グループ選択画面へ遷移する
     * <br>[解  説]
     * <br>[備  考]
     * @param map マッピング
     * @param req リクエスト
     * @param formName フォーム名
     * @param propertyKey 選択するプロパティ
     * @param retCmd 戻る時のコマンド
     * @param form フォーム
     * @return 遷移先
     */
    public static ActionForward forwardToCmn210(ActionMapping map, HttpServletRequest req,
            String formName, String propertyKey, String retCmd, ActionForm form) {
        return MbhCmn120Util.forward(map, req, formName, propertyKey, retCmd, form, PREFIX);
    }
}
