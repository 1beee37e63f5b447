package jp.co.sjts.util;

/**
 * <br>[機  能] 文字列操作のユーティリティ
 * <br>[解  説]
 * <br>[備  考]
 */
public final class StringUtil {

    /** コンストラクタ */
    private StringUtil() {
    }

    /**
     * <br>[機  能] nullまたは空文字かを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param str 文字列
     * @return true:nullまたは空文字
     */
    public static boolean isNullZeroString(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * <br>[機  能] null、空文字または空白(全角を含む)のみかを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param str 文字列
     * @return true:null、空文字または空白のみ
     */
    public static boolean isNullZeroStringSpace(String str) {
        return str == null || str.replace('\u3000', ' ').trim().length() == 0;
    }

    /**
     * <br>[機  能] 文字列中の置換対象を全て置換する
     * <br>[解  説]
     * <br>[備  考]
     * @param str 文字列
     * @param from 置換対象
     * @param to 置換後
     * @return 置換後の文字列
     */
    public static String substitute(String str, String from, String to) {
        if (str == null || isNullZeroString(from)) {
            return str;
        }
        return str.replace(from, to);
    }

    /**
     * <br>[機  能] 文字列を指定した文字数までに切り詰める
     * <br>[解  説]
     * <br>[備  考]
     * @param str 文字列
     * @param length 最大文字数
     * @return 切り詰めた文字列
     */
    public static String trimRengeString(String str, int length) {
        if (str == null || str.length() <= length) {
            return str;
        }
        return str.substring(0, length);
    }
}
