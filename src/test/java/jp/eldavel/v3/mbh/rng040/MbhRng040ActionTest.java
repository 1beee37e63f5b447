/*
 * Drives the approval request compose screen over HTTP as one browser logged in as user 811, which
 * browser__ shares across all tests. The data set up once gives each case its own row: a shared
 * template with a route, input items and a sample file, and a personal template. Other template
 * rows carry an item type the screen can't take, a route with a disabled user, or a version the
 * tests bump; two drafts belong to another user and to 811, the latter with an attachment. post
 * sends URL-encoded forms and get sends queries. token pulls the Struts transaction token that a
 * save or apply needs, and assertForward checks hand-offs to other screens.
 */
package jp.eldavel.v3.mbh.rng040;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.eldavel.test.GsTestServer;
import jp.eldavel.test.GsTestServer.Browser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The approval request compose screen at /mobile/sp_rng040.do. */
class MbhRng040ActionTest {

    /** The double-submit message. */
    private static final String DOUBLE_SUBMIT = "不正なアクセス、または二重送信が行われました。";
    /** The screen. */
    private static final String PATH = "/mobile/sp_rng040.do";
    /** The logged-in applicant, user 811. */
    private static Browser browser__;

    @BeforeAll
    static void data() throws Exception {
        for (int usr = 812; usr <= 815; usr++) {
            GsTestServer.user(usr, "rng" + usr);
        }
        // The sample file at file/rng/8901 holds 11 bytes, the size its CMN_BINF row records; 8903
        // holds 6.
        Path dir = GsTestServer.DIR.resolve("file").resolve("rng");
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("8901"), "sample-data");
        Files.writeString(dir.resolve("8903"), "attach");
        // 8902 shares 8901's stored path but is not bound to template 8101, so the download test
        // can show the check goes by binding, not by path. Template 8101's route puts 812 in step
        // kind 0 and 813 in kind 1, which the page shows as the request route and the confirm
        // route. The RNG_ACONF flags start at 1.
        GsTestServer.sql("update CMN_USRM set USR_UKO_FLG = 1 where USR_SID = 814",
            "insert into RNG_ACONF values(1, 1, 1)",
            "insert into CMN_BINF values(8901, 'サンプル.txt', 'rng/8901', 11),"
                + " (8902, 'other.txt', 'rng/8901', 11), (8903, '添付.txt', 'rng/8903', 6)",
            "insert into RNG_TEMPLATE(RTP_SID, RTP_TYPE, USR_SID, RTP_TITLE, RTP_CONTENT, RTP_VER)"
                + " values(8101, 1, 0, '経費精算', 'プリセット内容', 1),"
                + " (8102, 2, 811, '個人用', null, 1), (8103, 1, 0, '特殊項目', null, 1),"
                + " (8104, 1, 0, '無効経路', null, 1), (8105, 1, 0, '変更される', null, 1)",
            "insert into RNG_TEMPLATE_KEIRO_STEP values(8101, 0, 0, 812), (8101, 1, 0, 813),"
                + " (8104, 0, 0, 814), (8105, 0, 0, 812)",
            "insert into RNG_TEMPLATE_INPUT_ITEM values(8101, 0, '金額', 0, 1, null),"
                + " (8101, 1, '理由', 1, 0, '初期理由'), (8103, 0, '地図', 9, 0, null)",
            "insert into RNG_TEMPLATE_BIN values(8101, 8901)",
            "insert into RNG_REQUEST values(8501, '他人の草稿', null, 815, 0, 0, 0),"
                + " (8502, '既存草稿', '本文', 811, 0, 0, 0)",
            "insert into RNG_KEIRO_STEP values(8502, 0, 0, 812)",
            "insert into RNG_BIN values(8502, 8903)");
        // The login happens once, so all tests share one session and whatever transaction token it
        // holds.
        browser__ = new Browser().login(811);
    }

    /** Posts a form to the screen. */
    private static HttpResponse<String> post(String... params) throws Exception {
        // mobileType=1 is always sent first; the rest are name/value pairs, each one encoded, and
        // a name may repeat, as cmn210ReturnSid does. An odd number of params would read past the
        // end of the array.
        StringBuilder sb = new StringBuilder("mobileType=1");
        for (int i = 0; i < params.length; i += 2) {
            sb.append('&').append(URLEncoder.encode(params[i], StandardCharsets.UTF_8)).append('=')
              .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        return browser__.send(HttpRequest.newBuilder(URI.create(GsTestServer.BASE + PATH))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(sb.toString())).build());
    }

    private static String get(String query) throws Exception {
        // The query must begin with & because it is appended after mobileType=1.
        return browser__.get(PATH + "?mobileType=1" + query).body();
    }

    /** The page's one-time token. */
    private static String token(String page) {
        // Reads the value of the hidden token field; the test fails if the page has none.
        Matcher m = Pattern.compile("TOKEN\" value=\"(\\w+)\"").matcher(page);
        assertTrue(m.find(), page);
        return m.group(1);
    }

    private static void assertForward(HttpResponse<String> res, String path) {
        // The test expects a forward to a screen outside this one to give a body starting "outside
        // /mobile/<path>.do ", so the prefix names the target.
        assertTrue(res.body().startsWith("outside /mobile/" + path + ".do "), res.body());
    }

    @Test
    void opensNewRequestPlainlyAndFromTemplate() throws Exception {
        String page = get("");
        assertTrue(page.contains("name=\"rng040Title\""), page);
        // Without a template, the page has no template heading.
        assertFalse(page.contains("テンプレート:"), page);
        // Template 8101 fills in the title and content, marks the required item and shows the
        // default of the other one. It also puts both routes in as hidden user inputs and adds a
        // download link for its sample file.
        page = get("&rng040rtpSid=8101");
        for (String text : new String[] {"テンプレート: 経費精算", "value=\"経費精算\"", "プリセット内容",
                "金額(必須)", "初期理由", "name=\"rng040keiroMap(0)\" value=\"812\">sei812 mei812",
                "name=\"rng040kakuninKeiroMap(0)\" value=\"813\">sei813 mei813",
                "CMD=templateFileDownload&amp;rng040TemplateFileId=8901&amp;rng040rtpSid=8101"}) {
            assertTrue(page.contains(text), text + "\n" + page);
        }
    }

    @Test
    void downloadsTheTemplateSampleAndRefusesAForeignFile() throws Exception {
        HttpResponse<String> res = browser__.get(PATH + "?mobileType=1&CMD=templateFileDownload"
                + "&rng040TemplateFileId=8901&rng040rtpSid=8101");
        // The file name goes into Content-Disposition in UTF-8 percent-encoded form. The download
        // is logged with the file and template names joined by the platform line separator.
        assertEquals("sample-data", res.body());
        assertTrue(res.headers().firstValue("Content-Disposition").get()
                .contains("UTF-8''%E3%82%B5%E3%83%B3%E3%83%97%E3%83%AB.txt"));
        assertEquals(List.of("[ファイル名] サンプル.txt" + System.lineSeparator()
                + "[テンプレート] 経費精算"), GsTestServer.query("select LOG_VALUE from CMN_LOG"
                + " where USR_SID = 811 and LOG_CODE = 'ダウンロード' and LOG_PLUGIN = 'ringi'"));
        // File 8902 has the same stored path but isn't attached to 8101, so the request gets the
        // double-submit page.
        assertTrue(get("&CMD=templateFileDownload&rng040TemplateFileId=8902&rng040rtpSid=8101")
                .contains(DOUBLE_SUBMIT));
    }

    @Test
    void handsOffToThePickersAndRedisplaysTheirChoice() throws Exception {
        // A property key asks for a user picker: cmn120 for the request route and cmn210 for the
        // confirm route.
        assertForward(post("rng040Title", "件名", "rng040keiroMap(0)", "812",
                "cmn120PropertyKey", "rng040keiroMap(1)"), "sp_cmn120");
        assertForward(post("cmn210PropertyKey", "rng040kakuninKeiroMap(0)"), "sp_cmn210");
        // With the return fields set, the screen redisplays instead of forwarding, even though
        // cmn120PropertyKey is still sent. 813 lands in route slot 1, and both SIDs returned from
        // cmn210 fill confirm slot 0, next to the values already posted.
        String page = post("rng040Title", "件名", "rng040keiroMap(0)", "812",
                "cmn120ReturnKey", "rng040keiroMap(1)", "cmn120ReturnSid", "813",
                "cmn120ReturnCmd", "reload", "cmn120PropertyKey", "rng040keiroMap(1)",
                "cmn210ReturnKey", "rng040kakuninKeiroMap(0)", "cmn210ReturnSid", "812",
                "cmn210ReturnSid", "813", "cmn210ReturnCmd", "reload").body();
        for (String text : new String[] {"value=\"件名\"", "rng040keiroMap(0)\" value=\"812\">sei812",
                "rng040keiroMap(1)\" value=\"813\">sei813",
                "rng040kakuninKeiroMap(0)\" value=\"812\">sei812 mei812 <input type=\"hidden\""
                + " name=\"rng040kakuninKeiroMap(0)\" value=\"813\">sei813"}) {
            assertTrue(page.contains(text), text + "\n" + page);
        }
    }

    @Test
    void savesDraftsWithRouteInputsAndAttachmentOnlyOnce() throws Exception {
        // Edit mode 1 on 811's own draft 8502 shows its title and attachment.
        String page = get("&rngSid=8502&rngCmdMode=1");
        assertTrue(page.contains("value=\"既存草稿\"") && page.contains("<li>添付.txt</li>"), page);
        String[] params = {"rngSid", "8502", "rngCmdMode", "1", "rng040Title", "草稿タイトル",
            "rng040keiroMap(0)", "812", "rng040kakuninKeiroMap(0)", "813",
            "org.apache.struts.taglib.html.TOKEN", token(page), "rng040Hozon", "保存"};
        // Saving updates the draft in place with status 0 and rewrites its route as kind:sort:user
        // rows, 0:0:812 for the request step and 1:0:813 for the confirm step.
        assertTrue(post(params).body().contains("稟議を編集しました。"));
        assertEquals(List.of("草稿タイトル"), GsTestServer.query(
                "select RNG_TITLE from RNG_REQUEST where RNG_SID = 8502 and RNG_STATUS = 0"));
        assertEquals(List.of("0:0:812", "1:0:813"), GsTestServer.query("select RKS_KBN || ':'"
                + " || RKS_SORT || ':' || USR_SID from RNG_KEIRO_STEP where RNG_SID = 8502"
                + " order by 1"));
        // The attachment is stored once for the draft, and its copy under file/ holds the same
        // content.
        List<Object> path = GsTestServer.query("select BIN_FILE_PATH from CMN_BINF B, RNG_BIN R"
                + " where R.RNG_SID = 8502 and R.BIN_SID = B.BIN_SID and BIN_FILE_NAME = '添付.txt'");
        assertEquals(1, path.size());
        assertEquals("attach", Files.readString(
                GsTestServer.DIR.resolve("file").resolve((String) path.get(0))));
        assertEquals(List.of("[タイトル] 草稿タイトル"), GsTestServer.query("select LOG_VALUE"
                + " from CMN_LOG where LOG_CODE = '草稿に保存' and LOG_VALUE like '%草稿タイトル'"));
        // The same params carry the token already used, so posting them again is refused.
        assertTrue(post(params).body().contains(DOUBLE_SUBMIT));

        page = get("&rng040rtpSid=8101");
        // A draft from template 8101 is saved even with its required item empty; the item row
        // keeps an empty or null value, read back as the title followed by "=".
        assertTrue(post("rng040rtpSid", "8101", "rng040rtpVer", "1", "rng040Title", "新規草稿",
                "rng040input.title", "金額", "rng040input.type", "0", "rng040input.require", "1",
                "rng040input.value", "", "org.apache.struts.taglib.html.TOKEN", token(page),
                "rng040Hozon", "保存").body().contains("稟議を登録しました。"));
        assertEquals(List.of("金額="), GsTestServer.query("select RII_TITLE || '=' ||"
                + " coalesce(RII_VALUE, '') from RNG_INPUT_ITEM I, RNG_REQUEST R where"
                + " I.RNG_SID = R.RNG_SID and R.RNG_TITLE = '新規草稿' and R.RTP_SID = 8101"));
    }

    @Test
    void applyValidatesInFullAndForwardsToConfirmation() throws Exception {
        // Apply on an empty form reports both the missing title and the missing route; the error
        // page's fresh token is used for the next post.
        String page = post("org.apache.struts.taglib.html.TOKEN", token(get("")),
                "rng040Ok", "確認").body();
        assertTrue(page.contains("タイトルを入力してください。")
                && page.contains("申請経路を選択してください。"), page);
        // Saving a draft asks for the title but not the route.
        page = post("org.apache.struts.taglib.html.TOKEN", token(page), "rng040Hozon", "保存")
                .body();
        assertTrue(page.contains("タイトルを入力してください。"), page);
        assertFalse(page.contains("申請経路を選択してください。"), page);
        // A required input item holding only a space counts as empty on apply.
        page = post("rng040rtpSid", "8101", "rng040rtpVer", "1", "rng040Title", "t",
                "rng040keiroMap(0)", "812", "rng040input.title", "金額", "rng040input.type", "0",
                "rng040input.require", "1", "rng040input.value", " ",
                "org.apache.struts.taglib.html.TOKEN", token(page), "rng040Ok", "確認").body();
        assertTrue(page.contains("金額を入力してください。"), page);
        // With a title and a route and no template, apply forwards to the confirm screen
        // sp_rng040kn.
        assertForward(post("rng040Title", "t", "rng040keiroMap(0)", "812",
                "org.apache.struts.taglib.html.TOKEN", token(page), "rng040Ok", "確認"),
                "sp_rng040kn");
    }

    @Test
    void backAndListCommandsForward() throws Exception {
        // Back without rng040prevForward goes to sp_rng010. Opening with CMD=rngEdit records
        // rng020 in rng040prevForward, and the back button or command follows that field. CMD
        // rng060 and rng010 forward to those screens, except that rng010 with rng040copyApply true
        // on a request goes to sp_rng030.
        assertForward(post("rng040Back", "戻る"), "sp_rng010");
        String page = get("&CMD=rngEdit&rngSid=8502&rngCmdMode=1");
        assertTrue(page.contains("name=\"rng040prevForward\" value=\"rng020\""), page);
        assertForward(post("rng040prevForward", "rng020", "rng040Back", "戻る"), "sp_rng020");
        assertForward(post("CMD", "rng040back", "rng040prevForward", "rng070"), "sp_rng070");
        assertForward(post("CMD", "rng060"), "sp_rng060");
        assertForward(post("CMD", "rng010"), "sp_rng010");
        assertForward(post("CMD", "rng010", "rngSid", "8502", "rng040copyApply", "true"),
                "sp_rng030");
    }

    @Test
    void refusesOnTheMessagePage() throws Exception {
        // Another user's draft, an unknown template, a template with an item type this screen
        // can't edit, and a route holding a disabled user each get a message page; the item-type
        // case also checks the form leads to sp_rng010.
        assertTrue(get("&rngSid=8501&rngCmdMode=1").contains("稟議が存在しないか、参照できません。"));
        assertTrue(get("&rng040rtpSid=8199").contains("テンプレートが存在しないか、使用できません。"));
        String page = get("&rng040rtpSid=8103");
        assertTrue(page.contains("入力項目「地図」はこの画面で入力できないため"), page);
        assertTrue(page.contains("action=\"/gs/mobile/sp_rng010.do\""), page);
        assertTrue(get("&rng040rtpSid=8104").contains("申請経路のユーザ「sei814 mei814」は削除されたか無効"));
        try {
            // Turning off RAR_HANYO_FLG refuses a request without a template, both on open and on
            // reload; turning off RAR_TEMPLATE_PERSONAL_FLG refuses personal template 8102. Both
            // flags are set back to 1 in finally so that later tests find them on.
            GsTestServer.sql("update RNG_ACONF set RAR_HANYO_FLG = 0");
            assertTrue(get("").contains(DOUBLE_SUBMIT));
            assertTrue(post("CMD", "reload").body().contains("選択されたテンプレートでは申請できません。"));
            GsTestServer.sql("update RNG_ACONF set RAR_HANYO_FLG = 1,"
                    + " RAR_TEMPLATE_PERSONAL_FLG = 0");
            assertTrue(get("&rng040rtpSid=8102").contains(DOUBLE_SUBMIT));
        } finally {
            GsTestServer.sql("update RNG_ACONF set RAR_HANYO_FLG = 1,"
                    + " RAR_TEMPLATE_PERSONAL_FLG = 1");
        }
        // With the personal flag back on, 8102 opens the form.
        assertTrue(get("&rng040rtpSid=8102").contains("name=\"rng040Title\""));
    }

    @Test
    void showsTheNoticeWhenTheTemplateOrItsRouteChanged() throws Exception {
        get("&rng040rtpSid=8105");
        // The page was opened at version 1; bumping it to 2 makes the reload show the update
        // notice and carry version 2 forward.
        GsTestServer.sql("update RNG_TEMPLATE set RTP_VER = 2 where RTP_SID = 8105");
        String page = post("rng040rtpSid", "8105", "rng040rtpVer", "1", "rng040Title", "t",
                "rng040keiroMap(0)", "812", "CMD", "reload").body();
        assertTrue(page.contains("入力開始の時点からテンプレートが更新されています。"), page);
        assertTrue(page.contains("name=\"rng040rtpVer\" value=\"2\""), page);
        // Version 3 also changes the route's user, so saving from version 2 shows the route notice
        // and swaps 812 for 813, and no request is stored for the template.
        GsTestServer.sql("update RNG_TEMPLATE set RTP_VER = 3 where RTP_SID = 8105",
                "update RNG_TEMPLATE_KEIRO_STEP set USR_SID = 813 where RTP_SID = 8105");
        page = post("rng040rtpSid", "8105", "rng040rtpVer", "2", "rng040Title", "t",
                "rng040keiroMap(0)", "812", "org.apache.struts.taglib.html.TOKEN", token(page),
                "rng040Hozon", "保存").body();
        assertTrue(page.contains("テンプレートの経路が更新されたため"), page);
        assertTrue(page.contains("rng040keiroMap(0)\" value=\"813\""), page);
        assertEquals(List.of(), GsTestServer.query(
                "select RNG_SID from RNG_REQUEST where RTP_SID = 8105"));
    }
}
