package jp.eldavel.v2.cht;

/**
 * <br>[機  能] WebSocketでメッセージを送信する
 * <br>[解  説]
 * <br>[備  考]
 */
public interface IWebSocketSender {

    /**
     * <br>[機  能] 文字列メッセージを送信する
     * <br>[解  説]
     * <br>[備  考]
     * @param domain ドメイン名
     * @param uids ユーザSID
     * @param message メッセージ
     */
    void sendText(String domain, int[] uids, String message);

    /**
     * <br>[機  能] このサーバに接続中のユーザへ文字列メッセージを送信する
     * <br>[解  説]
     * <br>[備  考]
     * @param domain ドメイン名
     * @param uids ユーザSID
     * @param message メッセージ
     * @return 送信できなかったユーザSID
     */
    int[] sendTextDirect(String domain, int[] uids, String message);
}
