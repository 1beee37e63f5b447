/*
 * Drives the schedule public-target screen through a logged-in test browser and checks the
 * returned HTML with regular expressions. The checks cover which options the group combo offers
 * and which one is selected, which users or groups are offered as candidates, and which requests
 * are forwarded to sch040 instead of rendered. The @BeforeAll fixture builds the groups,
 * memberships, my groups and per-user defaults once, and every test reads them without changing
 * them. all collects group 1 of each match. users, groups and selected narrow that to user id
 * fields, group checkboxes and the selected option.
 */
package jp.eldavel.v3.mbh.sch070;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.eldavel.test.GsTestServer;
import jp.eldavel.test.GsTestServer.Browser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The schedule public-target screen at /mobile/sp_sch070.do. */
class MbhSch070ActionTest {

    /**
     * mobileType=1 already occupies the query string, so callers append further parameters with &
     * rather than ?.
     */
    private static final String PATH = "/mobile/sp_sch070.do?mobileType=1";

    /** User 401 belongs to groups 41 and 42 and owns my group 401; user 402 owns my group 402. */
    @BeforeAll
    static void data() throws Exception {
        // User 0 is made a member of group 41 and of my group 401, yet the expected candidate
        // lists below never contain it.
        for (int usr : new int[] {0, 401, 402, 403, 404}) {
            GsTestServer.user(usr, "sch" + usr);
        }
        // User 401's default is group 41 and user 402's is L1, which a later test treats as
        // list-type; users 403 and 404 have no row.
        GsTestServer.sql(
            "insert into CMN_GROUPM values(41, 'Sales'), (42, 'Dev'), (43, 'Ops')",
            "insert into CMN_BELONGM values(0, 41), (401, 41), (402, 41), (403, 41), (404, 42)",
            "insert into CMN_MY_GROUP values(401, 401, 'Mine'), (402, 402, 'Others')",
            "insert into CMN_MY_GROUP_MS values(401, 0), (401, 403), (401, 404), (402, 402)",
            "insert into SCH_PRI_CONF values(401, '41'), (402, 'L1')");
    }

    /** The values of the matches of a regular expression's first group. */
    private static List<String> all(String regex, String page) {
        // An empty list comes back when nothing matches, which lets callers compare against
        // List.of().
        List<String> ret = new ArrayList<String>();
        Matcher m = Pattern.compile(regex).matcher(page);
        while (m.find()) {
            ret.add(m.group(1));
        }
        return ret;
    }

    private static List<String> users(String page) {
        return all("name=\"id\" value=\"(\\d+)\"", page);
    }

    private static List<String> groups(String page) {
        return all("name=\"sch040PubTarget_G(\\d+)\"", page);
    }

    private static String selected(String page) {
        // get(0) throws when the page has no selected option, so the test fails there instead of
        // seeing null.
        return all("<option value=\"([^\"]*)\" selected", page).get(0);
    }

    @Test
    void defaultGroupShowsComboNameAndCandidates() throws Exception {
        // sv_publicTarget carries targets already chosen; user 402 is chosen here, which is why it
        // drops out of the Sales candidates although it belongs to group 41.
        String page = new Browser().login(401).get(PATH + "&sv_publicTarget=402").body();
        List<String> combo = all("<option value=\"([^\"]*)\"", page);
        // The combo starts with -9, then the caller's own my group M401, then plain groups with 41
        // before 43; M402 is user 402's and is absent.
        assertEquals("-9", combo.get(0), page);
        assertEquals(List.of("-9", "M401"), combo.subList(0, 2));
        assertTrue(combo.indexOf("41") > 1 && combo.indexOf("43") > combo.indexOf("41"));
        assertFalse(combo.contains("M402"));
        assertTrue(page.contains("グループ一覧"), page);
        assertEquals("41", selected(page));
        assertTrue(page.contains("<h2 id=\"groupName\">Sales</h2>"), page);
        // Group 41 holds users 0, 401, 402 and 403; 402 is already chosen and 0 is not listed,
        // leaving 401 and 403.
        assertEquals(List.of("401", "403"), users(page));
        assertEquals(List.of(), groups(page));
        assertTrue(page.contains("name=\"sv_publicTarget\" value=\"402\""), page);
    }

    @Test
    void myGroupShowsItsMembersOnlyToItsOwner() throws Exception {
        Browser browser = new Browser().login(401);
        // Two targets are sent, group G41 and user 404; only the user target removes a candidate,
        // since 403 still shows although it is in the chosen group 41.
        String page = browser.post("/mobile/sp_sch070.do", "mobileType", "1",
                "sch040PublicGroupSid", "M401", "sv_publicTarget", "G41",
                "sv_publicTarget", "404");
        assertEquals("M401", selected(page));
        assertEquals(List.of("403"), users(page));
        assertFalse(page.contains("groupName"), page);

        // M402 is owned by user 402, so user 401 gets no candidates from it even though 402 is its
        // member.
        page = browser.get(PATH + "&sch040PublicGroupSid=M402").body();
        assertEquals(List.of(), users(page));
    }

    @Test
    void plainGroupChosenShowsItsUsers() throws Exception {
        String page = new Browser().login(401).get(PATH + "&sch040PublicGroupSid=42").body();
        assertEquals("42", selected(page));
        assertTrue(page.contains("<h2 id=\"groupName\">Dev</h2>"), page);
        assertEquals(List.of("404"), users(page));
    }

    @Test
    void groupListLeavesOutChosenGroups() throws Exception {
        Browser browser = new Browser().login(401);
        // With -9 selected the page lists groups instead of users; the chosen G42 and G41 are left
        // out, and the user target 403 does not touch the group list.
        String page = browser.get(PATH + "&sch040PublicGroupSid=-9"
                + "&sv_publicTarget=G42&sv_publicTarget=403&sv_publicTarget=G41").body();
        assertEquals("-9", selected(page));
        List<String> groups = groups(page);
        assertTrue(groups.contains("43") && !groups.contains("41") && !groups.contains("42"),
                page);
        assertEquals(List.of(), users(page));
        assertFalse(page.contains("groupName"), page);

        // A list-type default (user 402) opens on the group list, with every group.
        page = new Browser().login(402).get(PATH).body();
        assertEquals("-9", selected(page));
        assertTrue(groups(page).containsAll(List.of("41", "42", "43")), page);
    }

    @Test
    void backLeadsToSch040EvenWithATarget() throws Exception {
        Browser browser = new Browser().login(401);
        // sch070back forwards to sch040 with no command even when an id and a group checkbox are
        // also sent, so the back check is taken before the add checks.
        assertEquals("outside /mobile/sp_sch040.do CMD=null",
                browser.get(PATH + "&sch070back=x&id=402&sch040PubTarget_G43=G43").body());
        // A CMD with surrounding spaces is passed on to sch040 unchanged.
        assertEquals("outside /mobile/sp_sch040.do CMD= back_to_menu ",
                browser.get(PATH + "&CMD=%20back_to_menu%20").body());
    }

    @Test
    void idOrPublicTargetLeadsToTheAddScreen() throws Exception {
        Browser browser = new Browser().login(401);
        // Either a user id or a group checkbox alone forwards to sch040 with the sch070public_add
        // command.
        for (String query : new String[] {"&id=403", "&sch040PubTarget_G43=G43"}) {
            assertEquals("outside /mobile/sp_sch040.do CMD=sch070public_add",
                    browser.get(PATH + query).body());
        }
        // An id made of a single space does not count as a pick, so the screen renders again with
        // its back button.
        assertTrue(browser.get(PATH + "&id=%20").body().contains("name=\"sch070back\""));
    }
}
