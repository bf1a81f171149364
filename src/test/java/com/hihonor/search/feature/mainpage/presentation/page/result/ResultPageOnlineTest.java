/*
 * Shared fixtures and helpers for the old results page tests, plus two tests of what a first
 * search shows. search is the common path: it stores the agreement, installs the app market,
 * starts home, types the query and clicks search, then polls the texts the page shows, gathered by
 * texts, until the wanted one appears. Each test may answer the content path with its own body
 * before calling search.
 */
package com.hihonor.search.feature.mainpage.presentation.page.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import unnamed.TagContentFragment;
import unnamed.TagHomeHolder;

/**
 * The first search from the home box on the old results page asks the server for the page's content, and the page
 * shows what it answered: the app top card with its app name, the tag row with the tags, one row per floor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ResultPageOnlineTest.ChinaPhone.class)
public class ResultPageOnlineTest {

    /**
     * The answer selects jump tag type 1 and has one top card of type 4, whose app card is named
     * "Weather Pro", and two tags: News with tag type 1 and Apps with tag type 2. Other tests edit
     * it as text, one swapping "Weather Pro" and one replacing the closing "]}}}" to append a tag,
     * so the tag list must stay at the end.
     */
    public static final String CONTENT = "{\"code\":\"1\",\"success\":true,\"data\":{\"jumpTagType\":1,"
            + "\"topCardsVo\":{\"topCardVos\":[{\"topCardType\":4,\"businessId\":\"b1\",\"applicationCard\":"
            + "{\"id\":\"a1\",\"name\":\"Weather Pro\",\"pName\":\"com.example.weatherpro\",\"brief\":\"Forecasts\"}}]},"
            + "\"tagsVo\":{\"tagVos\":[{\"id\":11,\"tag\":\"News\",\"tagType\":1,\"businessId\":\"n\"},"
            + "{\"id\":12,\"tag\":\"Apps\",\"tagType\":2,\"businessId\":\"a\"}]}}}";

    /** The system properties of a phone sold in China: its region, which the route config maps to DR1. */
    @Implements(className = "android.os.SystemProperties", isInAndroidSdk = false)
    public static class ChinaPhone extends ShadowSystemProperties {
        @Implementation
        protected static String native_get(String key, String def) {
            // Only the region key is answered as "CN"; every other key gets what the stock shadow
            // returns for it.
            return "ro.product.locale.region".equals(key) ? "CN" : ShadowSystemProperties.native_get(key, def);
        }
    }

    @Rule
    public final LocalServer server = new LocalServer()
            .answer("/honorsearch-app/v3/resultPage/getContent", CONTENT);

    /**
     * Walks the tree depth first, adding a view's text before its children's, so the list follows
     * the layout's order, which tests compare. isShown needs the view and all its ancestors
     * visible, so texts in hidden subtrees are skipped, though the walk still enters them.
     */
    public static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Starts home, searches for the query from the box and idles until the page shows {@code text} (30 s at most). */
    public static ResultFragment search(String query, String text) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).commit();
        // The app market is on the phone (the top app card and the apps tag ask for it).
        PackageInfo market = new PackageInfo();
        market.packageName = "com.hihonor.appmarket";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocalServer.networkOn();
        // Runs what home has queued on the main looper, up to three seconds ahead, before the
        // query is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((TextView) home.findViewById(R.id.et_search_input)).setText(query);
        home.findViewById(R.id.tv_search).performClick();
        ResultFragment page = null;
        List<String> shown = new ArrayList<>();
        // The deadline is wall clock time: each pass runs 200 ms of main looper time, then sleeps
        // 50 ms so threads other than the main one can go on. The list is rebuilt each pass, so
        // only what the page shows now counts.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            page = (ResultFragment) home.getSupportFragmentManager().findFragmentByTag("ResultFragment");
            shown.clear();
            if (page != null && page.getView() != null) {
                texts(page.getView(), shown);
            }
            if (shown.contains(text)) {
                break;
            }
        }
        // The loop ends quietly at the deadline; this assert fails then, with the texts and the
        // page's adapters as the message.
        assertTrue(shown + " " + (page == null ? null : page.getAdapterManager().getAdapters()), shown.contains(text));
        return page;
    }

    @Test
    public void firstSearchShowsTheAnsweredTopCardTagsAndFloors() throws Exception {
        ResultFragment page = search("weather", "Weather Pro");

        // A bound of 1 suffices: the page already showed the answered app name, so the request was
        // made.
        RecordedRequest request = server.awaitRequest("/honorsearch-app/v3/resultPage/getContent", 1);
        assertNotNull(request);
        assertTrue(request.getBody().readUtf8().contains("\"query\":\"weather\""));
        // The tag row holds the answered tags (the app tag under the app tab's name), one row per floor.
        List<String> shown = new ArrayList<>();
        texts(page.getView(), shown);
        assertTrue(shown.toString(), shown.contains("News"));
        assertTrue(shown.toString(), shown.contains(RuntimeEnvironment.getApplication().getString(R.string.title_search_app)));
        int tagRows = 0;
        int contentRows = 0;
        for (Object adapter : page.getAdapterManager().getAdapters()) {
            tagRows += adapter instanceof TagHomeHolder ? 1 : 0;
            contentRows += adapter instanceof TagContentFragment ? 1 : 0;
        }
        assertEquals(1, tagRows);
        assertEquals(1, contentRows);
    }

    @Test
    public void aThreeCoverContentCardShowsEachTitleUnderItsCover() throws Exception {
        StringBuilder items = new StringBuilder();
        // The comma goes before every item but the first, giving three objects separated by commas
        // inside the content array.
        for (String title : new String[]{"Storm over the bay", "Harbour waves", "Flooded road"}) {
            items.append(items.length() == 0 ? "" : ",").append("{\"title\":\"").append(title)
                    .append("\",\"imgCover\":{\"imgCoverUrl\":\"http://127.0.0.1:18765/cover.png\"}}");
        }
        server.answer("/honorsearch-app/v3/resultPage/getContent", "{\"code\":\"1\",\"success\":true,\"data\":{"
                + "\"topCardsVo\":{\"topCardVos\":[{\"topCardType\":1,\"contentCard\":{\"cardTemplateId\":\"2\","
                + "\"cpBrand\":{\"cpName\":\"Storm Daily\"},\"content\":[" + items + "]}}]}}}");
        // Waiting for the third title means all three items are laid out before their positions
        // are read.
        View card = search("storm", "Flooded road").getView().findViewById(R.id.top_card_view);
        int[][] pairs = {{R.id.content_img_one, R.id.content_name_one}, {R.id.content_img_two, R.id.content_name_two},
                {R.id.content_img_three, R.id.content_name_three}};
        // Starting at -1 lets the first cover pass at x 0; each later cover must lie strictly to
        // the right of the one before.
        int lastX = -1;
        for (int[] pair : pairs) {
            int[] cover = new int[2];
            int[] title = new int[2];
            View coverView = card.findViewById(pair[0]);
            coverView.getLocationInWindow(cover);
            card.findViewById(pair[1]).getLocationInWindow(title);
            // The covers stand in one row, each title under its own cover.
            assertTrue(coverView.getHeight() > 0 && cover[0] > lastX && title[0] == cover[0]
                    && title[1] >= cover[1] + coverView.getHeight());
            lastX = cover[0];
        }
    }
}
