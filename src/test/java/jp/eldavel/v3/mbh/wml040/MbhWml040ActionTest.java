/*
 * Tests the web mail compose screen and its confirm-and-send screen end to end against a GreenMail
 * SMTP server. Accounts 31 to 33 and 35 point at GreenMail, while account 34 points at a port that
 * was free a moment before. User 301 owns accounts 31 to 34 and its single login session is shared
 * by every test; user 302 owns 35. Mail 9001, with its recipients and a PDF attachment, is the
 * source for reply and forward. A test builds the account 31 compose form with fields, posts to
 * sp_wml040.do, takes the Struts token from the confirm page and posts to sp_wml040kn.do. Each
 * test uses its own subject, so received and mails filter on it.
 */
package jp.eldavel.v3.mbh.wml040;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Message.RecipientType;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import jp.eldavel.test.GsTestServer;
import jp.eldavel.test.GsTestServer.Browser;
import jp.eldavel.v3.mbh.wml040kn.MbhWml040knAction;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Web mail compose (/mobile/sp_wml040.do) and confirm and send (/mobile/sp_wml040kn.do). */
class MbhWml040ActionTest {

    private static final String WML040 = "/mobile/sp_wml040.do";
    private static final String WML040KN = "/mobile/sp_wml040kn.do";
    /**
     * Shared by all tests and stopped in stop; its received messages pile up across tests, which
     * is why lookups go by subject.
     */
    private static GreenMail smtp__;
    private static Browser taro__;

    @BeforeAll
    static void data() throws Exception {
        // dynamicPort lets the system choose the SMTP port, which is then written into the account
        // rows.
        smtp__ = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        smtp__.start();
        // ServerSocket(0) takes a free port and closing it releases it again, giving account 34 a
        // port that most likely has no listener.
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        GsTestServer.user(303, "jiro");
        int port = smtp__.getSmtp().getPort();
        // The five ? are bound in row order: accounts 31, 32, 33 and 35 get GreenMail's port and
        // 34 the closed one. Account 33's WAC_TIMESENT_MINUTE of 5 is what the delayed-send test
        // checks against.
        GsTestServer.update("insert into WML_ACCOUNT(WAC_SID, WAC_NAME, WAC_ADDRESS, WAC_SIGN,"
                + " WAC_SMTP_URL, WAC_SMTP_PORT, WAC_TIMESENT_MINUTE)"
                + " values(31, 'main', 'taro__@local', 'SIG-A', '127.0.0.1', ?, 0),"
                + " (32, 'sub', 'taro2@local', 'SIG-B', '127.0.0.1', ?, 0),"
                + " (33, 'later', 'taro3@local', null, '127.0.0.1', ?, 5),"
                + " (34, 'down', 'taro4@local', null, '127.0.0.1', ?, 0),"
                + " (35, 'other', 'hana@local', null, '127.0.0.1', ?, 0)",
                port, port, port, closed, port);
        // Mail 9001 in account 31 came from boss and was addressed to taro__@local and peer, with
        // a cc. Reply-all later drops the account's own address. char(13) || char(10) joins line1
        // and line2 with CR LF.
        GsTestServer.sql(
            "insert into WML_ACCOUNT_USER values(31, 301), (32, 301), (33, 301), (34, 301),"
                + " (35, 302)",
            "insert into ADR_ADDRESS values(71, 'ad1@example.com', null, 'ad3@example.com')",
            "insert into WML_MAILDATA(WMD_MAILNUM, WAC_SID, WDR_TYPE, WMD_TITLE, WMD_FROM, WMD_SDATE,"
                + " WMD_BODY) values(9001, 31, 1, 'Plan', 'boss@example.com', current_timestamp,"
                + " 'line1' || char(13) || char(10) || 'line2')",
            "insert into WML_SENDADDRESS(WMD_MAILNUM, WSA_TYPE, WSA_ADDRESS) values"
                + "(9001, 0, 'taro__@local'), (9001, 0, 'peer@example.com'), (9001, 1, 'cc@example.com')",
            "insert into CMN_BINF values(9001, 'plan.pdf', 'recv/9001', 4)",
            "insert into WML_TEMPFILE values(9001, 9001)");
        // The file is written at GSFileDir/recv/9001, matching the recv/9001 path in the CMN_BINF
        // row for plan.pdf.
        Path file = Path.of(System.getProperty("GSFileDir"), "recv", "9001");
        Files.createDirectories(file.getParent());
        Files.write(file, "PDF!".getBytes());
        taro__ = new Browser().login(301);
    }

