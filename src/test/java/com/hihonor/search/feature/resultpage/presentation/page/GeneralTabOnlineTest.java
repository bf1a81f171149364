/*
 * Checks the general tab of the new results page against answers served by LocalServer. Each test
 * either keeps the rule's default answer for CONTENT or sets its own answer before opening the
 * tab. It then calls GamesTabOnlineTest.openTab or openTabPage with tab index 1 and a text to wait
 * for. The checks fall into two groups: the recorded request body, such as the query and the
 * hot-list codes, and what the page shows, such as texts, their order, row numbers and on-screen
 * size. rowNumber climbs from a word's view to the hot-word row that holds it and reads that row's
 * number.
 */
package com.hihonor.search.feature.resultpage.presentation.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultPageOnlineTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * On the new results page (switched on by the cloud config) the general tab asks the search server for the typed
 * query's combined result and shows the floors it answers: the associate words, the top card's apps, the banner, the hot
 * search info, the quick services.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = {ResultPageOnlineTest.ChinaPhone.class, NewResultFragmentTest.WebViewWithProvider.class})
public class GeneralTabOnlineTest {
    // GeneralTabLocalAiAuthTest also answers this path.
    static final String CONTENT = "/portal-api/v1/combineResult/getContent";

    // The default answer gives two associate words and the floor order appLoc, topCard, sugWord,
    // webPage. The tests that set no CONTENT answer of their own, the associate-word request test
    // and the hot-list test, run against it.
    @Rule
    public final LocalServer server = new LocalServer().answer(CONTENT, "{\"code\":\"1\",\"data\":{"
            + "\"sugList\":[\"weather tomorrow\",\"weather radar\"],"
            + "\"operStrategyInfo\":{\"floorSeq\":[\"appLoc\",\"topCard\",\"sugWord\",\"webPage\"]}}}");

    @Test
    public void generalTabShowsTheAnsweredAssociateWords() throws Exception {
        // openTab already asserts that "weather radar", the second answered word, is shown; the
        // test then checks the request itself.
        GamesTabOnlineTest.openTab(server, "weather", 1, "weather radar");
        RecordedRequest request = server.awaitRequest(CONTENT, 1);
        assertNotNull(request);
        String body = request.getBody().readUtf8();
        // The body is the failure message, so a miss shows the query that was actually sent.
        assertTrue(body, body.contains("\"query\":\"weather\""));
    }

