package jp.eldavel.v2.cht;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.websocket.Session;

import jp.eldavel.v2.wsr.WebSocketRelaySender;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <br>[機  能] WebSocketでメッセージを送信する
 * <br>[解  説] このサーバに接続中のセッションをドメインとユーザごとに保持し、送信する
 * <br>[備  考]
 */
public class WebSocketSender implements IWebSocketSender {

    /** ロガー */
    private static Log log__ = LogFactory.getLog(WebSocketSender.class);

    /** 接続中のセッション(キー: ドメイン/ユーザSID) */
    private static final Map<String, Set<Session>> SESSIONS__ =
            new ConcurrentHashMap<String, Set<Session>>();

    /**
     * <br>[機  能] 送信クラスを取得する
     * <br>[解  説] 中継送信クラスを返す。中継先APが未設定の場合はこのサーバのユーザにのみ送信する
     * <br>[備  考]
     * @return 送信クラス
     */
    public static IWebSocketSender getInstance() {
        return new WebSocketRelaySender();
    }

    /**
     * <br>[機  能] 接続したセッションを登録する
     * <br>[解  説]
     * <br>[備  考]
     * @param domain ドメイン名
     * @param uid ユーザSID
     * @param session セッション
     */
    static void addSession(String domain, int uid, Session session) {
        SESSIONS__.computeIfAbsent(domain + "/" + uid, k -> ConcurrentHashMap.newKeySet())
                .add(session);
    }

    /**
     * <br>[機  能] 切断したセッションを削除する
     * <br>[解  説]
     * <br>[備  考]
     * @param domain ドメイン名
     * @param uid ユーザSID
     * @param session セッション
     */
    static void removeSession(String domain, int uid, Session session) {
        Set<Session> sessions = SESSIONS__.get(domain + "/" + uid);
        if (sessions != null) {
            sessions.remove(session);
        }
    }

    @Override
    public void sendText(String domain, int[] uids, String message) {
        sendTextDirect(domain, uids, message);
    }

    @Override
    public int[] sendTextDirect(String domain, int[] uids, String message) {
        List<Integer> errUids = new ArrayList<Integer>();
        for (int uid : uids) {
            boolean sent = false;
            for (Session session : SESSIONS__.getOrDefault(domain + "/" + uid, Set.of())) {
                sent |= __send(session, message);
            }
            if (!sent) {
                errUids.add(uid);
            }
        }
        return errUids.stream().mapToInt(Integer::intValue).toArray();
    }

    /**
     * <br>[機  能] セッションにメッセージを送信する
     * <br>[解  説]
     * <br>[備  考]
     * @param session セッション
     * @param message メッセージ
     * @return true:送信できた
     */
    private boolean __send(Session session, String message) {
        if (!session.isOpen()) {
            return false;
        }
        try {
            synchronized (session) {
                session.getBasicRemote().sendText(message);
            }
            return true;
        } catch (IOException e) {
            log__.warn("WebSocketメッセージの送信に失敗しました。", e);
            return false;
        }
    }
}
