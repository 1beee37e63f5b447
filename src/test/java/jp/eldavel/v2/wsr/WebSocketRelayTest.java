/*
 * Exercises the WebSocket relay across two server instances in one JVM: the shared test instance
 * and a second one started before all tests. open turns each text a client socket receives, and
 * then its close code, into queue entries. connect logs a user in and polls with relayed "ready"
 * messages until the server has registered the socket. relay posts to a server's relay endpoint,
 * and assertNothingBefore proves a message was not delivered by relaying a marker and requiring it
 * to arrive first. The accept-list and relay-URL settings are JVM system properties that both
 * instances read, so tests set them just before use and clearSettings removes them after each
 * test.
 */
package jp.eldavel.v2.wsr;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.websocket.ClientEndpointConfig;
import javax.websocket.CloseReason;
import javax.websocket.ContainerProvider;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.Session;
import javax.websocket.WebSocketContainer;

import jp.eldavel.test.GsTestServer;
import jp.eldavel.test.GsTestServer.Browser;
import jp.eldavel.v2.cht.WebSocketSender;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The relay between two servers: the first test instance, whose classes (and so its WebSocket
 * sessions) the tests share, and a second one with its own classes, as another JVM would have.
 * Both read the settings from the JVM's system properties.
 */
class WebSocketRelayTest {

    /** The WebSocket client. */
    private static final WebSocketContainer CLIENT = ContainerProvider.getWebSocketContainer();
    /** The base URL of the second instance. */
    private static String other__;

    @BeforeAll
    static void startOther() throws Exception {
        // The value start returns is used as the port, and /gs is appended, giving the base that
        // the helpers add their own paths to.
        other__ = "http://127.0.0.1:" + GsTestServer.start(0, true) + "/gs";
    }

    @AfterEach
    void clearSettings() {
        // Both settings are global to the JVM and read by both instances, so a value left over
        // would change the outcome of the next test.
        System.clearProperty("MultiApRelayUrl");
        System.clearProperty("MultiApAcceptIp");
    }

    /** Opens a WebSocket with a session cookie; the queue gets its messages and "closed CODE". */
    private static BlockingQueue<String> open(String base, String sessionId) throws Exception {
        // A thread-safe queue, since the container's callbacks add to it on their own threads
        // while the test polls it with a timeout.
        BlockingQueue<String> messages = new LinkedBlockingQueue<String>();
        ClientEndpointConfig config = ClientEndpointConfig.Builder.create().configurator(
                new ClientEndpointConfig.Configurator() {
                    @Override
                    public void beforeRequest(Map<String, List<String>> headers) {
                        // A null session ID sends no cookie, which is how the anonymous-browser
                        // test gets a socket the server closes.
                        if (sessionId != null) {
                            headers.put("Cookie", List.of("JSESSIONID=" + sessionId));
                        }
                    }
                }).build();
        // The socket URL is the http base with its scheme swapped to ws: and /websocket appended.
        CLIENT.connectToServer(new Endpoint() {
            @Override
            public void onOpen(Session session, EndpointConfig cfg) {
                session.addMessageHandler(new MessageHandler.Whole<String>() {
                    @Override
                    public void onMessage(String message) {
                        messages.add(message);
                    }
                });
            }

            @Override
            public void onClose(Session session, CloseReason reason) {
                // The close code is queued as text, such as "closed 1008" for the policy-violation
                // code, so a test waits for a close the same way it waits for a message.
                messages.add("closed " + reason.getCloseCode().getCode());
            }
        }, config, URI.create(base.replace("http:", "ws:") + "/websocket"));
        return messages;
    }

    /** Logs a user in on a server and connects; returns once the server has the session. */
    private static BlockingQueue<String> connect(String base, int usrSid) throws Exception {
        // The login runs through a separate Browser whose JSESSIONID cookie is handed to the
        // socket, tying the socket to that user's HTTP session.
        BlockingQueue<String> messages = open(base,
                new Browser(base).login(usrSid).cookie("JSESSIONID"));
        System.setProperty("MultiApAcceptIp", "127.0.0.1");
        // The socket may be open before the server has added it to the user's sessions, and a
        // "ready" relayed before then is lost, so it is re-sent once a second for up to ten tries.
        for (int i = 0; i < 10; i++) {
            relay(base, "ready", usrSid);
            // A timeout gives null and counts, like any other entry, as not yet connected.
            if ("ready".equals(messages.poll(1, SECONDS))) {
                System.clearProperty("MultiApAcceptIp");
                return messages;
            }
        }
        throw new AssertionError("not connected: " + usrSid);
    }

