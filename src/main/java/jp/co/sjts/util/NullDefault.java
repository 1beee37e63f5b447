package jp.co.sjts.util;

/**
 * <br>[機  能] nullや不正な値を既定値に置き換えるユーティリティ
 * <br>[解  説]
 * <br>[備  考]
 */
public final class NullDefault {

    /** コンストラクタ */
    private NullDefault() {
    }

    /**
     * <br>[機  能] nullの場合は既定値を返す
     * <br>[解  説]
     * <br>[備  考]
     * @param value 値
     * @param def 既定値
     * @return 値または既定値
     */
    public static String getString(String value, String def) {
        if (value == null) {
            return def;
        }
        return value;
    }

    /**
     * <br>[機  能] 文字列を数値に変換する。変換できない場合は既定値を返す
     * <br>[解  説]
     * <br>[備  考]
     * @param value 値
     * @param def 既定値
     * @return 数値
     */
    public static int getInt(String value, int def) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /**
     * <br>[機  能] 文字列を数値(long)に変換する。変換できない場合は既定値を返す
     * <br>[解  説]
     * <br>[備  考]
     * @param value 値
     * @param def 既定値
     * @return 数値
     */
    public static long getLong(String value, long def) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
