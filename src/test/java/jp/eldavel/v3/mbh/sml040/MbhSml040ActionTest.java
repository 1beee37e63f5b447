/*
 * Exercises the short mail compose screen through a logged-in test browser. The tests cover
 * picking recipients into To, Cc and Bcc, removing them, uploading and deleting attachments,
 * validating before the confirmation, saving a draft, going back, and reading the body-length
 * limit from a configuration file. Each test logs in as its own user sid from 701 to 708, so its
 * temp directory and its SML_MAIL and CMN_LOG rows stay apart from the other tests'. The
 * recipients it picks are users 711 to 714, created once before all tests. Pages are read with
 * regular expressions, and lists turns the hidden recipient fields into one string that assertions
 * compare whole.
 */
package jp.eldavel.v3.mbh.sml040;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.eldavel.test.GsTestServer;
import jp.eldavel.test.GsTestServer.Browser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The short mail compose screen at /mobile/sp_sml040.do. */
class MbhSml040ActionTest {

    private static final String PATH = "/mobile/sp_sml040.do";

    @BeforeAll
    static void users() throws Exception {
        // The compose page later shows a picked user as sei and mei followed by the sid, as the
        // first test checks for 711 and 714.
        for (int sid = 711; sid <= 714; sid++) {
            GsTestServer.user(sid, "sml" + sid);
        }
    }

    /** The recipients a page carries, as "to=[..] cc=[..] bcc=[..]". */
    private static String lists(String page) {
        // Each list's field name is built from the suffix in list[1]: sml040userSid,
        // sml040userSidCc or sml040userSidBcc. The pattern requires the closing quote right after
        // the name, so the To pattern does not also match Cc or Bcc fields. Values keep page order
        // and duplicates, e.g. to=[711] cc=[713, 711] bcc=[].
        StringBuilder sb = new StringBuilder();
        for (String[] list : new String[][] {{"to", ""}, {"cc", "Cc"}, {"bcc", "Bcc"}}) {
            List<String> sids = new ArrayList<String>();
            Matcher m = Pattern.compile("name=\"sml040userSid" + list[1] + "\" value=\"(\\d+)\"")
                    .matcher(page);
            while (m.find()) {
                sids.add(m.group(1));
            }
            // A space goes before every list after the first, and List.toString supplies the
            // bracketed, comma-separated form.
            sb.append(sb.length() == 0 ? "" : " ").append(list[0]).append('=').append(sids);
        }
        return sb.toString();
    }

    /** Uploads a file and returns its save name. */
    private static String upload(Browser browser, String name) throws Exception {
        // Posts CMD=fileUpLoad with one file part named sml040file[0] holding hello. The JSON
        // reply must show error 0 and echo the file name before the save name is read.
        String json = browser.multipart(PATH, new String[] {"CMD", "fileUpLoad"},
                "sml040file[0]", name, "hello");
        assertTrue(json.contains("\"error\" : \"0\"") && json.contains("\"fileName\" : \""
                + name + "\""), json);
        // The page later shows this save name with a file prefix as a value, and fileDelete takes
        // it in the same form as delFileName.
        Matcher m = Pattern.compile("\"saveFileName\" : \"(\\w+)\"").matcher(json);
        assertTrue(m.find(), json);
        return m.group(1);
    }

    private static Path tempDir(int usrSid) {
        // Uploads wait under temp/gsDomain/smail/<user sid>/mbhsml040 in the test server's
        // directory; the delete, draft and back tests inspect it.
        return GsTestServer.DIR.resolve("temp/gsDomain/smail/" + usrSid + "/mbhsml040");
    }