    @AfterAll
    static void stop() {
        smtp__.stop();
    }

    /** The first value of a regular expression's group 1 in a page. */
    private static String find(String page, String regex) {
        Matcher m = Pattern.compile(regex).matcher(page);
        // When nothing matches, the test fails with the whole page as its message, so find never
        // returns null.
        assertTrue(m.find(), page);
        return m.group(1);
    }

    /** The body's textarea as a browser reads it (a line break after the opening tag dropped). */
    private static String body(String page) {
        // (?s) lets .*? span lines, and it stops at the first closing textarea. Dropping the
        // optional leading line break makes the value posted back equal what a browser would
        // submit.
        return find(page, "(?s)name=\"wml040Body\"[^>]*>(?:\r?\n)?(.*?)</textarea>");
    }

    private static String field(String page, String name) {
        // [^>]* keeps the match inside one tag, and the first such element in the page wins.
        return find(page, "name=\"" + name + "\"[^>]*value=\"([^\"]*)\"");
    }

    /** The compose fields of account 31 with the given ones in front (the first value wins). */
    private static String[] fields(String dir, String... given) {
        // given must hold name-value pairs, since an odd count throws
        // ArrayIndexOutOfBoundsException. LinkedHashMap keeps the given keys first, and
        // putIfAbsent fills in only the missing defaults, so each key is sent once. For example
        // fields(dir, "wml040Subject", "draft1") sends draft1 instead of Hello.
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (int i = 0; i < given.length; i += 2) {
            map.put(given[i], given[i + 1]);
        }
        String[] base = {"mobileType", "1", "wmlAccount", "31", "wml040Account", "31",
            "wml040svAccount", "31", "wml040initFlg", "1", "wml040fileTempDirId", dir,
            "wml040To", "friend@example.com", "wml040Subject", "Hello", "wml040Body", "Hi"};
        for (int i = 0; i < base.length; i += 2) {
            map.putIfAbsent(base[i], base[i + 1]);
        }
        List<String> ret = new ArrayList<String>();
        map.forEach((k, v) -> {
            ret.add(k);
            ret.add(v);
        });
        return ret.toArray(new String[0]);
    }

    private static String[] with(String[] params, String... more) {
        // The arrays hold parameters as name-value pairs, so more must also come in pairs.
        String[] ret = Arrays.copyOf(params, params.length + more.length);
        System.arraycopy(more, 0, ret, params.length, more.length);
        return ret;
    }

    /** Opens the confirm screen through the given button and presses the given kn button. */
    private static String confirmAnd(Browser b, String button, String knButton, String... fields)
    throws Exception {
        // The compose post with the button opens the confirm page; its Struts token goes back with
        // the kn post along with the same fields, since the kn post carries the whole form.
        String page = b.post(WML040, with(fields, button, "x"));
        String token = field(page, "org.apache.struts.taglib.html.TOKEN");
        return b.post(WML040KN, with(fields, knButton, "x",
                "org.apache.struts.taglib.html.TOKEN", token));
    }

    /**
     * getSubject gives the decoded subject, so Japanese subjects such as 件名1 compare directly.
     */
    private static List<MimeMessage> received(String subject) throws Exception {
        List<MimeMessage> ret = new ArrayList<MimeMessage>();
        for (MimeMessage msg : smtp__.getReceivedMessages()) {
            if (subject.equals(msg.getSubject())) {
                ret.add(msg);
            }
        }
        return ret;
    }

    private static List<Object> mails(String where) throws Exception {
        // Returns the WDR_TYPE of each WML_MAILDATA row matching the where text.
        return GsTestServer.query("select WDR_TYPE from WML_MAILDATA where " + where);
    }