    /** POSTs a message to a server's relay.do from 127.0.0.1. */
    private static HttpResponse<String> relay(String base, String body, Object... msgTo)
            throws Exception {
        // msgBody is URL-encoded but each recipient is appended as its toString, so relay(base, "a
        // b", 601, "x") posts msgBody=a+b&msgTo=601&msgTo=x.
        StringBuilder sb = new StringBuilder("msgBody=")
                .append(URLEncoder.encode(body, StandardCharsets.UTF_8));
        for (Object uid : msgTo) {
            sb.append("&msgTo=").append(uid);
        }
        return HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create(base + "/wsrelay/relay.do"))
                .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(sb.toString())).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /** Relays a last message; the next one a queue gets must be that one. */
    private static void assertNothingBefore(BlockingQueue<String> messages, int usrSid)
            throws Exception {
        System.setProperty("MultiApAcceptIp", "127.0.0.1");
        relay(other__, "marker", usrSid);
        assertEquals("marker", messages.poll(5, SECONDS));
    }

    @Test
    void relayedMessageIsDeliveredAndAnsweredOk() throws Exception {
        BlockingQueue<String> taro = connect(other__, 601);
        BlockingQueue<String> jiro = connect(other__, 602);
        System.setProperty("MultiApAcceptIp", "127.0.0.2,\u3000127.0.0.1 ");

        // The non-numeric recipient "x" must not fail the request: the answer is still 200 "OK"
        // and both numeric recipients get the text.
        HttpResponse<String> res = relay(other__, "会議を始めます", 601, 602, "x");
        assertEquals(200, res.statusCode());
        assertEquals("OK", res.body());
        assertEquals("会議を始めます", taro.poll(5, SECONDS));
        assertEquals("会議を始めます", jiro.poll(5, SECONDS));
    }

    @Test
    void sendTextReachesUsersOnBothServers() throws Exception {
        BlockingQueue<String> here = connect(GsTestServer.BASE, 603);
        BlockingQueue<String> there = connect(other__, 604);
        System.setProperty("MultiApRelayUrl", other__);
        System.setProperty("MultiApAcceptIp", "127.0.0.1");

        // User 603 is connected only to this instance and 604 only to the second, so 604 can be
        // reached only through the relay to MultiApRelayUrl.
        WebSocketSender.getInstance().sendText("gsDomain", new int[] {603, 604}, "hello");
        assertEquals("hello", here.poll(5, SECONDS));
        assertEquals("hello", there.poll(5, SECONDS));
    }

    @Test
    void unlistedAddressOrEmptyAcceptListIsRefused() throws Exception {
        BlockingQueue<String> taro = connect(other__, 605);
        // Neither an address missing from the list nor an empty list lets the request through;
        // both must answer 403.
        for (String accept : new String[] {"127.0.0.2", ""}) {
            System.setProperty("MultiApAcceptIp", accept);
            assertEquals(403, relay(other__, "refused", 605).statusCode());
        }
        assertNothingBefore(taro, 605);
    }

    @Test
    void noRelayWhenEveryUserIsReachedOrNoRelayUrl() throws Exception {
        BlockingQueue<String> here = connect(GsTestServer.BASE, 606);
        BlockingQueue<String> there = connect(other__, 606);
        BlockingQueue<String> onlyThere = connect(other__, 607);
        System.setProperty("MultiApAcceptIp", "127.0.0.1");

        System.setProperty("MultiApRelayUrl", other__);
        // User 606 has a socket on both instances; reaching it locally means no relay is made, so
        // the second instance's socket must see the marker and not "once".
        WebSocketSender.getInstance().sendText("gsDomain", new int[] {606}, "once");
        assertEquals("once", here.poll(5, SECONDS));
        assertNothingBefore(there, 606);

        // With an empty relay URL, 607, connected only to the second instance, can't be reached at
        // all.
        System.setProperty("MultiApRelayUrl", "");
        WebSocketSender.getInstance().sendText("gsDomain", new int[] {607}, "lost");
        assertNothingBefore(onlyThere, 607);
    }

    @Test
    void browserWithoutLoginIsClosed() throws Exception {
        // A socket opened without a session cookie must be closed with 1008 before it gets any
        // message.
        assertEquals("closed 1008", open(GsTestServer.BASE, null).poll(5, SECONDS));
    }
}