    @Test
    void pickedUsersAndIdAreAddedToToCcOrBccByTheSelectMode() throws Exception {
        Browser browser = new Browser().login(701);
        // Each sml040Usr_<sid> parameter picks that user; with no select mode the picks go into
        // To.
        String page = browser.post(PATH, "mobileType", "1", "sml040Usr_711", "",
                "sml040Usr_712", "");
        assertEquals("to=[711, 712] cc=[] bcc=[]", lists(page));
        assertTrue(page.contains("sei711 mei711") && page.contains("name=\"TO_712\""), page);
        // Select mode 1 appends picks to Cc without checking To or Cc for duplicates, so 711 ends
        // up in both lists and Cc keeps pick order 713, 711.
        page = browser.post(PATH, "sml040userSid", "711", "sml040SelectMode", "1",
                "sml040Usr_713", "", "sml040Usr_711", "");
        assertEquals("to=[711] cc=[713, 711] bcc=[]", lists(page));
        // Mode 2 adds the single id parameter to Bcc, while the posted To and Cc hidden fields
        // come back unchanged.
        page = browser.post(PATH, "sml040userSid", "711", "sml040userSidCc", "713",
                "sml040SelectMode", "2", "id", "714");
        assertEquals("to=[711] cc=[713] bcc=[714]", lists(page));
        assertTrue(page.contains("sei714 mei714") && page.contains("name=\"BCC_714\""), page);
        // The Cc select button forwards to the sml050 screen.
        page = browser.post(PATH, "sml040CcSelect", "x");
        assertTrue(page.startsWith("outside /mobile/sp_sml050.do"), page);
    }

    @Test
    void removeButtonsAndCommandsTrimTheirOwnList() throws Exception {
        Browser browser = new Browser().login(702);
        // Every case starts from To 711, 712; Cc 713, 711; Bcc 714, 712. Because 711 and 712 each
        // sit in two lists, each case shows that only the targeted list loses the user.
        String[] all = {"sml040userSid", "711", "sml040userSid", "712", "sml040userSidCc", "713",
            "sml040userSidCc", "711", "sml040userSidBcc", "714", "sml040userSidBcc", "712"};
        // A TO_, CC_ or BCC_<sid> button removes that sid with sml040DelUsrId left empty. The
        // *_user_del commands take the sid from sml040DelUsrId instead.
        String[][] cases = {
            {"TO_711", "x", "", "to=[712] cc=[713, 711] bcc=[714, 712]"},
            {"CC_713", "x", "", "to=[711, 712] cc=[711] bcc=[714, 712]"},
            {"BCC_714", "x", "", "to=[711, 712] cc=[713, 711] bcc=[712]"},
            {"CMD", "to_user_del", "712", "to=[711] cc=[713, 711] bcc=[714, 712]"},
            {"CMD", "cc_user_del", "711", "to=[711, 712] cc=[713] bcc=[714, 712]"},
            {"CMD", "bcc_user_del", "712", "to=[711, 712] cc=[713, 711] bcc=[714]"},
        };
        for (String[] c : cases) {
            // List.of is unmodifiable, so a new ArrayList per case is needed before addAll, and
            // each case starts from the same pairs.
            List<String> params = new ArrayList<String>(List.of(all));
            params.addAll(List.of(c[0], c[1], "sml040DelUsrId", c[2]));
            assertEquals(c[3], lists(browser.post(PATH, params.toArray(new String[0]))),
                    c[0] + c[1]);
        }
    }

    @Test
    void uploadedFileIsListedAndDeleted() throws Exception {
        Browser browser = new Browser().login(703);
        // The non-ASCII name checks that the name survives the multipart upload and the redisplay.
        String saveName = upload(browser, "メモ.txt");
        String page = browser.get(PATH + "?mobileType=1").body();
        assertTrue(page.contains("メモ.txt") && page.contains("value=\"file" + saveName + "\""),
                page);
        // An empty file is refused with the choose-a-file message.
        assertTrue(browser.multipart(PATH, new String[] {"CMD", "fileUpLoad"},
                "sml040file[0]", "empty.txt", "").contains("ファイルを選択してください。"));

        // After deleting the only upload, the user's temp directory must still exist but be empty;
        // Files.list would throw if it were gone.
        browser.post(PATH, "CMD", "fileDelete", "delFileName", "file" + saveName);
        assertFalse(browser.get(PATH + "?mobileType=1").body().contains("メモ.txt"));
        try (var files = Files.list(tempDir(703))) {
            assertEquals(0, files.count());
        }
    }