    @Test
    void composeAttachAndSendIsReceivedKeptAndLogged() throws Exception {
        // Account 31 is preselected, 32 is offered, and 35, which belongs to user 302, is absent;
        // a new body is two line breaks followed by SIG-A.
        String page = taro__.get(WML040 + "?mobileType=1").body();
        assertTrue(page.contains("<option value=\"31\" selected=\"selected\">main</option>"), page);
        assertTrue(page.contains(">sub</option>") && !page.contains(">other</option>"), page);
        assertTrue(page.contains("\r\n\r\nSIG-A</textarea>"), page);
        // The temp dir id names this compose's upload area and must be sent with every later
        // upload, delete and post.
        String dir = field(page, "wml040fileTempDirId");

        String json = taro__.multipart(WML040,
                new String[] {"CMD", "fileUpLoad", "wml040fileTempDirId", dir},
                "wml040file[0]", "メモ.txt", "memo");
        assertTrue(json.contains("\"error\" : \"0\"") && json.contains("メモ.txt"), json);
        // The second upload is deleted by its save name, so only メモ.txt is listed on redisplay.
        String second = find(taro__.multipart(WML040,
                new String[] {"CMD", "fileUpLoad", "wml040fileTempDirId", dir},
                "wml040file[0]", "drop.txt", "x"), "\"saveFileName\" : \"(\\w+)\"");
        taro__.post(WML040, "CMD", "fileDelete", "wml040fileTempDirId", dir,
                "delFileName", "file" + second);
        page = taro__.post(WML040, fields(dir));
        assertTrue(page.contains("メモ.txt") && !page.contains("drop.txt"), page);

        // The body posted already ends with SIG-A, and the test expects it to arrive exactly as
        // sent.
        page = confirmAnd(taro__, "wml040Send", "wml040knSend", fields(dir, "wml040Subject", "件名1",
                "wml040Cc", "c1@example.com", "wml040Body", "本文\r\nSIG-A"));
        assertTrue(page.contains("メールを送信しました。"), page);
        assertTrue(page.contains("/gs/mobile/sp_wml010.do"), page);
        List<MimeMessage> got = received("件名1");
        // GreenMail keeps one copy per recipient, so one To and one Cc give two messages.
        assertEquals(2, got.size());
        MimeMessage msg = got.get(0);
        assertEquals("taro__@local", msg.getFrom()[0].toString());
        assertEquals("friend@example.com", msg.getRecipients(RecipientType.TO)[0].toString());
        MimeMultipart parts = (MimeMultipart) msg.getContent();
        assertEquals("本文\r\nSIG-A", parts.getBodyPart(0).getContent());
        // The message has two parts: the text body, then the attachment carrying the uploaded
        // content.
        assertEquals(2, parts.getCount());
        assertEquals("memo", GreenMailUtil.getBody(parts.getBodyPart(1)));
        // An encoded-word with UTF-8 and B shows non-ASCII header text is sent Base64-encoded.
        assertTrue(GreenMailUtil.getWholeMessage(msg).contains("=?UTF-8?B?"));

        // The sent mail is kept once with WDR_TYPE 2, and its attachment is linked through
        // WML_TEMPFILE.
        assertEquals(List.of(2), mails("WMD_TITLE = '件名1'"));
        assertEquals(List.of("メモ.txt"), GsTestServer.query("select BIN_FILE_NAME from CMN_BINF B"
                + " join WML_TEMPFILE T on T.BIN_SID = B.BIN_SID join WML_MAILDATA M"
                + " on M.WMD_MAILNUM = T.WMD_MAILNUM where WMD_TITLE = '件名1'"));
        // The log value holds the subject, then the From address after [From], then the Cc
        // address, under the kn action's class name.
        assertEquals(1, GsTestServer.query("select LOG_VALUE from CMN_LOG where LOG_CODE = '送信'"
                + " and LOG_PG_ID = ? and LOG_VALUE like '%件名1%[From]taro__@local%c1@example.com%'",
                MbhWml040knAction.class.getName()).size());
    }

    @Test
    void replyReplyAllAndForwardStartFromTheMail() throws Exception {
        // Send mode 1 replies: To is the original sender, the subject gets Re:, and the body
        // quotes each line with an HTML-escaped > after a wrote line, then adds the signature.
        String page = taro__.get(WML040 + "?mobileType=1&wmlAccount=31&wmlSendMode=1&wmlMailNum=9001")
                .body();
        assertEquals("boss@example.com", field(page, "wml040To"));
        assertEquals("Re: Plan", field(page, "wml040Subject"));
        assertTrue(page.contains("boss@example.com wrote:\r\n&gt; line1\r\n&gt; line2\r\n\r\nSIG-A"),
                page);

        // Mode 2 also takes the other To addresses, without the account's own, and copies the Cc.
        page = taro__.get(WML040 + "?mobileType=1&wmlAccount=31&wmlSendMode=2&wmlMailNum=9001").body();
        assertEquals("boss@example.com,peer@example.com", field(page, "wml040To"));
        assertEquals("cc@example.com", field(page, "wml040Cc"));

        // A wml020MailNum_<num> button sets send mode 4, which also addresses the sender.
        page = taro__.get(WML040 + "?mobileType=1&wmlAccount=31&wml020MailNum_9001=x").body();
        assertEquals("4", field(page, "wmlSendMode"));
        assertEquals("boss@example.com", field(page, "wml040To"));

        // Mode 3 forwards: the subject gets Fw:, To is empty, and the original attachment plan.pdf
        // is listed.
        page = taro__.get(WML040 + "?mobileType=1&wmlAccount=31&wmlSendMode=3&wmlMailNum=9001").body();
        assertEquals("Fw: Plan", field(page, "wml040Subject"));
        assertEquals("", field(page, "wml040To"));
        assertTrue(page.contains("plan.pdf"), page);
        // Another account's mail number finds nothing to quote.
        page = taro__.get(WML040 + "?mobileType=1&wmlAccount=32&wmlSendMode=1&wmlMailNum=9001").body();
        assertEquals("", field(page, "wml040Subject"));
    }

