/*
 * Delivers a text message to users over WebSocket on this server first, then forwards the users it
 * could not reach to every relay server listed in MultiApRelayUrl. It forwards them as a
 * form-encoded POST. The URL list is read once, when each instance is created. Relay errors are
 * only logged and are never thrown to the caller.
 */
package jp.eldavel.v2.wsr;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.eldavel.v2.cht.WebSocketSender;
import jp.eldavel.v2.cmn.GSContext;
import jp.eldavel.v2.cmn.GsResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * WebSocket中継送信
 */
public class WebSocketRelaySender extends WebSocketSender {

    /** ロガー */
    private static Log log__ = LogFactory.getLog(WebSocketRelaySender.class);

    /** WebSocket中継AP一覧*/
    private String[] relayApUrls__ = __relayApUrl();

    /** 送信先ユーザ引数*/
    private static final String PARAMNAME_MSGTO = "msgTo";

    /** 送信メッセージボディ引数*/
    private static final String PARAMNAME_MSGBODY = "msgBody";

    /**
     * <br>[機  能] 中継先APのURLを設定ファイルから取得する
     * <br>[解  説]
     * <br>[備  考]
     * @return 中継先APのURL一覧
     */
    private String[] __relayApUrl() {
        // A missing setting becomes empty and yields no relay targets, so sendText stops after the
        // local send.
        String confValue = NullDefault.getString(
                GsResourceBundle.getString("MultiApRelayUrl"), "");
        if (confValue.length() == 0) {
            return new String[0];
        }

        String[] urls = confValue.split(",");
        ArrayList<String> list = new ArrayList<String>();
        for (String url : urls) {
            // The full-width space U+3000 becomes an ASCII space so trim strips it too; entries
            // left empty, as between two commas, are skipped.
            url = url.replace("\u3000", " ");
            url = url.trim();
            if (StringUtil.isNullZeroString(url)) {
                continue;
            }

            // A trailing slash is needed because __doRelayMessage appends path segments directly:
            // base B becomes B/ and later B/wsrelay/relay.do.
            if (!url.endsWith("/")) {
                url += "/";
            }
            list.add(url);
        }

        return list.toArray(new String[list.size()]);
    }

    /**
     * <br>[機  能] 文字列メッセージを送信する
     * <br>[解  説] ローカルで送信できなかったユーザには中継APを介して送信する
     * <br>[備  考]
     * @param domain ドメイン名
     * @param uids ユーザSID
     * @param message メッセージ
     */
    @Override
    public void sendText(String domain, int[] uids, String message) {
        //ローカルユーザへ送信
        int[] errUid = super.sendTextDirect(domain, uids, message);
        //未接続ユーザがいない場合
        if (errUid.length == 0) {
            // sendTextDirect returns the user IDs it could not reach locally; only those are
            // relayed, so nothing goes onward when it is empty.
            return;
        }

        //中継送信先なし
        if (relayApUrls__.length == 0) {
            return;
        }

        //各中継APへ送信
        for (String relayApUrl : relayApUrls__) {
            // Each relay server gets the same user list; a failure on one URL is logged inside
            // __doRelayMessage, so the loop goes on to the next.
            __doRelayMessage(relayApUrl, domain, errUid, message);
        }
    }

    /**
     * <br>[機  能] 指定メッセージを中継ユーザに対して送信する
     * <br>[解  説]
     * <br>[備  考]
     *
     * @param urlStr 送信対象URL
     * @param domain domainパラメータ
     * @param uids 送信対象userSID
     * @param message メッセージ
     */
    private void __doRelayMessage(String urlStr,
                           String domain, int[] uids, String message) {
        HttpURLConnection connection = null;
        if (StringUtil.isNullZeroString(urlStr)) {
            return;
        }

        // A non-default domain is inserted as a path segment: base B/ with domain d1 gives
        // B/d1/wsrelay/relay.do, while the default domain gives B/wsrelay/relay.do.
        if (!domain.equals(GSContext.DEFAULT_DOMAIN)) {
            urlStr += domain + "/";
        }
        urlStr += "wsrelay/relay.do";

        try {
            //メッセージボディ生成
            StringBuilder sb = new StringBuilder();
            sb.append(PARAMNAME_MSGBODY);
            sb.append("=");
            // Only the message needs encoding, since user IDs are ints: IDs 3 and 7 give
            // msgBody=<encoded>&msgTo=3&msgTo=7, which the receiving form binds to its msgTo
            // array.
            sb.append(URLEncoder.encode(message, "UTF-8"));

            //送信先ユーザ指定
            for (int uid : uids) {
                sb.append("&");
                sb.append(PARAMNAME_MSGTO);
                sb.append("=");
                sb.append(uid);
            }
            URL url = new URL(urlStr);

            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.addRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setRequestMethod("POST");

            // リクエストボディの書き込み
            PrintWriter printWriter = new PrintWriter(connection.getOutputStream());
            // After encoding the body is plain ASCII, so the writer's default charset does not
            // change it; closing the writer flushes it before the response is read.
            printWriter.print(sb.toString());
            printWriter.close();

            // Any status above 200 is logged as a warning with the URL and code; there is no retry
            // and nothing is reported to sendText.
            if (connection.getResponseCode() > 200) {
                StringBuilder esb = new StringBuilder();
                esb.append("\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u4e2d\u7d99\u9001\u4fe1\u30ea\u30af\u30a8\u30b9\u30c8 \u5931\u6557" + "\r\n" + urlStr);
                esb.append(" http\u30b9\u30c6\u30fc\u30bf\u30b9:" + connection.getResponseCode());
                log__.warn(esb.toString());
            }


            // 切断
            connection.disconnect();
            connection = null;
        } catch (MalformedURLException e1) {
            StringBuilder esb = new StringBuilder();
            esb.append("\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u4e2d\u7d99\u9001\u4fe1\u30ea\u30af\u30a8\u30b9\u30c8 \u5931\u6557");
            esb.append("\r\n\u4e0d\u6b63\u306aURL=");
            esb.append(urlStr);
            log__.warn(esb.toString());
        } catch (UnsupportedEncodingException e) {
            log__.error("UnsupportedEncodingException", e);
        } catch (ProtocolException e) {
            log__.error("ProtocolException", e);
        } catch (IOException e) {
            log__.error("IOException", e);
        } finally {
            // This disconnects only when an exception skipped the normal disconnect, since on
            // success connection is already null.
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }

    }
}
