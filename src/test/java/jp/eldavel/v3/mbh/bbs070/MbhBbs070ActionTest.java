/*
 * Drives the mobile post compose screen over HTTP from logged-in test browsers and checks both the
 * rendered page and the per-user temp directory the screen fills with attachments. The data set up
 * once gives each forum a distinct case: a template forum with an existing post to edit and quote,
 * a forum with almost no disk space left, and one with ample space. open builds the common form
 * for a forum, command and mode. tempDir locates where uploads land. outside recognises a forward
 * to a screen the test server has no config for.
 */
package jp.eldavel.v3.mbh.bbs070;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.eldavel.test.GsTestServer;
import jp.eldavel.test.GsTestServer.Browser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The bulletin board post compose screen at /mobile/sp_bbs070.do. */
class MbhBbs070ActionTest {

    /** The screen. */
    private static final String URL = "/mobile/sp_bbs070.do";

    /**
     * Forum 51 (HTML post template; 501 and 503 reply, 504 only reads) with thread 51 and post 51
     * by 503 as group 51 with one stored file; forum 52 (1 MB limit, 3 bytes left) with thread 52;
     * forum 53 (4096 MB limit, nothing used) with thread 53.
     */
    @BeforeAll
    static void data() throws Exception {
        for (int usr = 501; usr <= 504; usr++) {
            GsTestServer.user(usr, "bbs" + usr);
        }
        // The stored file sits at file/bbs/5101 under the server dir, the path that CMN_BINF row
        // 5101 points to; its six bytes "minute" match the recorded size of 6.
        Path file = GsTestServer.DIR.resolve("file/bbs/5101");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "minute");
        // Forum 52 has 1048573 bytes used of 1048576, leaving 3, so a 3-byte post still fits and a
        // 4-byte one does not. The post text joins line1 and line2 with CR LF, which the edit and
        // quote tests look for.
        GsTestServer.sql("insert into CMN_GROUPM values(51, '営業部'), (52, '開発部')",
            "insert into CMN_BELONGM values(503, 51), (501, 52)",
            "insert into BBS_FOR_INF(BFI_SID, BFI_NAME, BFI_TEMPLATE_KBN, BFI_TEMPLATE_WRITE,"
                + " BFI_TEMPLATE_TYPE, BFI_TEMPLATE) values(51, 'お知らせ', 1, 1, 1,"
                + " '<p>件名:<br/>内容 &amp; 補足</p>')",
            "insert into BBS_FOR_INF(BFI_SID, BFI_NAME, BFI_DISK, BFI_DISK_SIZE)"
                + " values(52, '雑談', 1, 1), (53, '大容量', 1, 4096)",
            "insert into BBS_FOR_SUM values(52, 1048573)",
            "insert into BBS_FOR_MEM values(51, 501, 1), (51, 503, 1), (51, 504, 0), (52, 501, 1),"
                + " (53, 501, 1)",
            "insert into BBS_THRE_INF values(51, 51, 'ご案内'), (52, 52, '週末'), (53, 53, '資料')",
            "insert into BBS_WRITE_INF values(51, 'line1' || char(13) || char(10) || 'line2',"
                + " 503, 51)",
            "insert into BBS_BIN values(51, 5101)",
            "insert into CMN_BINF values(5101, '議事録.txt', 'bbs/5101', 6)");
    }

    /** Opens the screen on a forum and thread with a command. */
    private static String open(Browser browser, int forum, String cmd, int mode, String... more)
    throws Exception {
        // The forum number doubles as the thread number, since each test forum has a thread with
        // the same SID, and bbs080writeSid is fixed at post 51, the one that edit and quote copy
        // from.
        String[] params = {"bbs010forumSid", String.valueOf(forum), "threadSid",
            String.valueOf(forum), "mobileType", "1", "CMD", cmd, "bbs070cmdMode",
            String.valueOf(mode), "bbs080writeSid", "51"};
        // The caller's extra name/value pairs follow the twelve fixed strings; for example open(b,
        // 52, "", 0, "bbs070InitFlg", "1") posts fourteen strings ending in bbs070InitFlg and 1.
        String[] all = new String[params.length + more.length];
        System.arraycopy(params, 0, all, 0, params.length);
        System.arraycopy(more, 0, all, params.length, more.length);
        return browser.post(URL, all);
    }

    /** The temp dir of a user. */
    private static Path tempDir(int usr) {
        // Uploads land here as a numbered .gsdat holding the content and a .gsfilename of the same
        // number holding the original name.
        return GsTestServer.DIR.resolve("temp/gsDomain/bulletin/" + usr + "/mbhbbs070");
    }

    /** Whether the page is the forward to a screen outside this part (bbs080, bbs030). */
    private static boolean outside(String page) {
        // A forward to bbs080 or bbs030 reaches an action the test server has no config for, so a
        // page carrying that error text shows the forward happened.
        return page.contains("No action config found");
    }

    @Test
    void newPostFillsTheHtmlTemplateAsText() throws Exception {
        String page = open(new Browser().login(501), 51, "addWrite", 0);
        assertTrue(page.contains("お知らせ") && page.contains("ご案内"), page);
        // The HTML template appears as text: the <br/> becomes CR LF, the <p> tags are gone, and
        // the escaped ampersand still reads &amp; inside the textarea.
        assertTrue(page.contains(">件名:\r\n内容 &amp; 補足</textarea>"), page);
        // Option -1 carries the writer's own name, and 52 is the group 501 belongs to.
        assertTrue(page.contains("<option value=\"-1\">sei501 mei501</option>"), page);
        assertTrue(page.contains("<option value=\"52\">開発部</option>"), page);
        // Opening the screen creates the temp dir even without an upload.
        assertTrue(Files.isDirectory(tempDir(501)));
    }

    @Test
    void editCopiesTheTextGroupAndAttachmentsOfThePost() throws Exception {
        String page = open(new Browser().login(501), 51, "editWrite", 1);
        // Edit mode 1 copies post 51's text, shows its writer 503 as the -1 option, pre-selects
        // group 51 it was posted as, and copies its stored file into the temp dir as a .gsdat with
        // the same content.
        assertTrue(page.contains(">line1\r\nline2</textarea>"), page);
        assertTrue(page.contains("<option value=\"-1\">sei503 mei503</option>"), page);
        assertTrue(page.contains("<option value=\"51\" selected=\"selected\">営業部</option>"), page);
        assertTrue(page.contains("議事録.txt"), page);
        try (var files = Files.list(tempDir(501))) {
            assertEquals("minute", Files.readString(files.filter(
                    f -> f.toString().endsWith(".gsdat")).findFirst().get()));
        }
    }

    @Test
    void quotePrefixesEveryLine() throws Exception {
        String page = open(new Browser().login(501), 51, "inyouWrite", 2);
        // Quote mode 2 puts "> " (escaped as &gt;) before the lines on both sides of the CR LF,
        // and leaves the attachment out.
        assertTrue(page.contains(">&gt; line1\r\n&gt; line2</textarea>"), page);
        assertFalse(page.contains("議事録.txt"), page);
    }

    @Test
    void uploadSavesNamedFilesAndDeleteTakesNoPath() throws Exception {
        Browser browser = new Browser().login(501);
        open(browser, 51, "addWrite", 0);
        // The first file field has a name and content; the second has an empty name and no
        // content, which yields an error entry in the same JSON array instead of failing the whole
        // upload.
        String json = browser.multipart(URL, new String[] {"CMD", "fileUpLoad"},
                "bbs070file[0]", "報告書.txt", "hello", "bbs070file[1]", "", "");
        // The saved name is a generated number, so it is read from the answer before the exact
        // JSON is compared.
        Matcher m = Pattern.compile("\"saveFileName\" : \"(\\d+)\"").matcher(json);
        assertTrue(m.find(), json);
        String save = m.group(1);
        assertEquals("[{\"error\" : \"0\",\"fileName\" : \"報告書.txt\",\"fileSize\" : \"5 B\","
                + "\"saveFileName\" : \"" + save + "\"},{\"error\" : \"1\",\"errorMessage\" : "
                + "\"ファイルを選択してください。\"}]", json);
        // The original name is kept in UTF-8 beside the data, and a reload with bbs070InitFlg=1
        // lists the file again from the temp dir.
        assertEquals("報告書.txt", Files.readString(tempDir(501).resolve(save + ".gsfilename"),
                StandardCharsets.UTF_8));
        assertTrue(open(browser, 51, "reload", 0, "bbs070InitFlg", "1").contains("報告書.txt"));

        // Names carrying .. or a directory, even ones that resolve to the same file, must leave
        // the file in place.
        for (String name : new String[] {"file../mbhbbs070/" + save, "file.." + save}) {
            browser.post(URL, "CMD", "fileDelete", "delFileName", name);
            assertTrue(Files.exists(tempDir(501).resolve(save + ".gsdat")), name);
        }
        // Only "file" followed by the bare saved number deletes, and it removes both the data file
        // and the name file.
        browser.post(URL, "CMD", "fileDelete", "delFileName", "file" + save);
        assertFalse(Files.exists(tempDir(501).resolve(save + ".gsdat")));
        assertFalse(Files.exists(tempDir(501).resolve(save + ".gsfilename")));

        // GSFileMaxSize is a JVM property, so it is cleared in finally to keep the 1 MB limit from
        // reaching other tests; 1024 × 1024 + 1 = 1048577 bytes is one byte over.
        System.setProperty("GSFileMaxSize", "1");
        try {
            json = browser.multipart(URL, new String[] {"CMD", "fileUpLoad"},
                    "bbs070file[0]", "big.txt", "x".repeat(1024 * 1024 + 1));
        } finally {
            System.clearProperty("GSFileMaxSize");
        }
        assertEquals("[{\"error\" : \"1\",\"errorMessage\" : "
                + "\"添付ファイルのサイズは1.0 MB以下にしてください。\"}]", json);
        try (var files = Files.list(tempDir(501))) {
            // The oversized file is not kept, and the earlier upload was deleted, so the dir is
            // empty.
            assertEquals(0, files.count());
        }
    }

    @Test
    void confirmShowsInputErrorsOrGoesToBbs080() throws Exception {
        Browser browser = new Browser().login(501);
        open(browser, 52, "addWrite", 0);
        // Each case fails one check: whitespace-only text counts as empty, 10001 characters exceed
        // the 10,000 limit, and 4 bytes exceed the 3 left in forum 52. The error page keeps the
        // form, seen by its textarea.
        String[][] cases = {{"51", " \r\n", "内容を入力してください。"},
            {"51", "あ".repeat(10001), "内容は10,000文字以内で入力してください。"},
            {"52", "abcd", "フォーラムのディスク容量の上限を超えるため、書き込みできません。"}};
        for (String[] c : cases) {
            String page = open(browser, Integer.parseInt(c[0]), "", 0, "bbs070InitFlg", "1",
                    "bbs070value", c[1], "bbs070ok", "確認");
            assertTrue(page.contains(c[2]) && page.contains("</textarea>"), page);
        }
        // Three bytes exactly fill forum 52's remaining space, and forum 53 has plenty, so both
        // move on to the confirm screen.
        for (int forum : new int[] {52, 53}) {
            assertTrue(outside(open(browser, forum, "", 0, "bbs070InitFlg", "1",
                    "bbs070value", "abc", "bbs070ok", "確認")));
        }
        // Moving to confirm leaves the temp dir in place.
        assertTrue(Files.isDirectory(tempDir(501)));
    }

    @Test
    void backDeletesTheTempDir() throws Exception {
        Browser browser = new Browser().login(503);
        // The back button and the back command both delete the temp dir; the screen is reopened in
        // each round because the previous round removed it.
        for (String[] back : new String[][] {{"bbs070back", "戻る"}, {"CMD", "bbs070back"}}) {
            open(browser, 51, "addWrite", 0);
            assertTrue(Files.isDirectory(tempDir(503)));
            assertTrue(outside(browser.post(URL, "bbs010forumSid", "51", "mobileType", "1",
                    back[0], back[1])));
            assertFalse(Files.exists(tempDir(503)), back[0]);
        }
    }

    @Test
    void nonMemberAndReadOnlyMemberGetTheMessagePage() throws Exception {
        // 502 is not a member of forum 51 and gets the view-permission message with a form to
        // sp_bbs010; 504 is a read-only member and gets the write-permission message. Neither gets
        // a temp dir.
        String page = open(new Browser().login(502), 51, "addWrite", 0);
        assertTrue(page.contains("このフォーラムを閲覧する権限がありません。"), page);
        assertTrue(page.contains("action=\"/gs/mobile/sp_bbs010.do\""), page);
        page = open(new Browser().login(504), 51, "addWrite", 0);
        assertTrue(page.contains("このフォーラムに書き込む権限がありません。"), page);
        assertFalse(Files.exists(tempDir(502)) || Files.exists(tempDir(504)));
    }
}