    @Test
    void sendShowsInputErrorsThenForwardsToTheConfirmation() throws Exception {
        Browser browser = new Browser().login(704);
        // A blank title with no recipient yields both the missing-recipient and the missing-title
        // messages, and the compose form is shown again.
        String page = browser.post(PATH, "sml040Ok", "x", "sml040Title", " ");
        assertTrue(page.contains("宛先を選択してください。")
                && page.contains("件名を入力してください。"), page);
        assertTrue(page.contains("name=\"sml040Body\""), page);
        // 101 and 1001 characters are one past the limits of 100 and 1000; with a recipient given,
        // the missing-recipient message no longer appears.
        page = browser.post(PATH, "sml040Ok", "x", "sml040userSid", "711",
                "sml040Title", "t".repeat(101), "sml040Body", "b".repeat(1001));
        assertTrue(page.contains("件名は100文字以内で入力してください。")
                && page.contains("本文は1000文字以内で入力してください。"), page);
        assertFalse(page.contains("宛先を選択してください。"), page);

        // Exactly 100 and 1000 characters pass and forward to sml040kn, and this step writes no
        // SML_MAIL row for the user.
        page = browser.post(PATH, "sml040Ok", "x", "sml040userSid", "711",
                "sml040Title", "t".repeat(100), "sml040Body", "b".repeat(1000));
        assertTrue(page.startsWith("outside /mobile/sp_sml040kn.do"), page);
        assertEquals(List.of(0L), GsTestServer.query(
                "select count(*) from SML_MAIL where USR_SID = 704"));
    }

    @Test
    void draftIsStoredWithItsRecipientsAndFileAndLogged() throws Exception {
        Browser browser = new Browser().login(705);
        upload(browser, "draft.txt");
        // sml040Hozon saves a draft; the result page reports it and its form posts to sml010.
        String page = browser.post(PATH, "mobileType", "1", "sml040Hozon", "x",
                "sml040userSid", "711", "sml040userSidCc", "712", "sml040userSidBcc", "713",
                "sml040Title", "件名です", "sml040Body", "本文\r\nです");
        assertTrue(page.contains("下書きを登録しました。")
                && page.contains("action=\"/gs/mobile/sp_sml010.do\""), page);

        // The query filters on SML_KBN 1 and binds the body as a parameter, so the CR LF inside it
        // must be stored exactly.
        List<Object> sml = GsTestServer.query("select SML_SID from SML_MAIL where USR_SID = 705"
                + " and SML_KBN = 1 and SML_TITLE = '件名です' and SML_BODY = ?", "本文\r\nです");
        assertEquals(1, sml.size());
        // The To, Cc and Bcc users posted above are stored with SMA_KBN 0, 1 and 2; ordering by
        // USR_SID makes the list order fixed.
        assertEquals(List.of("711:0", "712:1", "713:2"), GsTestServer.query(
                "select USR_SID || ':' || SMA_KBN from SML_MAIL_ATESAKI where SML_SID = ?"
                + " order by USR_SID", sml.get(0)));
        assertEquals(List.of("draft.txt"), GsTestServer.query("select BIN_FILE_NAME from"
                + " SML_MAIL_BIN join CMN_BINF using (BIN_SID) where SML_SID = ?", sml.get(0)));
        // The log row is found by the action class name as LOG_PG_ID and the code 登録.
        assertEquals(List.of("smail"), GsTestServer.query("select LOG_PLUGIN from CMN_LOG"
                + " where USR_SID = 705 and LOG_CODE = '登録' and LOG_PG_ID = ?",
                MbhSml040Action.class.getName()));
        // After a successful save the user's temp directory no longer exists.
        assertFalse(Files.exists(tempDir(705)));
    }

