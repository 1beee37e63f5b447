package jp.eldavel.v3.mbh.cmn999;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import jp.eldavel.v3.mbh.AbstractMobileForm;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] メッセージ画面のフォーム
 * <br>[解  説] メッセージと、OKでurlOKへ送るhiddenパラメータを保持する
 * <br>[備  考]
 */
public class MbhCmn999Form extends AbstractMobileForm {

    /** 種別 0:OKのみ */
    private int type__ = 0;
    /** アイコン 0:情報 1:警告 */
    private int icon__ = 0;
    /** OKの遷移先ウィンドウ */
    private String wtarget__ = null;
    /** OKの遷移先URL */
    private String urlOK__ = null;
    /** OKの遷移先フォワード名 */
    private String forwardOK__ = null;
    /** メッセージ */
    private String message__ = null;
    /** hiddenパラメータ(label:名前 value:値) */
    private List<LabelValueBean> hiddenList__ = new ArrayList<LabelValueBean>();

    /**
     * <br>[機  能] フォームの値を全てhiddenパラメータに追加する
     * <br>[解  説] 文字列、数値、真偽値とそれらの配列のプロパティを対象とする
     * <br>[備  考]
     * @param form フォーム
     * @param cls 対象のプロパティを持つクラス
     * @param prefix パラメータ名の接頭辞
     * @throws ReflectiveOperationException プロパティ取得例外
     */
    public void addHiddenAll(Object form, Class<?> cls, String prefix)
    throws ReflectiveOperationException {
        for (PropertyDescriptor pd : PropertyUtils.getPropertyDescriptors(cls)) {
            if (pd.getReadMethod() == null || pd.getWriteMethod() == null) {
                continue;
            }
            Object value = pd.getReadMethod().invoke(form);
            Object[] values = (value instanceof Object[]) ? (Object[]) value : new Object[] {value};
            for (Object val : values) {
                if (val instanceof String || val instanceof Number || val instanceof Boolean) {
                    hiddenList__.add(new LabelValueBean(prefix + pd.getName(), val.toString()));
                }
            }
        }
    }

    /**
     * <br>[機  能] hiddenパラメータを追加する
     * <br>[解  説]
     * <br>[備  考]
     * @param name パラメータ名
     * @param value 値(nullは空文字)
     */
    public void addHiddenParam(String name, Object value) {
        hiddenList__.add(new LabelValueBean(name, value == null ? "" : value.toString()));
    }

    /**
     * @return type
     */
    public int getType() {
        return type__;
    }
    /**
     * @param type type
     */
    public void setType(int type) {
        type__ = type;
    }
    /**
     * @return icon
     */
    public int getIcon() {
        return icon__;
    }
    /**
     * @param icon icon
     */
    public void setIcon(int icon) {
        icon__ = icon;
    }
    /**
     * @return wtarget
     */
    public String getWtarget() {
        return wtarget__;
    }
    /**
     * @param wtarget wtarget
     */
    public void setWtarget(String wtarget) {
        wtarget__ = wtarget;
    }
    /**
     * @return urlOK
     */
    public String getUrlOK() {
        return urlOK__;
    }
    /**
     * @param urlOK urlOK
     */
    public void setUrlOK(String urlOK) {
        urlOK__ = urlOK;
    }
    /**
     * @return forwardOK
     */
    public String getForwardOK() {
        return forwardOK__;
    }
    /**
     * @param forwardOK forwardOK
     */
    public void setForwardOK(String forwardOK) {
        forwardOK__ = forwardOK;
    }
    /**
     * @return message
     */
    public String getMessage() {
        return message__;
    }
    /**
     * @param message message
     */
    public void setMessage(String message) {
        message__ = message;
    }
    /**
     * @return hiddenList
     */
    public List<LabelValueBean> getHiddenList() {
        return hiddenList__;
    }
}
