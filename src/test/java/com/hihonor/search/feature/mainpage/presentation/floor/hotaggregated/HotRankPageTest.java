/*
 * Drives the zh-CN home page against a LocalServer to check the hot rank page. It installs a feed
 * package with a hot list version and answers the switch, config and both hot list endpoints. It
 * then agrees and starts home again. Once the hot floor's title is clickable, clicking it opens a
 * pager: its tag shows the answered list name and its rows show the answered words in order.
 * Clicking the second row starts an activity whose WEB_DETAIL_URL is that word's URL. ranks builds
 * the served JSON, and rows walks the view tree to collect the shown words.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated;

import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.CONFIG;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.SWITCHES;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.agree;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.settle;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.startHome;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.switches;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot floor's title ("more") opens the hot rank page: its tag row and list show the ranks the server answers, and
 * a word opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HotRankPageTest {
    /**
     * Base of each word's webUrl. ranks appends the word's zero-based index, so the second word
     * opens PAGE + 1, as the last assertion expects.
     */
    private static final String PAGE = "http://127.0.0.1:18765/page/";

    /**
     * The rule serves whatever answers the test registers with answer, so they are all added
     * before home starts.
     */
    @Rule
    public final LocalServer server = new LocalServer();

    /** One list of words; word i opens PAGE + i. */
    private static String ranks(String... words) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            // Entries are joined with commas, none before the first; for ("A", "B") the list is
            // the A entry with webUrl PAGE + "0", then the B entry with PAGE + "1".
            list.append(i == 0 ? "" : ",").append("{\"name\":\"").append(words[i])
                    .append("\",\"webUrl\":\"").append(PAGE).append(i).append("\"}");
        }
        // Wraps the list in a success answer holding one rank tab named Rank, which is the name
        // the tag row must show.
        return "{\"code\":\"1\",\"data\":{\"hotSearchList\":[{\"searchCode\":\"hotWord\",\"searchName\":\"Rank\","
                + "\"list\":[" + list + "]}]}}";
    }

    /** The rank rows shown in the home's pager. */
    private static List<TextView> ranksShown(HomeActivity home) {
        List<TextView> words = new ArrayList<>();
        View page = home.findViewById(R.id.view_pager);
        // Before the rank page opens, the pager may be absent; an empty list is then returned, so
        // the wait condition stays false instead of throwing.
        if (page != null) {
            rows(page, words);
        }
        return words;
    }

    private static void rows(View view, List<TextView> found) {
        // Depth-first walk: a row's text view is collected and not descended into, and other
        // groups are searched child by child in layout order, so found keeps the served order.
        if (view.getId() == R.id.tv_hot_search_content) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void theTitleOpensTheServedRanks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The feed app whose hot list version lets the floor offer the rank page (a state of the device).
        PackageInfo feed = new PackageInfo();
        feed.packageName = "com.hihonor.hiboard";
        feed.applicationInfo = new ApplicationInfo();
        feed.applicationInfo.packageName = feed.packageName;
        feed.applicationInfo.metaData = new Bundle();
        feed.applicationInfo.metaData.putInt("support_hifeed_hot_list_version", 1);
        // Registers the package with the shadow package manager, so its meta-data is readable for
        // the rest of the test.
        shadowOf(app.getPackageManager()).installPackage(feed);
        // The aggregated list answer is what the rank page shows; the activation page list answers
        // separately, and the config answer is empty.
        server.answer(SWITCHES, switches()).answer(CONFIG, "{\"code\":\"1\",\"data\":{}}")
                .answer("/honorsearch-app/v3/activationPage/hotList", ranks("Home word"))
                .answer("/honorsearch-app/v1/hotSearchList/aggrPage", ranks("First rank", "Second rank"));
        // The first start only serves to agree; the second start runs home with the agreement
        // already in place.
        agree(startHome(app));
        ActivityController<HomeActivity> home = startHome(app);
        // the hot list's answer gives the floor its title that opens the ranks
        ResultTagTapTest.waitUntil("the hot floor's title", () -> {
            View title = home.get().findViewById(R.id.fl_title);
            // Waiting for a shown title that has a click listener keeps the click below from
            // firing before the floor is bound.
            return title != null && title.isShown() && title.hasOnClickListeners();
        });

        home.get().findViewById(R.id.fl_title).performClick();
        settle();
        // The ranks load asynchronously, so the wait needs both the tag row and at least two rows.
        ResultTagTapTest.waitUntil("the ranks", () -> home.get().findViewById(R.id.local_hot_search_tag) != null
                && ranksShown(home.get()).size() >= 2);

        TextView tag = home.get().findViewById(R.id.local_hot_search_tag).findViewById(R.id.local_data_search_tag_name);
        assertEquals("Rank", tag.getText().toString());
        // the selected tag's (white) name lies on its shown indicator
        View indicator = ((View) tag.getParent()).findViewById(R.id.item_select_bg);
        // An indicator at least as wide as the name is taken to mean the name lies on it.
        assertTrue("the name on its indicator", indicator.isShown() && indicator.getWidth() >= tag.getWidth());
        View page = home.get().findViewById(R.id.view_pager);
        List<TextView> words = new ArrayList<>();
        rows(page, words);
        assertEquals(2, words.size());
        assertEquals("First rank", words.get(0).getText().toString());
        assertEquals("Second rank", words.get(1).getText().toString());
        ((View) words.get(1).getParent()).performClick();
        settle();
        ResultTagTapTest.waitUntil("the word's page", () -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that the wait above only peeked at.
        assertEquals(PAGE + 1, shadowOf(app).getNextStartedActivity().getStringExtra("WEB_DETAIL_URL"));
    }
}