    @Test
    void failedDraftValidationStoresNothingButADraftNeedsNoRecipientOrTitle() throws Exception {
        Browser browser = new Browser().login(706);
        upload(browser, "keep.txt");
        // CMN_BINF is counted before the failing save so the test can show that no binary row was
        // added.
        Object bins = GsTestServer.query("select count(*) from CMN_BINF").get(0);
        // A title over 100 characters fails validation, yet the page still lists keep.txt, and the
        // next save attaches that same file.
        String page = browser.post(PATH, "sml040Hozon", "x", "sml040userSid", "711",
                "sml040Title", "t".repeat(101));
        assertTrue(page.contains("件名は100文字以内で入力してください。")
                && page.contains("keep.txt"), page);
        assertEquals(List.of(0L), GsTestServer.query(
                "select count(*) from SML_MAIL where USR_SID = 706"));
        assertEquals(List.of(bins), GsTestServer.query("select count(*) from CMN_BINF"));
        assertEquals(List.of(), GsTestServer.query("select USR_SID from CMN_LOG"
                + " where USR_SID = 706 and LOG_PLUGIN = 'smail'"));

        // With no recipient, title or body the draft still saves, and the file kept from the
        // failed attempt is attached.
        page = browser.post(PATH, "sml040Hozon", "x");
        assertTrue(page.contains("下書きを登録しました。"), page);
        assertEquals(List.of("keep.txt"), GsTestServer.query("select BIN_FILE_NAME from SML_MAIL m"
                + " join SML_MAIL_BIN b on b.SML_SID = m.SML_SID join CMN_BINF f"
                + " on f.BIN_SID = b.BIN_SID where m.USR_SID = 706"));
    }

    @Test
    void backDeletesTheTempDirAndFollowsTheProcModes() throws Exception {
        Browser browser = new Browser().login(707);
        // Each row holds the back button or command, its value, the sml010ProcMode pair, the
        // sml040ProcMode pair and the screen expected afterwards.
        String[][] cases = {
            {"sml040Back", "x", "sml010ProcMode", "2", "sml040ProcMode", "1", "sp_sml020"},
            {"CMD", "sml040back", "sml010ProcMode", "", "sml040ProcMode", "3", "sp_sml030"},
            {"sml040Back", "x", "sml010ProcMode", "1", "sml040ProcMode", "0", "sp_sml010"},
        };
        for (String[] c : cases) {
            // A fresh upload each round recreates the temp directory, so each case shows that
            // going back removes it.
            upload(browser, "back.txt");
            String page = browser.post(PATH, c[0], c[1], c[2], c[3], c[4], c[5]);
            assertTrue(page.startsWith("outside /mobile/" + c[6] + ".do"), page);
            assertFalse(Files.exists(tempDir(707)), c[6]);
        }
    }

    @Test
    void unopenableOrUnreadableBodyLimitFileShowsItsMessage() throws Exception {
        Browser browser = new Browser().login(708);
        try {
            // The property is changed between requests in one session, so the test relies on it
            // being read per request; finally clears it so later tests use the default file.
            System.setProperty("SmlConfFile", "WEB-INF/conf/none.properties");
            String page = browser.get(PATH + "?mobileType=1").body();
            // A file that cannot be opened shows the could-not-open message with a link back to
            // sml010.
            assertTrue(page.contains("変換ファイルを開けませんでした。")
                    && page.contains("/gs/mobile/sp_sml010.do"), page);
            // A directory opens, but reading it fails.
            System.setProperty("SmlConfFile", "WEB-INF/conf");
            page = browser.post(PATH, "sml040Ok", "x", "sml040userSid", "711",
                    "sml040Title", "t");
            assertTrue(page.contains("変換ファイルを読み込めませんでした。"), page);
        } finally {
            System.clearProperty("SmlConfFile");
        }
        // With the property cleared, the default file gives the 1000-character limit text.
        assertTrue(browser.get(PATH + "?mobileType=1").body().contains("1000文字以内"));
    }
}
