/*
 * Calls the mobile login checks of MbhCmn001Biz directly, without HTTP, against users set up once
 * in the test database. checkParameter gets login ID and password pairs built by param and returns
 * a list of messages, empty when the input passes. checkUserData and checkUid each get a fresh
 * JDBC connection; checkUid also gets the user loaded by SID and a stub request that only answers
 * header lookups, and returns null on success or a code.
 */
package jp.eldavel.v3.mbh.cmn001;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.eldavel.test.GsTestServer;
import jp.eldavel.v2.cmn.dao.AuthDao;
import jp.eldavel.v2.cmn.dao.BaseUserModel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mobile login checks that the login screen outside this part calls. */
class MbhCmn001BizTest {

    private final MbhCmn001Biz biz__ = new MbhCmn001Biz();

    @BeforeAll
    static void users() throws Exception {
        for (int sid : new int[] {1, 50, 351, 352, 353, 354, 355}) {
            GsTestServer.user(sid, "login" + sid);
        }
        // SIDs 50 and 352 get the disabled flag, and 353 gets USI_MBL_USE = 1, which the user
        // check treats as barred. 351, 354 and 355 get terminal-ID control, and 354 also gets
        // automatic registration. 351 has an ID in each of the three columns, and 355 has one only
        // in the first.
        GsTestServer.sql("update CMN_USRM set USR_UKO_FLG = 1 where USR_SID in (50, 352)",
                "update CMN_USRM_INF set USI_MBL_USE = 1 where USR_SID = 353",
                "update CMN_USRM_INF set USI_NUM_CONT = 1 where USR_SID in (351, 354, 355)",
                "update CMN_USRM_INF set USI_NUM_AUTADD = 1 where USR_SID = 354",
                "insert into CMN_MBL_UID(USR_SID, CMU_UID1, CMU_UID2, CMU_UID3)"
                + " values(351, 'SNabc', '12345', 'ser123456789012345'), (355, 'serNMABH200331', null, null)");
    }

    private static MbhCmn001ParamModel param(String id, String pass) {
        MbhCmn001ParamModel param = new MbhCmn001ParamModel();
        param.setCmn001Userid(id);
        param.setCmn001Passwd(pass);
        return param;
    }

    @Test
    void checkParameterGivesTheFirstErrorMessage() throws Exception {
        String longText = "a".repeat(257);
        // Each case breaks exactly one rule, so the result must be a one-element list; Map.of has
        // no fixed iteration order, which does no harm because the cases don't depend on each
        // other. 257 characters is one past the 256 limit.
        Map<MbhCmn001ParamModel, String> cases = Map.of(
                param("", "pw"), "ログインIDを入力してください。",
                param(longText, "pw"), "ログインIDは256文字以内で入力してください。",
                param("ta ro", "pw"), "ログインIDは半角英数字で入力してください。",
                param("taro", null), "パスワードを入力してください。",
                param("taro", longText), "パスワードは256文字以内で入力してください。",
                param("taro", "pass word"), "パスワードは半角英数字記号で入力してください。");
        for (Map.Entry<MbhCmn001ParamModel, String> c : cases.entrySet()) {
            assertEquals(List.of(c.getValue()), biz__.checkParameter(c.getKey()));
        }
        // The ID may contain . @ and -, and the password may contain symbols such as @ and !, so
        // the list is empty.
        assertEquals(List.of(), biz__.checkParameter(param("taro.y@x-1", "p@ss!")));
    }

    @Test
    void checkUserDataRefusesUnknownSystemBarredAndDisabledUsers() throws Exception {
        try (Connection con = DriverManager.getConnection(GsTestServer.DB_URL, "sa", "")) {
            // An unknown ID gives LGI_7, SID 1 and the barred 353 give CMN_4, and the disabled 352
            // gives CMN_7.
            assertEquals(List.of("LGI_7"), biz__.checkUserData(param("nobody", "pw"), con));
            assertEquals(List.of("CMN_4"), biz__.checkUserData(param("login1", "pw"), con));
            assertEquals(List.of("CMN_4"), biz__.checkUserData(param("login353", "pw"), con));
            assertEquals(List.of("CMN_7"), biz__.checkUserData(param("login352", "pw"), con));
            // a disabled flag counts only for users above SID 100
            assertEquals(List.of(), biz__.checkUserData(param("login50", "pw"), con));
            // Terminal-ID control, which 351 has, does not affect this check.
            assertEquals(List.of(), biz__.checkUserData(param("login351", "pw"), con));
        }
    }

    private static HttpServletRequest request(Map<String, String> headers) {
        // A dynamic proxy stands in for the request: getHeader looks up the lower-cased header
        // name, so map keys must be lower case. Every other method returns null, which would throw
        // if a method with a primitive return type were called.
        return (HttpServletRequest) Proxy.newProxyInstance(
                MbhCmn001BizTest.class.getClassLoader(), new Class<?>[] {HttpServletRequest.class},
                (proxy, method, args) -> method.getName().equals("getHeader")
                        ? headers.get(((String) args[0]).toLowerCase()) : null);
    }

    private String uid(int usrSid, String uuid, Map<String, String> headers) throws Exception {
        try (Connection con = DriverManager.getConnection(GsTestServer.DB_URL, "sa", "")) {
            // The user is loaded by SID through AuthDao.selectLogin and handed to checkUid with
            // the stub request.
            BaseUserModel user = new AuthDao(con).selectLogin(usrSid);
            return biz__.checkUid(user, uuid, request(headers), con);
        }
    }

    @Test
    void checkUidReadsTheTerminalIdPerCarrier() throws Exception {
        // Each user-agent form keeps the terminal ID in a different place: a slash-separated
        // field, the x-up-subno header, inside the parentheses, the last slash-separated field, or
        // the SN(...) marker. Each matches an ID stored for the user, so each gives null.
        assertNull(uid(351, null, Map.of("user-agent", "SoftBank/1.0/910T/TJ001/SNabc Browser")));
        assertNull(uid(351, null, Map.of("user-agent", "KDDI-TS3A UP.Browser",
                "x-up-subno", "12345")));
        assertNull(uid(351, null, Map.of("user-agent", "DoCoMo/2.0 P903i(c100;TB;W24H12;ser123456789012345)")));
        assertNull(uid(355, null, Map.of("user-agent", "DoCoMo/1.0/P503i/c10/serNMABH200331")));
        assertNull(uid(351, null, Map.of("user-agent", "Mozilla GsMobileApps SN(12345)")));
        // A plain browser passes the ID as uuid: a registered one passes, another one gives LGI_9,
        // and a blank uuid, like an agent form carrying no ID, gives LGI_8.
        assertNull(uid(351, "SNabc", Map.of("user-agent", "Mozilla/5.0")));
        assertEquals("LGI_9", uid(351, "other", Map.of("user-agent", "Mozilla/5.0")));
        assertEquals("LGI_8", uid(351, " ", Map.of("user-agent", "Mozilla/5.0")));
        assertEquals("LGI_8", uid(351, null, Map.of("user-agent", "DoCoMo/2.0 P903i")));
        // automatic registration skips the registered-ID check; no control skips all of it
        assertNull(uid(354, "other", Map.of("user-agent", "Mozilla/5.0")));
        assertNull(uid(352, null, Map.of("user-agent", "Mozilla/5.0")));
    }
}
