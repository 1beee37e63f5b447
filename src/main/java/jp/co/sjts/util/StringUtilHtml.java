package jp.co.sjts.util;

/**
 * <br>[機  能] HTML文字列操作のユーティリティ
 * <br>[解  説]
 * <br>[備  考]
 */
public final class StringUtilHtml {

    /** コンストラクタ */
    private StringUtilHtml() {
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
    public static String replaceString(String str, String from, String to) {
        return StringUtil.substitute(str, from, to);
    }

    /**
     * <br>[機  能] HTML表示用に変換する(特殊文字のエスケープ、改行を&lt;br&gt;)
     * <br>[解  説]
     * <br>[備  考]
     * @param str 文字列
     * @return 変換後の文字列
     */
    public static String transToHTml(String str) {
        String html = transToHTmlForTextArea(str);
        return html == null ? null : html.replace("\r\n", "<br>").replace("\n", "<br>");
    }

    /**
     * <br>[機  能] テキストエリア表示用に特殊文字をエスケープする
     * <br>[解  説]
     * <br>[備  考]
     * @param str 文字列
     * @return 変換後の文字列
     */
    public static String transToHTmlForTextArea(String str) {
        if (str == null) {
            return null;
        }
        return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * <br>[機  能] HTML表示用の文字列をテキストに戻す(&lt;br&gt;を改行、エスケープを元の文字)
     * <br>[解  説]
     * <br>[備  考]
     * @param str 文字列
     * @return 変換後の文字列
     */
    public static String transToText(String str) {
        if (str == null) {
            return null;
        }
        return str.replaceAll("(?i)<br\\s*/?>", "\r\n").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

    /**
     * <br>[機  能] HTMLタグを除く
     * <br>[解  説]
     * <br>[備  考]
     * @param str 文字列
     * @return 変換後の文字列
     */
    public static String delHTMLTag(String str) {
        return str == null ? null : str.replaceAll("<[^>]*>", "");
    }
}
