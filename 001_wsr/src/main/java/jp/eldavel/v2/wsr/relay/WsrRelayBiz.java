/*
 * Handles a relayed message on the receiving server. It first checks the sender's address against
 * the MultiApAcceptIp list, and the action refuses the request when this fails. It then parses the
 * user IDs and delivers the message to this server's local WebSocket users.
 */
package jp.eldavel.v2.wsr.relay;

import jp.co.sjts.util.NullDefault;
import jp.eldavel.v2.cht.IWebSocketSender;
import jp.eldavel.v2.cht.WebSocketSender;
import jp.eldavel.v2.cmn.GsResourceBundle;
import jp.eldavel.v2.cmn.model.RequestModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * WebSocketリクエスト中継リクエスト受信画面ビジネスロジック
 *
 */
public class WsrRelayBiz {

    /** logger */
    private static Log log__ = LogFactory.getLog(WsrRelayBiz.class);

    /** リクエストモデル*/
    private RequestModel reqMdl__;

    /**
     * コンストラクタ
     * @param reqMdl リクエスト情報
     */
    public WsrRelayBiz(RequestModel reqMdl) {
        reqMdl__ = reqMdl;
    }

    /**
     * <br>[機  能] リクエストの送信元IPアドレスを許可するかチェックする
     * <br>[解  説]
     * <br>[備  考]
     * @return true：許可する false：許可しない
     */
    public boolean isAsseptRequest() {
        // An unset list rejects every request; relaying must be enabled explicitly.
        String confValue = NullDefault.getString(
                GsResourceBundle.getString("MultiApAcceptIp"), "");
        if (confValue.length() == 0) {
            log__.debug("WebSocket\u30e1\u30c3\u30bb\u30fc\u30b8\u4e2d\u7d99\u3092\u8a31\u53ef\u3059\u308b\u9001\u4fe1\u5143IP\u30a2\u30c9\u30ec\u30b9\u304c\u672a\u8a2d\u5b9a\u3067\u3059\u3002");
            return false;
        }

        String[] acceptAps = confValue.split(",");

        for (String ap : acceptAps) {
            ap = ap.replace("\u3000", " ");
            ap = ap.trim();
            // Entries are trimmed, including U+3000, and compared to the remote address as exact
            // strings; with list "A, B", only "A" or "B" match.
            if (ap.equals(reqMdl__.getRemoteAddr())) {
                return true;
            }
        }
        log__.debug("WebSocket\u30e1\u30c3\u30bb\u30fc\u30b8\u4e2d\u7d99\u3092\u8a31\u53ef\u3057\u306a\u3044\u9001\u4fe1\u5143\uff08"
                + reqMdl__.getRemoteAddr() + "\uff09\u304b\u3089\u30a2\u30af\u30bb\u30b9\u3055\u308c\u307e\u3057\u305f\u3002");
        return false;
    }
    /**
     * <br>[機  能] 中継されたメッセージを送信する
     * <br>[解  説]
     * <br>[備  考]
     * @param msgTo メッセージ送信先
     * @param msgBody メッセージ
     * @throws Exception 実行時例外
     */
    public void doRelay(String[] msgTo, String msgBody) throws Exception {
        // uids keeps the length of msgTo; an entry that is not a positive number stays 0, so
        // {"5","x"} gives {5,0}.
        int[] uids = new int[msgTo.length];
        for (int i = 0; i < msgTo.length; i++) {
            int uid = NullDefault.getInt(msgTo[i], 0);
            if (uid > 0) {
                uids[i] = uid;
            }
        }
        //中継メッセージ送信
        IWebSocketSender sender = WebSocketSender.getInstance();
        // This calls sendTextDirect rather than sendText, so the relay step in the overridden
        // sendText does not forward the message onward again.
        sender.sendTextDirect(reqMdl__.getDomain(), uids, msgBody);
    }
}
