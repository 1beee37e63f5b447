package jp.eldavel.v2.cmn;

import java.util.regex.Pattern;

/**
 * <br>[機  能] 入力値の書式チェック
 * <br>[解  説]
 * <br>[備  考]
 */
public final class GSValidateUtil {

    /** ログインIDの書式 */
    private static final Pattern USERID__ = Pattern.compile("[0-9A-Za-z_.@\\-]+");
    /** パスワードの書式 */
    private static final Pattern PASSWORD__ = Pattern.compile("[\\x21-\\x7e]+");

    /** コンストラクタ */
    private GSValidateUtil() {
    }

    /**
     * <br>[機  能] ログインIDの書式(半角英数字と _ . @ -)かを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param userid ログインID
     * @return true:正しい書式
     */
    public static boolean isUseridFormat(String userid) {
        return userid != null && USERID__.matcher(userid).matches();
    }

    /**
     * <br>[機  能] パスワードの書式(半角英数字・記号)かを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param passwd パスワード
     * @return true:正しい書式
     */
    public static boolean isPasswordFormat(String passwd) {
        return passwd != null && PASSWORD__.matcher(passwd).matches();
    }
}