    @Test
    void addressesAreAddedAndTheAccountChangeSwapsTheSignature() throws Exception {
        String page = taro__.get(WML040 + "?mobileType=1").body();
        assertTrue(page.contains("name=\"wml040Account\" onchange=\"this.form.submit();\""), page);
        String dir = field(page, "wml040fileTempDirId");
        page = taro__.post(WML040, fields(dir, "wml040adrMode", "1", "wml040Usr_303", "x",
                "wml040Cc", "a@example.com", "wml040Body", body(page)));
        assertEquals("a@example.com,jiro@example.com", field(page, "wml040Cc"));
        // The account combo redisplays the screen; the body comes back as the browser sent it.
        page = taro__.post(WML040, fields(dir, "wml040Account", "32", "wml040Body", body(page)));
        assertEquals("\r\n\r\n\r\n\r\nSIG-B", body(page));
        // svAccount now follows the new account, and the send that follows posts 32 in both
        // fields.
        assertEquals("32", field(page, "wml040svAccount"));
        String[] send = fields(dir, "wml040Account", "32", "wml040svAccount", "32",
                "wml040Subject", "swap1", "wml040Body", body(page));
        page = taro__.post(WML040, with(send, "wml040Send", "x"));
        assertTrue(page.contains("SIG-B") && !page.contains("SIG-A"), page);
        assertTrue(taro__.post(WML040KN, with(send, "wml040knSend", "x",
                "org.apache.struts.taglib.html.TOKEN",
                field(page, "org.apache.struts.taglib.html.TOKEN"))).contains("メールを送信しました。"));
        // A body without attachments arrives as a plain String, exactly as posted.
        assertEquals("\r\n\r\n\r\n\r\nSIG-B", received("swap1").get(0).getContent());

        // adrMode 2 with adId wml040AdUsr_71 puts address book entry 71's addresses into Bcc,
        // skipping its null middle column.
        page = taro__.post(WML040, fields(dir, "wml040adrMode", "2", "adId", "wml040AdUsr_71"));
        assertEquals("ad1@example.com,ad3@example.com", field(page, "wml040Bcc"));
        // Without adrMode, an id of wml040Usr_303 appends that user's address to To.
        page = taro__.post(WML040, fields(dir, "id", "wml040Usr_303"));
        assertEquals("friend@example.com,jiro@example.com", field(page, "wml040To"));
    }

    @Test
    void draftAndDelayedSendAreKeptNotSent() throws Exception {
        // A draft also goes through the confirm page and is allowed with an empty To. It is stored
        // with WDR_TYPE 3 and logged once under 登録.
        String page = confirmAnd(taro__, "wml040Draft", "wml040knDraft",
                fields("", "wml040Subject", "draft1", "wml040To", ""));
        assertTrue(page.contains("メールを登録しました。"), page);
        assertEquals(List.of(3), mails("WMD_TITLE = 'draft1'"));
        assertEquals(1, GsTestServer.query("select LOG_SID from CMN_LOG where LOG_CODE = '登録'"
                + " and LOG_VALUE like '%draft1%'").size());

        // Account 33 has a five-minute delay, so the mail is stored with WDR_TYPE 4 and a planned
        // date five minutes ahead, give or take a minute. GreenMail receives nothing, yet the mail
        // is logged as sent from taro3@local.
        page = confirmAnd(taro__, "wml040Send", "wml040knSend", fields("", "wmlAccount", "33",
                "wml040Account", "33", "wml040Subject", "later1"));
        assertTrue(page.contains("メールを送信しました。"), page);
        assertEquals(List.of(4), mails("WMD_TITLE = 'later1' and WAC_SID = 33"));
        long plan = ((Timestamp) GsTestServer.query("select WMD_SEND_PLAN_DATE from WML_MAILDATA"
                + " where WMD_TITLE = 'later1'").get(0)).getTime();
        assertTrue(Math.abs(plan - System.currentTimeMillis() - 5 * 60000) < 60000);
        assertEquals(0, received("later1").size());
        assertEquals(1, GsTestServer.query("select LOG_SID from CMN_LOG where LOG_CODE = '送信'"
                + " and LOG_VALUE like '%later1%[From]taro3@local%'").size());

        // The kn back button needs no token and returns to the compose screen with the subject
        // kept and the Send button shown again.
        page = taro__.post(WML040KN, with(fields("", "wml040Subject", "back1"), "wml040knBack", "x"));
        assertEquals("back1", field(page, "wml040Subject"));
        assertTrue(page.contains("name=\"wml040Send\""), page);
    }

