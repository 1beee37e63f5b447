package jp.co.sjts.util.http;

import javax.servlet.http.HttpServletRequest;

import jp.co.sjts.util.NullDefault;

/**
 * <br>[機  能] ユーザエージェントから端末の種類を判定する
 * <br>[解  説]
 * <br>[備  考]
 */
public final class BrowserUtil {

    /** コンストラクタ */
    private BrowserUtil() {
    }

    /**
     * <br>[機  能] ユーザエージェントを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @return ユーザエージェント
     */
    private static String __getAgent(HttpServletRequest req) {
        return NullDefault.getString(req.getHeader("user-agent"), "");
    }

    /**
     * <br>[機  能] au端末かを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @return true:au端末
     */
    public static boolean isAu(HttpServletRequest req) {
        String agent = __getAgent(req);
        return agent.startsWith("KDDI-") || agent.startsWith("UP.Browser");
    }

    /**
     * <br>[機  能] docomo端末かを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @return true:docomo端末
     */
    public static boolean isDocomo(HttpServletRequest req) {
        return __getAgent(req).startsWith("DoCoMo");
    }

    /**
     * <br>[機  能] SoftBank端末かを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @return true:SoftBank端末
     */
    public static boolean isSoftBank(HttpServletRequest req) {
        return __getAgent(req).startsWith("SoftBank");
    }

    /**
     * <br>[機  能] Vodafone端末かを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @return true:Vodafone端末
     */
    public static boolean isVodafone(HttpServletRequest req) {
        String agent = __getAgent(req);
        return agent.startsWith("Vodafone") || agent.startsWith("J-PHONE");
    }

    /**
     * <br>[機  能] 携帯アプリからのアクセスかを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param req リクエスト
     * @return true:携帯アプリ
     */
    public static boolean isMobileApps(HttpServletRequest req) {
        return __getAgent(req).indexOf("GsMobileApps") >= 0;
    }
}
