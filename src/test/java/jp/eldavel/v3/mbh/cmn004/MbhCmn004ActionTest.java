/*
 * Walks the one-time-password login over HTTP. token inserts a token row for user 201 with a fixed
 * password and an expiry relative to now, and send posts the OK command with a token and a
 * password. The tests check the page returned, the token row's removal or try count, and the log
 * rows written on success. Each test uses its own token string, so their rows don't interfere.
 */
package jp.eldavel.v3.mbh.cmn004;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import jp.eldavel.test.GsTestServer;
import jp.eldavel.test.GsTestServer.Browser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The one-time-password login at /mobile/sp_cmn004.do. */
class MbhCmn004ActionTest {

    /** The double-submit message. */
    private static final String DOUBLE_SUBMIT = "不正なアクセス、または二重送信が行われました。";

    @BeforeAll
    static void users() throws Exception {
        GsTestServer.user(201, "hanako");
    }

    /** Adds a token of user 201 that expires in the given minutes. */
    private static void token(String token, int minutes) throws Exception {
        // The limit is now plus the given minutes, so a negative value gives a token that has
        // already expired.
        GsTestServer.update("insert into CMN_OTP_TOKEN(COT_TOKEN, USR_SID, COT_PASS, COT_SEND_TO,"
                + " COT_LIMIT_DATE) values(?, 201, '424242', 'hanako@example.com',"
                + " dateadd('MINUTE', ?, current_timestamp))", token, minutes);
    }

    private static String send(Browser browser, String token, String pass) throws Exception {
        return browser.post("/mobile/sp_cmn004.do", "cmn004Token", token, "mobileType", "1",
                "CMD", "cmn004OK", "cmn004OtPass", pass);
    }

    @Test
    void rightPasswordLogsInAndOpensTheFrame() throws Exception {
        token("ok", 10);
        Browser browser = new Browser();
        // A GET with a valid token shows the form together with the address the password was sent
        // to.
        String page = browser.get("/mobile/sp_cmn004.do?mobileType=1&cmn004Token=ok").body();
        assertTrue(page.contains("hanako@example.com"), page);

        // The right password opens the menu frame and deletes the token so it can't be used again.
        // It also writes a login log row holding the login ID, plus a row tagged with the action's
        // class name.
        page = send(browser, "ok", "424242");
        assertTrue(page.contains("id=\"menu\""), page);
        assertEquals(List.of(), GsTestServer.query(
                "select COT_TOKEN from CMN_OTP_TOKEN where COT_TOKEN = 'ok'"));
        assertEquals(List.of("hanako"), GsTestServer.query(
                "select LOG_VALUE from CMN_LOG where USR_SID = 201 and LOG_CODE = 'ログイン'"));
        assertEquals(List.of(201), GsTestServer.query(
                "select USR_SID from CMN_LOG where LOG_PG_ID = ? and LOG_VALUE = 'hanako'",
                MbhCmn004Action.class.getName()));
    }

    @Test
    void missingUnknownOrExpiredTokenShowsTheDoubleSubmitPage() throws Exception {
        token("old", -1);
        Browser browser = new Browser();
        // No token, an unknown one and one that expired a minute ago all get the double-submit
        // page, whose form returns to sp_cmn001; posting the password with the expired token does
        // too.
        for (String query : new String[] {"", "&cmn004Token=nothing", "&cmn004Token=old"}) {
            String page = browser.get("/mobile/sp_cmn004.do?mobileType=1" + query).body();
            assertTrue(page.contains(DOUBLE_SUBMIT), page);
            assertTrue(page.contains("action=\"/gs/mobile/sp_cmn001.do\""), page);
        }
        assertTrue(send(browser, "old", "424242").contains(DOUBLE_SUBMIT));
    }

    @Test
    void emptyPasswordShowsTheRequiredErrorAndCountsNoTry() throws Exception {
        token("empty", 10);
        // An empty password is refused before any comparison, so the form comes back and the try
        // count stays 0.
        String page = send(new Browser(), "empty", "");
        assertTrue(page.contains("ワンタイムパスワードを入力してください。"), page);
        assertTrue(page.contains("name=\"cmn004OtPass\""), page);
        assertEquals(List.of(0), GsTestServer.query(
                "select COT_TRY_COUNT from CMN_OTP_TOKEN where COT_TOKEN = 'empty'"));
    }

    @Test
    void wrongPasswordsAreCountedUntilTheLimitPage() throws Exception {
        token("wrong", 10);
        Browser browser = new Browser();
        // Each wrong password raises COT_TRY_COUNT by one, up to 5; after that even the right
        // password gets the limit page, and so does a later GET with the same token.
        for (int i = 1; i <= 5; i++) {
            String page = send(browser, "wrong", "000000");
            assertTrue(page.contains("ワンタイムパスワードが正しくありません。"), page);
            assertEquals(List.of(i), GsTestServer.query(
                    "select COT_TRY_COUNT from CMN_OTP_TOKEN where COT_TOKEN = 'wrong'"));
        }
        String page = send(browser, "wrong", "424242");
        assertTrue(page.contains("認証の試行回数が上限を超えました。"), page);
        assertTrue(browser.get("/mobile/sp_cmn004.do?mobileType=1&cmn004Token=wrong").body()
                .contains("認証の試行回数が上限を超えました。"));
    }
}
