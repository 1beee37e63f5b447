package jp.eldavel.v2.cmn.model;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * <br>[機  能] パラメータモデルの基底クラス
 * <br>[解  説] フォームと同名のプロパティを相互にコピーする
 * <br>[備  考]
 */
public abstract class AbstractParamModel {

    /**
     * <br>[機  能] フォームの値をパラメータモデルへ設定する
     * <br>[解  説]
     * <br>[備  考]
     * @param form フォーム
     */
    public void setParam(Object form) {
        __copy(form, this);
    }

    /**
     * <br>[機  能] パラメータモデルの値をフォームへ設定する
     * <br>[解  説]
     * <br>[備  考]
     * @param form フォーム
     */
    public void setFormData(Object form) {
        __copy(this, form);
    }

    /**
     * <br>[機  能] 同名で同じ型のプロパティをコピーする
     * <br>[解  説]
     * <br>[備  考]
     * @param src コピー元
     * @param dest コピー先
     */
    private static void __copy(Object src, Object dest) {
        for (java.beans.PropertyDescriptor pd : PropertyUtils.getPropertyDescriptors(dest)) {
            String name = pd.getName();
            try {
                if (pd.getWriteMethod() != null && PropertyUtils.isReadable(src, name)
                        && pd.getPropertyType()
                            == PropertyUtils.getPropertyType(src, name)) {
                    PropertyUtils.setProperty(dest, name, PropertyUtils.getProperty(src, name));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
    }
}
