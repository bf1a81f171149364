package com.hihonor.search.feature.mainpage.presentation.page.result;

import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.CONFIG;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.SWITCHES;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.agree;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.settle;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.startHome;
import static com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest.switches;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFeedFloorTest;
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * On the old results page a tap on a tag of the tag row shows that tag's page: the answer selects the apps tag, a
 * tap on the web tag shows the search engine's results for the query, a tap back on the apps tag its apps again; a
 * tap on a tag with links opens its first link; a tap on a feed tag shows the feeds answered for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = {ResultPageOnlineTest.ChinaPhone.class, NewResultFragmentTest.WebViewWithProvider.class})
public class ResultTagTapTest {
    static final String CONTENT = "/honorsearch-app/v3/resultPage/getContent";
    static final String TAG_ITEMS = "/honorsearch-app/v1/resultPage/getTagItemByType";

    @Rule
    public final LocalServer server = new LocalServer()
            .answer(CONTENT, ResultPageOnlineTest.CONTENT)
            .answer(TAG_ITEMS, ResultTagContentTest.APPS);

    /**
     * A China phone with the app market and a web view, home started from the launcher and agreed on, the cloud
     * config answered: the new results page left off, a search engine on the local server.
     */
    static HomeActivity startAgreed(LocalServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo market = new PackageInfo();
        market.packageName = "com.hihonor.appmarket";
        shadowOf(app.getPackageManager()).installPackage(market);
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        server.answer(SWITCHES, switches()).answer(CONFIG, "{\"code\":\"1\",\"data\":{\"searchEngineList\":[{\"code\":\"e2\","
                + "\"name\":\"Local engine\",\"isDefault\":1,\"url\":\"http://127.0.0.1:18765/s?q={$query}\"}]}}");
        ActivityController<HomeActivity> controller = startHome(app);
        agree(controller);
        controller.newIntent(new Intent().setClassName(app, HomeActivity.class.getName()));
        settle();
        return controller.get();
    }