    @Test
    void aSecondSubmitOfTheConfirmPageSendsNothing() throws Exception {
        String[] fields = fields("", "wml040Subject", "twice");
        // The confirm page issues one token. Reusing it on a second kn post is refused with the
        // double-submit message, leaving one received message and one stored row.
        String token = field(taro__.post(WML040, with(fields, "wml040Send", "x")),
                "org.apache.struts.taglib.html.TOKEN");
        String[] send = with(fields, "wml040knSend", "x", "org.apache.struts.taglib.html.TOKEN", token);
        assertTrue(taro__.post(WML040KN, send).contains("メールを送信しました。"));
        String page = taro__.post(WML040KN, send);
        assertTrue(page.contains("不正なアクセス、または二重送信が行われました。"), page);
        assertEquals(1, received("twice").size());
        assertEquals(List.of(2), mails("WMD_TITLE = 'twice'"));
    }

    @Test
    void anSmtpFailureShowsTheErrorPageAndKeepsNothing() throws Exception {
        // Account 34 points at the closed port, so sending fails, and neither a mail row nor a log
        // entry is left.
        String page = confirmAnd(taro__, "wml040Send", "wml040knSend", fields("", "wmlAccount", "34",
                "wml040Account", "34", "wml040Subject", "down1"));
        assertTrue(page.contains("メールの送信に失敗しました。"), page);
        assertEquals(List.of(), mails("WAC_SID = 34"));
        assertEquals(List.of(), GsTestServer.query(
                "select LOG_SID from CMN_LOG where LOG_VALUE like '%down1%'"));
    }

    @Test
    void invalidAddressesAndAMissingToStayOnTheInputScreen() throws Exception {
        // A To with no domain and a Cc containing a space each get their own message, a valid Bcc
        // gets none, and the input screen stays.
        String page = taro__.post(WML040, with(fields("", "wml040To", "friend", "wml040Cc", "a b@c",
                "wml040Bcc", "ok@example.com"), "wml040Send", "x"));
        assertTrue(page.contains("宛先の形式が正しくありません。"), page);
        assertTrue(page.contains("CCの形式が正しくありません。"), page);
        assertFalse(page.contains("BCCの形式"), page);
        assertTrue(page.contains("name=\"wml040Send\""), page);
        // A To of a single space counts as missing.
        page = taro__.post(WML040, with(fields("", "wml040To", " "), "wml040Send", "x"));
        assertTrue(page.contains("宛先を入力してください。"), page);
    }

    @Test
    void anotherUsersAccountIsRefused() throws Exception {
        // Account 35 belongs to user 302, so naming it in wml040Account is refused on the compose
        // screen.
        String page = taro__.post(WML040, with(fields("", "wml040Account", "35"), "wml040Send", "x"));
        assertTrue(page.contains("使用できないアカウントです。"), page);
        assertTrue(page.contains("name=\"wml040Send\""), page);

        // A token from an account 31 confirm page is used to post account 35 straight to the kn
        // screen. The kn screen refuses the account itself, so nothing is sent or stored.
        String[] fields = fields("", "wml040Subject", "stolen");
        String token = field(taro__.post(WML040, with(fields, "wml040Send", "x")),
                "org.apache.struts.taglib.html.TOKEN");
        page = taro__.post(WML040KN, with(fields("", "wmlAccount", "35", "wml040Account", "35",
                "wml040Subject", "stolen"), "wml040knSend", "x",
                "org.apache.struts.taglib.html.TOKEN", token));
        assertTrue(page.contains("使用できないアカウントです。"), page);
        assertEquals(0, received("stolen").size());
        assertEquals(List.of(), mails("WMD_TITLE = 'stolen'"));
    }
}
