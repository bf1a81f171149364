package com.hihonor.search.feature.mainpage.presentation.page.home;

import static com.hihonor.search.feature.setting.SearchSettingActivityTest.rowWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoAnswerStreamTest;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import okhttp3.mockwebserver.MockResponse;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AreaControl;

/**
 * After the agreement, the next start from the launcher shows the hot words the server answered on the home page's
 * hot search floor, and a click on one searches it; when the hot list fails the floor stays out. A new user gets the
 * hot words on the same home page right after agreeing. With the cloud config's card style the answered hot apps show
 * on their own card. On a phone outside China (two columns for the news cards) the hot floor and the news feed's title
 * are as wide as the home list, and the two columns' first cards start level. Text is measured as drawn (native
 * graphics), so the words' widths are real.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeHotSearchTest {
    @Rule
    public LocalServer server = new LocalServer();

    private static final String HOT_LIST = "/honorsearch-app/v3/activationPage/hotList";

    /** A word card in the compact display style ("2"), the top search list. */
    private static final String HOT_WORDS = "{\"code\":\"1\",\"data\":{\"hotSearchList\":["
            + "{\"searchCode\":\"topsearch\",\"searchName\":\"Top list\",\"displayStyle\":\"2\",\"hotSearchWords\":["
            + "{\"name\":\"Rain due tonight\"},{\"name\":\"Bridge opens\"}]}]}}";

    /** Launcher start, agreement, then the launcher start that loads the home floors (hot list asked). */
    private ActivityController<HomeActivity> startAgreed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AisoAnswerStreamTest.idleUntil(() -> AreaControl.regionCode.isEmpty() ? null : AreaControl.regionCode);
        ActivityController<HomeActivity> home = HomeActivityCloudConfigTest.startHome(app);
        HomeActivityCloudConfigTest.agree(home);
        home.pause().stop().destroy();

        home = Robolectric.buildActivity(HomeActivity.class, new Intent().setClassName(app, HomeActivity.class.getName()))
                .setup().windowFocusChanged(true);
        assertNotNull(server.awaitRequest(HOT_LIST, 10));
        HomeActivityCloudConfigTest.settle();
        return home;
    }

    @Test
    public void hotWordsShowOnTheSameHomePageRightAfterAgreeing() throws Exception {
        // a new user: the first start asks for no hot list; agreeing brings it, asked once, to the home page the user
        // comes back to
        server.answer(HOT_LIST, HOT_WORDS);
        ActivityController<HomeActivity> home = HomeActivityCloudConfigTest.startHome(RuntimeEnvironment.getApplication());
        assertNull(server.awaitRequest(HOT_LIST, 1));

        HomeActivityCloudConfigTest.agree(home);

        assertNotNull(server.awaitRequest(HOT_LIST, 10));
        HomeActivityCloudConfigTest.settle();
        ResultTagTapTest.waitUntil("hot word", () -> HomeFeedFloorTest.find(home.get().findViewById(R.id.home_fragment_container),
                "Rain due tonight", 0) != null);
        assertNotNull("hot word not shown", HomeFeedFloorTest.find(home.get().findViewById(R.id.home_fragment_container),
                "Rain due tonight", 0));
        assertEquals(1, server.requests().stream().filter(r -> HOT_LIST.equals(r.getRequestUrl().encodedPath())).count());
    }

    @Test
    public void hotFloorStaysOutWhenTheListFails() throws Exception {
        // the load fails (logged, no thread dies: a device would end the app), no list reaches the floor:
        // no hot row, title included; the page stays
        Throwable[] died = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> died[0] = e);
        server.answer(HOT_LIST, new MockResponse().setResponseCode(503));
        HomeActivity home = startAgreed().get();
        View floor = home.findViewById(R.id.home_fragment_container);
        assertNull(died[0]);
        assertTrue(floor.isShown());
        assertNull("hot row shown", HomeFeedFloorTest.find(floor, home.getString(R.string.hot_search_title), 0));
    }

    @Test
    public void hotFloorShowsTheAnsweredWordsAndSearchesOne() throws Exception {
        server.answer(HOT_LIST, HOT_WORDS);
        ActivityController<HomeActivity> home = startAgreed();
        View floor = home.get().findViewById(R.id.home_fragment_container);
        ResultTagTapTest.waitUntil("hot word", () -> HomeFeedFloorTest.find(floor, "Rain due tonight", 0) != null);
        assertNotNull("Rain due tonight not shown", HomeFeedFloorTest.find(floor, "Rain due tonight", 0));
        View word = HomeFeedFloorTest.find(floor, "Bridge opens", 0);

        SystemClock.sleep(400);
        while (!word.isClickable()) {
            word = (View) word.getParent();
        }
        word.performClick();
        HomeActivityCloudConfigTest.settle();
        assertEquals("Bridge opens", ((EditText) home.get().findViewById(R.id.et_search_input)).getText().toString());
    }

    @Test
    @Config(qualifiers = "de-rDE-h1000dp")
    public void hotFloorFillsTheListWidthOutsideChina() throws Exception {
        // outside China the home list keeps two columns for the news cards; the hot floor and the news feed's title
        // take the whole row, and the first cards of the two columns start at the same height under the title
        StringBuilder cards = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            cards.append(i == 1 ? "" : ",").append(HomeFeedBigCoverCardTest.card(2, "Story " + i).replace("\"b2\"", "\"b" + i + "\""));
        }
        server.answer(HOT_LIST, HOT_WORDS).answer("/c.png", HomeFeedFloorTest.coverImage())
                .answer("/honorsearch-app/v4/feed/feedList", "{\"code\":\"1\",\"data\":{\"feedList\":[" + cards + "]}}");
        HomeActivity home = startAgreed().get();
        RecyclerView list = home.findViewById(R.id.fragmentRecycler);
        ResultTagTapTest.waitUntil("hot word and news", () -> HomeFeedFloorTest.find(list, "Rain due tonight", 0) != null
                && HomeFeedFloorTest.find(list, "Story 2", 0) != null);
        int width = list.getWidth() - list.getPaddingLeft() - list.getPaddingRight();
        assertEquals(width, rowWithText(list, "Rain due tonight").getWidth());

        View first = rowWithText(list, "Story 1");
        View second = rowWithText(list, "Story 2");
        View title = list.getLayoutManager().findViewByPosition(list.getChildLayoutPosition(first) - 1);
        ResultTagTapTest.save(home.getWindow().getDecorView(), "target/home-news-de.png");
        assertEquals(width, title.getWidth());
        assertTrue("cards in one column", first.getLeft() != second.getLeft());
        assertEquals(first.getTop(), second.getTop());
    }

    @Test
    public void hotAppCardShowsTheAnsweredAppsInTheCardStyle() throws Exception {
        // the cloud config's card style (parent_list_1010) shows the hot apps on their own card, as icon rows; the
        // word card's update takes no thread down
        Throwable[] died = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> died[0] = e);
        server.answer(HomeActivityCloudConfigTest.SWITCHES, HomeActivityCloudConfigTest.switches())
                .answer(HomeActivityCloudConfigTest.CONFIG, "{\"code\":\"1\",\"data\":{\"cloudCompInfo\":{\"version\":2,"
                        + "\"activePageCfg\":{\"pageStyle\":{\"hotList\":{\"styleCode\":\"parent_list_1010\"}}}}}}");
        StringBuilder apps = new StringBuilder();
        StringBuilder words = new StringBuilder();
        for (int i = 1; i <= 9; i++) {
            apps.append(i == 1 ? "" : ",").append("{\"name\":\"Hot App ").append(i)
                    .append("\",\"pName\":\"com.example.hot").append(i).append("\"}");
            words.append(i == 1 ? "" : ",").append("{\"name\":\"Word ").append(i).append("\"}");
        }
        server.answer(HOT_LIST, "{\"code\":\"1\",\"data\":{\"hotSearchApp\":{\"searchCode\":\"hotApp\",\"searchName\":\"Hot apps\","
                + "\"appList\":[" + apps + "]},\"hotSearchList\":[{\"searchCode\":\"topsearch\",\"searchName\":\"Top list\","
                + "\"displayStyle\":\"2\",\"hotSearchWords\":[" + words + "]}]}}");
        View floor = startAgreed().get().findViewById(R.id.home_fragment_container);
        ResultTagTapTest.waitUntil("hot app", () -> HomeFeedFloorTest.find(floor, "Hot App 5", 0) != null);
        for (int i = 1; i <= 5; i++) {
            assertNotNull("Hot App " + i + " not shown", HomeFeedFloorTest.find(floor, "Hot App " + i, 0));
        }
        assertNull(died[0]);
        assertTrue("hot word text too narrow", HomeFeedFloorTest.find(floor, "Word 1", 0).getWidth() > 30);
    }
}