    /** Idles until done holds (30 s at most). */
    public static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean(); Thread.sleep(50)) {
            assertTrue(what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    static List<String> shown(Fragment page) {
        List<String> texts = new ArrayList<>();
        if (page != null && page.getView() != null) {
            ResultPageOnlineTest.texts(page.getView(), texts);
        }
        return texts;
    }

    /** Searches the query from the home box; the results page once it shows text. */
    static ResultFragment search(HomeActivity home, String query, String text) throws Exception {
        ((TextView) home.findViewById(R.id.et_search_input)).setText(query);
        home.findViewById(R.id.tv_search).performClick();
        waitUntil(text, () -> shown(home.getSupportFragmentManager().findFragmentByTag("ResultFragment")).contains(text));
        return (ResultFragment) home.getSupportFragmentManager().findFragmentByTag("ResultFragment");
    }

    /** The tag page shown in the content floor. */
    static Fragment tagPage(ResultFragment page) {
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child.isVisible()) {
                return child;
            }
        }
        return null;
    }

    /** The address the shown tag page's web view loaded, null without one. */
    static String webUrl(ResultFragment page) {
        Fragment tag = tagPage(page);
        WebView web = tag == null || tag.getView() == null ? null : find(tag.getView());
        return web != null && web.isShown() ? shadowOf(web).getLastLoadedUrl() : null;
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The tag of the tag row that shows the name. */
    static View tag(ResultFragment page, String name) {
        RecyclerView row = page.getView().findViewById(R.id.local_data_search_tag);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (name.equals(((TextView) row.getChildAt(i).findViewById(R.id.local_data_search_tag_name)).getText().toString())) {
                return row.getChildAt(i);
            }
        }
        return null;
    }

    static void tapTag(ResultFragment page, String name) {
        View tag = tag(page, name);
        if (tag != null) {
            tag.performClick();
        }
    }

    @Test
    public void tappingATagShowsItsPage() throws Exception {
        ResultFragment page = search(startAgreed(server), "weather", "Sky Radar");

        tapTag(page, RuntimeEnvironment.getApplication().getString(R.string.web));
        waitUntil("the web results", () -> "http://127.0.0.1:18765/s?q=weather".equals(webUrl(page)));
        tapTag(page, RuntimeEnvironment.getApplication().getString(R.string.title_search_app));
        waitUntil("the apps", () -> tagPage(page) instanceof ResultAppTagFragment && shown(tagPage(page)).contains("Sky Radar"));
    }

    @Test
    public void tappingATagWithLinksOpensItsFirstLink() throws Exception {
        server.answer(CONTENT, ResultPageOnlineTest.CONTENT.replace("]}}}", ",{\"id\":13,\"tag\":\"Guide\",\"tagType\":1,"
                + "\"businessId\":\"g\",\"canJump\":1,\"linkInfos\":[{\"linkType\":\"1\",\"link\":\"http://127.0.0.1:18765/guide\"}]}]}}}"));
        HomeActivity home = startAgreed(server);
        ResultFragment page = search(home, "weather", "Sky Radar");
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the pages started before the tap
        }

        tapTag(page, "Guide");
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity", opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18765/guide", opened.getStringExtra("WEB_DETAIL_URL"));
    }

    @Test
    public void tappingAFeedTagShowsItsAnsweredFeeds() throws Exception {
        String feeds = "/honorsearch-app/v2/resultPage/getFeedsByTag";
        server.answerWhen(feeds, "\"pageNum\":1,", feedPage("Storm over the bay", "Harbour waves", "Flooded road"))
                .answerWhen(feeds, "\"pageNum\":2,", feedPage("Storm at night"))
                .answerWhen(feeds, "\"pageNum\":3,", feedPage())
                .answer("/c.png", HomeFeedFloorTest.coverImage());
        ResultFragment page = search(startAgreed(server), "weather", "Sky Radar");

        tapTag(page, "News");
        // The first page's cards in the order answered, each with its brand row, then the next page's.
        List<String> cards = List.of("Storm over the bay", "Harbour waves", "Flooded road", "Storm at night");
        waitUntil("the answered feeds", () -> shown(tagPage(page)).containsAll(cards));
        List<String> shown = shown(tagPage(page));
        assertEquals(4, Collections.frequency(shown, "Storm Daily"));
        shown.retainAll(cards);
        assertEquals(cards, shown);
        // The selected tag's name (white) lies on its indicator; the page's loading overlay is gone once the cards show.
        View news = tag(page, "News");
        View name = news.findViewById(R.id.local_data_search_tag_name);
        View indicator = news.findViewById(R.id.local_data_search_tag_divider);
        assertTrue("the name on its indicator", indicator.isShown() && indicator.getWidth() >= name.getWidth() && indicator.getHeight() >= name.getHeight());
        assertFalse("the loading overlay", tagPage(page).getView().findViewById(R.id.feedsLoading).isShown());
        // An image card's cover is as high as the column's width and the feed's 16:9 image spec make it and shows the
        // answered cover.
        ImageView cover = tagPage(page).getView().findViewById(R.id.ivCover);
        waitUntil("the loaded cover", () -> cover.getDrawable() instanceof BitmapDrawable);
        assertTrue("the cover's height", cover.getHeight() > 0 && cover.getHeight() < cover.getWidth());
        assertNotNull(server.awaitRequest("/c.png", 1));
    }

    private static String feedPage(String... titles) {
        StringBuilder feeds = new StringBuilder();
        for (String title : titles) {
            feeds.append(feeds.length() == 0 ? "" : ",").append("{\"businessId\":\"").append(title).append("\",\"feedCardType\":1,")
                    .append("\"contentCard\":{\"title\":\"").append(title).append("\",\"cpBrand\":{\"cpName\":\"Storm Daily\"},")
                    .append("\"cover\":{\"imgCover\":{\"imgCoverUrl\":\"http://127.0.0.1:18765/c.png\",\"imgSpecs\":\"16:9\"},")
                    .append("\"linkList\":[{\"link\":\"http://127.0.0.1:18765/n\"}]}}}");
        }
        return "{\"code\":\"1\",\"data\":{\"feedsShowType\":1,\"feedVos\":[" + feeds + "]}}";
    }
}
