package jp.eldavel.v3.mbh.cmn120;

import javax.servlet.http.HttpServletRequest;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <br>[機  能] ユーザ選択画面(この部分の外、フォワード cmn120)との受け渡し
 * <br>[解  説] 呼び出し元の画面は選択するプロパティを cmn120PropertyKey で送る。選択画面へは
 *              リクエスト属性 cmn120BackPath(戻り先)、cmn120BackForm(フォーム名)、
 *              cmn120PropertyKey、cmn120ReturnCmd を渡す。選択画面は戻り先へ呼び出し元の値と、
 *              cmn120ReturnKey(プロパティ)、cmn120ReturnSid(選択したユーザSID、複数可)、
 *              cmn120ReturnCmd(渡されたコマンド)を送る
 * <br>[備  考] グループ選択画面(cmn210)も接頭辞 cmn210 で同じ受け渡しを行う
 */
public final class MbhCmn120Util {

    /** 接頭辞 */
    private static final String PREFIX = "cmn120";

    /** コンストラクタ */
    private MbhCmn120Util() {
    }

    /**
     * <br>[機  能] ユーザ選択画面の選択結果をフォームに設定する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @param form フォーム
     * @return 選択画面から戻った場合はそのコマンド、それ以外はnull
     * @throws ReflectiveOperationException プロパティ設定例外
     */
    public static String returnToClient(HttpServletRequest req, ActionForm form)
    throws ReflectiveOperationException {
        return returnToClient(req, form, PREFIX);
    }

    /**
     * <br>[機  能] ユーザ選択画面へ遷移するかを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param form フォーム
     * @return true:遷移する
     * @throws ReflectiveOperationException プロパティ取得例外
     */
    public static boolean isCmdUsrSelect(ActionForm form) throws ReflectiveOperationException {
        return !StringUtil.isNullZeroString(getPropertyKey(form));
    }

    /**
     * <br>[機  能] ユーザ選択画面で選択するプロパティを取得する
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
     * <br>[機  能] ユーザ選択画面へ遷移する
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
    public static ActionForward forwardToCmn120(ActionMapping map, HttpServletRequest req,
            String formName, String propertyKey, String retCmd, ActionForm form) {
        return forward(map, req, formName, propertyKey, retCmd, form, PREFIX);
    }

    /**
     * <br>[機  能] 選択画面の選択結果をフォームに設定する
     * <br>[解  説] 選択結果のプロパティは単純名または Map の要素(名前(キー))に限る
     * <br>[備  考]
     * @param req リクエスト
     * @param form フォーム
     * @param prefix 接頭辞
     * @return 選択画面から戻った場合はそのコマンド、それ以外はnull
     * @throws ReflectiveOperationException プロパティ設定例外
     */
    public static String returnToClient(HttpServletRequest req, ActionForm form, String prefix)
    throws ReflectiveOperationException {
        String key = req.getParameter(prefix + "ReturnKey");
        if (key == null || !key.matches("\\w+(\\(\\w+\\))?")) {
            return null;
        }
        String[] sids = req.getParameterValues(prefix + "ReturnSid");
        PropertyUtils.setProperty(form, key, sids == null ? new String[0] : sids);
        PropertyUtils.setProperty(form, prefix + "PropertyKey", null);
        return NullDefault.getString(req.getParameter(prefix + "ReturnCmd"), "");
    }

    /**
     * <br>[機  能] 選択画面へ遷移する
     * <br>[解  説]
     * <br>[備  考]
     * @param map マッピング
     * @param req リクエスト
     * @param formName フォーム名
     * @param propertyKey 選択するプロパティ
     * @param retCmd 戻る時のコマンド
     * @param form フォーム
     * @param prefix 接頭辞(フォワード名)
     * @return 遷移先
     */
    public static ActionForward forward(ActionMapping map, HttpServletRequest req,
            String formName, String propertyKey, String retCmd, ActionForm form, String prefix) {
        req.setAttribute(formName, form);
        req.setAttribute(prefix + "BackPath", map.getPath() + ".do");
        req.setAttribute(prefix + "BackForm", formName);
        req.setAttribute(prefix + "PropertyKey", propertyKey);
        req.setAttribute(prefix + "ReturnCmd", retCmd);
        return map.findForward(prefix);
    }
}
