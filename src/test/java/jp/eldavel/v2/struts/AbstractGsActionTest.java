/*
 * Checks over HTTP that a mobile screen redirects to the login screen when no one is logged in and
 * when the user has USI_MBL_USE set to 1, and answers 200 for a freshly added user.
 */
package jp.eldavel.v2.struts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import jp.eldavel.test.GsTestServer;
import jp.eldavel.test.GsTestServer.Browser;

import org.junit.jupiter.api.Test;

/** The login rules of the base action that every screen stands on. */
class AbstractGsActionTest {

    private static void assertLoginRedirect(HttpResponse<String> res) {
        assertEquals(302, res.statusCode());
        // The failure message is the full header dump.
        assertTrue(res.headers().firstValue("Location").orElse("").contains("/gs/mobile/sp_cmn001.do"),
                res.headers().toString());
    }

    @Test
    void screensNeedALoginAndAUserAllowedOnMobile() throws Exception {
        assertLoginRedirect(new Browser().get("/mobile/sp_sch070.do?mobileType=1"));

        GsTestServer.user(491, "barred");
        // Runs after user(), whose merge creates the CMN_USRM_INF row this update needs to hit.
        GsTestServer.sql("update CMN_USRM_INF set USI_MBL_USE = 1 where USR_SID = 491");
        Browser barred = new Browser().login(491);
        assertLoginRedirect(barred.get("/mobile/sp_sch070.do?mobileType=1"));

        Browser allowed = new Browser().login(492);
        assertEquals(200, allowed.get("/mobile/sp_sch070.do?mobileType=1").statusCode());
    }
}
