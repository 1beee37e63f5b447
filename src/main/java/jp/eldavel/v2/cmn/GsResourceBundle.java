package jp.eldavel.v2.cmn;

import java.util.ResourceBundle;

/**
 * <br>[機  能] 設定ファイル(gsdata.properties)の値を取得する
 * <br>[解  説] 同名のJVMシステムプロパティがあればその値を優先する
 * <br>[備  考]
 */
public final class GsResourceBundle {

    /** 設定ファイル */
    private static final ResourceBundle BUNDLE__ = ResourceBundle.getBundle("gsdata");

    /** コンストラクタ */
    private GsResourceBundle() {
    }

    /**
     * <br>[機  能] 設定値を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param key キー
     * @return 設定値 存在しない場合はnull
     */
    public static String getString(String key) {
        String value = System.getProperty(key);
        if (value == null && BUNDLE__.containsKey(key)) {
            value = BUNDLE__.getString(key);
        }
        return value;
    }
}
