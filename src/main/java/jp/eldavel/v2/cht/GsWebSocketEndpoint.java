/*
 * Links each browser WebSocket connection to the logged-in user of the HTTP session that made the
 * handshake. The handshake hook copies that session's login user into the endpoint config's user
 * properties. onOpen reads the user back and closes the connection if it is absent; otherwise it
 * registers the socket with WebSocketSender under the default domain and the user SID. onClose
 * removes it again, using the user kept in user__.
 */
package jp.eldavel.v2.cht;

import java.io.IOException;

import javax.servlet.http.HttpSession;
import javax.websocket.CloseReason;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.HandshakeResponse;
import javax.websocket.Session;
import javax.websocket.server.HandshakeRequest;
import javax.websocket.server.ServerEndpointConfig;

import jp.eldavel.v2.cmn.GSContext;
import jp.eldavel.v2.cmn.dao.BaseUserModel;
import jp.eldavel.v2.cmn.login.biz.GSLoginBiz;

/**
 * <br>[機  能] ログインユーザのブラウザが接続するWebSocketエンドポイント
 * <br>[解  説] 接続したセッションをログインユーザとドメインごとにWebSocketSenderへ登録する
 * <br>[備  考] 未ログインの接続は閉じる
 */
public class GsWebSocketEndpoint extends Endpoint {

    /** パス */
    public static final String PATH = "/websocket";

    /** ログインユーザ */
    private BaseUserModel user__ = null;

    /**
     * <br>[機  能] エンドポイントの設定を作成する
     * <br>[解  説]
     * <br>[備  考]
     * @return 設定
     */
    public static ServerEndpointConfig createConfig() {
        // The handshake hook only runs once this config is added to the server container, as
        // GroupSession does at startup.
        return ServerEndpointConfig.Builder.create(GsWebSocketEndpoint.class, PATH)
                .configurator(new ServerEndpointConfig.Configurator() {
                    @Override
                    public void modifyHandshake(ServerEndpointConfig sec,
                            HandshakeRequest request, HandshakeResponse response) {
                        //ハンドシェイク時のHTTPセッションからログインユーザを取得
                        HttpSession httpSession = (HttpSession) request.getHttpSession();
                        // With no HTTP session nothing is stored, so onOpen finds null and closes
                        // the connection.
                        if (httpSession != null) {
                            sec.getUserProperties().put(GSLoginBiz.SESSION_KEY,
                                    httpSession.getAttribute(GSLoginBiz.SESSION_KEY));
                        }
                    }
                }).build();
    }

    @Override
    public void onOpen(Session session, EndpointConfig config) {
        user__ = (BaseUserModel) config.getUserProperties().get(GSLoginBiz.SESSION_KEY);
        if (user__ == null) {
            try {
                session.close(new CloseReason(CloseReason.CloseCodes.VIOLATED_POLICY, "login"));
            } catch (IOException e) {
                //切断済み
            }
            // Returning skips registration, and since user__ stays null, onClose also skips
            // removal.
            return;
        }
        WebSocketSender.addSession(GSContext.DEFAULT_DOMAIN, user__.getUsrsid(), session);
    }

    @Override
    public void onClose(Session session, CloseReason closeReason) {
        if (user__ != null) {
            // The same domain and user SID as in onOpen build the same key, so the session leaves
            // the set it joined.
            WebSocketSender.removeSession(GSContext.DEFAULT_DOMAIN, user__.getUsrsid(), session);
        }
    }
}
