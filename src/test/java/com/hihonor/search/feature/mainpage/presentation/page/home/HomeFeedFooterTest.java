package com.hihonor.search.feature.mainpage.presentation.page.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.ui.newsdetailpage.NewsDetailServerTest;
import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;

/**
 * A next page of the home page's news floor that fails (a 503) leaves the fail text under the floor; a tap on it shows
 * the progress and then, the server answering again, that page's cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-h1000dp", shadows = NewsDetailServerTest.ChinaPhone.class)
public class HomeFeedFooterTest {
    @Rule
    public LocalServer server = new LocalServer();

    @Test
    public void failedNextPageIsRetriedFromTheFooter() throws Exception {
        String page2 = "/honorsearch-app/v4/feed/feedList\n\"pageNum\":2";
        StringBuilder cards = new StringBuilder();
        for (int i = 0; i < 12; i++) { // ten cards or more: a failed page is shown as failed, not as the feed's end
            cards.append(i == 0 ? "" : ",").append(HomeFeedBigCoverCardTest.card(3, "Story " + i).replace("\"b3\"", "\"b" + i + "\""));
        }
        server.answer(page2, new MockResponse().setResponseCode(503));
        View floor = HomeFeedFloorTest.openFloor(server, cards.toString());
        RecyclerView home = floor.getRootView().findViewById(R.id.fragmentRecycler); // the home list, which holds the floor
        String fail = floor.getContext().getString(R.string.home_page_feed_load_fail);
        ResultTagTapTest.waitUntil("no fail text", () -> {
            home.scrollBy(0, 3000);
            return HomeFeedFloorTest.find(floor, fail, 0) != null;
        });

        server.answerWhen("/honorsearch-app/v4/feed/feedList", "\"pageNum\":2",
                "{\"code\":\"1\",\"data\":{\"feedList\":[" + HomeFeedBigCoverCardTest.card(3, "Later story") + "]}}");
        View footer = (View) HomeFeedFloorTest.find(floor, fail, 0).getParent();
        int rows = home.getAdapter().getItemCount();
        footer.performClick();
        assertNull(HomeFeedFloorTest.find(floor, fail, 0));
        assertNotNull(HomeFeedFloorTest.find(footer, "", R.id.progressBar));
        ResultTagTapTest.waitUntil("the next page not loaded", () -> home.getAdapter().getItemCount() > rows);
        home.scrollBy(0, 3000);
        ResultTagTapTest.waitUntil("the next page not shown", () -> HomeFeedFloorTest.find(floor, "Later story", 0) != null);
    }
}