    @Test
    public void associateWordsLieOnTheScreen() throws Exception {
        server.answer(CONTENT, "{\"code\":\"1\",\"data\":{\"sugList\":[\"ticket office hours\",\"ticket refund rules\"],"
                + "\"operStrategyInfo\":{\"floorSeq\":[\"sugWord\",\"webPage\"]}}}");
        View page = GamesTabOnlineTest.openTabPage(server, "ticket", 1, "ticket refund rules");
        for (String word : new String[]{"ticket office hours", "ticket refund rules"}) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches any view whose text contains the word, ignoring case.
            // get(0) takes the first match and throws if there is none.
            page.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
            // Each word takes room on the screen: a word 0 wide is in the view tree but not seen.
            assertTrue(word, found.get(0).getWidth() > 0 && found.get(0).getGlobalVisibleRect(new Rect()));
        }
    }

    @Test
    public void generalTabRequestNamesTheHomePagesHotLists() throws Exception {
        // the home page after agreeing shows the answered hot lists; the general tab's request names them
        server.answer("/honorsearch-app/v3/activationPage/hotList", "{\"code\":\"1\",\"data\":{\"hotSearchList\":["
                + "{\"searchCode\":\"topsearch\",\"searchName\":\"Top list\",\"displayStyle\":\"2\","
                + "\"hotSearchWords\":[{\"name\":\"Rain due tonight\"}]}]}}");
        GamesTabOnlineTest.openTab(server, "weather", 1, "weather radar");
        String body = server.awaitRequest(CONTENT, 1).getBody().readUtf8();
        // "topsearch" is the searchCode of the one answered hot list, so the request must carry
        // exactly that code.
        assertTrue(body, body.contains("\"acthotSearchCodeList\":[\"topsearch\"]"));
    }

    @Test
    public void generalTabShowsTheAnsweredTopCardsApps() throws Exception {
        server.answer(CONTENT, "{\"code\":\"1\",\"data\":{\"topCardsVo\":{\"topCardVos\":["
                + "{\"topCardType\":4,\"applicationCard\":{\"name\":\"Weather Pro\",\"pName\":\"com.example.weatherpro\"}},"
                + "{\"topCardType\":4,\"applicationCard\":{\"name\":\"Rain Radar\",\"pName\":\"com.example.rainradar\"}}]},"
                + "\"operStrategyInfo\":{\"floorSeq\":[\"topCard\",\"webPage\"]}}}");
        // The test waits for "Weather Pro", then checks "Rain Radar" in the same snapshot of
        // texts.
        assertTrue(GamesTabOnlineTest.openTab(server, "weather", 1, "Weather Pro").contains("Rain Radar"));
    }

    @Test
    public void topCardsAppsComeInTheirAnsweredPlaces() throws Exception {
        // Index 2 comes first in the answer and index 1 second, so the shown order proves the card
        // sorts by index.
        server.answer(CONTENT, "{\"code\":\"1\",\"data\":{\"topCardsVo\":{\"topCardVos\":["
                + "{\"topCardType\":4,\"index\":2,\"applicationCard\":{\"name\":\"Rain Radar\",\"pName\":\"com.example.rainradar\"}},"
                + "{\"topCardType\":4,\"index\":1,\"applicationCard\":{\"name\":\"Weather Pro\",\"pName\":\"com.example.weatherpro\"}}]},"
                + "\"operStrategyInfo\":{\"floorSeq\":[\"topCard\",\"webPage\"]}}}");
        List<String> shown = GamesTabOnlineTest.openTab(server, "weather", 1, "Rain Radar");
        // The answer lists them the other way round; the card shows them by the places it gives them.
        assertTrue(shown.toString(), shown.indexOf("Weather Pro") >= 0 && shown.indexOf("Weather Pro") < shown.indexOf("Rain Radar"));
    }

    @Test
    public void generalTabShowsTheAnsweredBanner() throws Exception {
        server.answer(CONTENT, "{\"code\":\"1\",\"data\":{\"bannerInfo\":{\"bannerList\":[{\"bannerType\":2,"
                + "\"contentCard\":{\"picTitle\":\"Storm week\",\"picUrl\":\"http://127.0.0.1:18765/storm.png\"}}]},"
                + "\"operStrategyInfo\":{\"floorSeq\":[\"banner\",\"webPage\"]}}}");
        // openTab asserts itself that "Storm week" is shown, so no further assertion is needed.
        GamesTabOnlineTest.openTab(server, "weather", 1, "Storm week");
    }

    @Test
    public void generalTabShowsTheAnsweredHotSearchInfo() throws Exception {
        server.answer(CONTENT, "{\"code\":\"1\",\"data\":{\"hotSearchInfo\":{\"hotSearchList\":[{\"searchName\":\"Weibo\","
                + "\"list\":[{\"id\":1,\"name\":\"Typhoon Nine\"},{\"id\":2,\"name\":\"Rain tomorrow\"}]}]},"
                + "\"operStrategyInfo\":{\"floorSeq\":[\"recommendList\",\"webPage\"]}}}");
        // Both hot words must show: the test waits for the first and checks for the second.
        assertTrue(GamesTabOnlineTest.openTab(server, "weather", 1, "Typhoon Nine").contains("Rain tomorrow"));
    }

    @Test
    public void hotWordsBelowAPinnedOneAreNumberedFromOne() throws Exception {
        // The first word carries topTag "top"; the two after it are the rows that must read 1 and
        // 2.
        server.answer(CONTENT, "{\"code\":\"1\",\"data\":{\"hotSearchInfo\":{\"hotSearchList\":[{\"searchName\":\"Weibo\","
                + "\"list\":[{\"id\":1,\"name\":\"Typhoon Nine\",\"topTag\":\"top\"},{\"id\":2,\"name\":\"Rain tomorrow\"},"
                + "{\"id\":3,\"name\":\"Wind ahead\"}]}]},"
                + "\"operStrategyInfo\":{\"floorSeq\":[\"recommendList\",\"webPage\"]}}}");
        View page = GamesTabOnlineTest.openTabPage(server, "weather", 1, "Wind ahead");
        // Below the pinned word the rows count on from 1, the last row too.
        assertEquals("1", rowNumber(page, "Rain tomorrow"));
        assertEquals("2", rowNumber(page, "Wind ahead"));
    }

    /** The number shown on the hot word row that holds the given word. */
    private static String rowNumber(View page, String word) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // findViewById also matches the view itself, so the loop stops at the nearest ancestor
        // whose subtree holds tv_num, which is the row of that word.
        while (row.findViewById(R.id.tv_num) == null) {
            row = (View) row.getParent();
        }
        return ((TextView) row.findViewById(R.id.tv_num)).getText().toString();
    }

    @Test
    public void hotSearchMoreIntoAnAbsentAppKeepsThePage() throws Exception {
        server.answer(CONTENT, "{\"code\":\"1\",\"data\":{\"hotSearchInfo\":{\"hotSearchList\":[{\"searchName\":\"Weibo\","
                + "\"seeMore\":{\"deepLinkUrl\":\"hotlist://more\",\"packageName\":\"com.example.hotlist\"},"
                + "\"list\":[{\"id\":1,\"name\":\"Typhoon Nine\"}]}]},"
                + "\"operStrategyInfo\":{\"floorSeq\":[\"recommendList\",\"webPage\"]}}}");
        View page = GamesTabOnlineTest.openTabPage(server, "weather", 1, "Typhoon Nine");
        // As on a device, a link that no installed app takes cannot be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page.findViewById(R.id.hot_search_info_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        ResultPageOnlineTest.texts(page, shown);
        assertTrue(shown.toString(), page.isShown() && shown.contains("Typhoon Nine"));
    }

    @Test
    public void generalTabShowsTheAnsweredQuickService() throws Exception {
        server.answer(CONTENT, "{\"code\":\"1\",\"data\":{\"quickServiceInfo\":{\"list\":[{\"quickServiceSource\":\"1\","
                + "\"operationServiceInfo\":{\"serviceId\":\"s1\",\"serviceName\":\"Rain alert\",\"appName\":\"Weather\","
                + "\"iconUrl\":\"http://127.0.0.1:18765/rain.png\",\"linkList\":[{\"linkType\":1,\"link\":\"http://127.0.0.1:18765/r\"}]}}]},"
                + "\"operStrategyInfo\":{\"floorSeq\":[\"quickService\",\"webPage\"]}}}");
        // Here too openTab's own assertion that "Rain alert" is shown is the whole check.
        GamesTabOnlineTest.openTab(server, "weather", 1, "Rain alert");
    }
}
