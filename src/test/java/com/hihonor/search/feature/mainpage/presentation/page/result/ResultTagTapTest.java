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
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import com.hihonor.search.feature.setting.manager.SearchEngineManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileOutputStream;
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // the answered config is stored off the main thread; the web tag's page takes its engine
        waitUntil("the answered engine", () -> SearchEngineManager.INSTANCE.getCurrentSearchEngine() != null
                && "Local engine".equals(SearchEngineManager.INSTANCE.getCurrentSearchEngine().getName()));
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
        server.answerWhen(feeds, "\"pageNum\":1,", feedPage(news(1, "Storm over the bay", "16:9"), news(2, "Storm at night", "4:3"),
                        "{\"businessId\":\"lamp\",\"feedCardType\":4,\"adsCard\":{\"title\":\"Storm lamp\",\"cpBrand\":{\"cpName\":\"Lamp Shop\"},"
                        + "\"price\":{\"price\":\"199\",\"delPrice\":\"259\"},\"labelList\":[{\"name\":\"Deal\",\"color\":\"magic_color_1\"}],"
                        + "\"cover\":{\"imgCover\":{\"imgUrl\":\"http://127.0.0.1:18765/c.png\",\"imgSpecs\":\"1:1\"},"
                        + "\"linkList\":[{\"link\":\"http://127.0.0.1:18765/n\"}]}}}"))
                .answerWhen(feeds, "\"pageNum\":2,", feedPage(news(1, "Harbour waves", "16:9"),
                        "{\"businessId\":\"clip\",\"feedCardType\":5,\"adsCard\":{\"title\":\"Lamp clip\",\"cpBrand\":{\"cpName\":\"Lamp Shop\"},"
                        + "\"labelList\":[{\"name\":\"Live\",\"color\":\"magic_color_1\"}],"
                        + "\"cover\":{\"imgCover\":{\"imgUrl\":\"http://127.0.0.1:18765/c.png\",\"imgSpecs\":\"16:9\"},"
                        + "\"videoCover\":{\"videoUrl\":\"http://127.0.0.1:18765/v.mp4\"},\"linkList\":[{\"link\":\"http://127.0.0.1:18765/n\"}]}}}"))
                .answerWhen(feeds, "\"pageNum\":3,", feedPage())
                .answer("/c.png", HomeFeedFloorTest.coverImage());
        ResultFragment page = search(startAgreed(server), "weather", "Sky Radar");

        tapTag(page, "News");
        // The first page's cards (an image, a video and an e-commerce card) in the order answered, each with its brand
        // row, then the next page's.
        List<String> cards = List.of("Storm over the bay", "Storm at night", "Storm lamp", "Harbour waves");
        waitUntil("the answered feeds", () -> shown(tagPage(page)).containsAll(cards));
        List<String> shown = shown(tagPage(page));
        assertEquals(3, Collections.frequency(shown, "Storm Daily"));
        assertTrue(shown.contains("Lamp Shop"));
        shown.retainAll(cards);
        assertEquals(cards, shown);
        // The selected tag's name (white) lies on its indicator; the page's loading overlay is gone once the cards show.
        View news = tag(page, "News");
        View name = news.findViewById(R.id.local_data_search_tag_name);
        View indicator = news.findViewById(R.id.local_data_search_tag_divider);
        assertTrue("the name on its indicator", indicator.isShown() && indicator.getWidth() >= name.getWidth() && indicator.getHeight() >= name.getHeight());
        assertFalse("the loading overlay", tagPage(page).getView().findViewById(R.id.feedsLoading).isShown());
        // Each cover is as wide as its card is laid out and as high as the feed's image spec makes it for that width, and
        // shows the answered cover.
        View image = card(page, "Storm over the bay"), video = card(page, "Storm at night"), deal = card(page, "Storm lamp");
        ImageView cover = image.findViewById(R.id.ivCover);
        waitUntil("the loaded cover", () -> cover.getDrawable() instanceof BitmapDrawable);
        assertNotNull(server.awaitRequest("/c.png", 1));
        save(page.getView(), "target/result-feed-cards.png");
        assertEquals(image.getWidth(), cover.getWidth());
        assertEquals("the 16:9 cover's height", cover.getWidth() * 9 / 16f, cover.getHeight(), 1);
        assertEquals("the 4:3 cover's height", video.getWidth() * 3 / 4f, video.findViewById(R.id.ivCover).getHeight(), 1);
        // The video card shows its play mark, the e-commerce card its label and its price apart from the struck-out one.
        View play = video.findViewById(R.id.ivPlay);
        assertTrue("the play mark", play.isShown() && play.getWidth() > 0 && play.getHeight() > 0);
        View label = deal.findViewById(R.id.tagsView);
        assertTrue("the label", label.isShown() && label.getHeight() > 0);
        assertTrue("the prices apart", deal.findViewById(R.id.tvDelPrice).getLeft() > deal.findViewById(R.id.tvPrice).getRight());
        // The e-commerce video card further down shows its label on its cover, as the e-commerce image card does.
        RecyclerView list = tagPage(page).getView().findViewById(R.id.rvFeeds);
        list.scrollBy(0, list.getHeight() / 2);
        waitUntil("the e-commerce video card", () -> shown(tagPage(page)).contains("Lamp clip"));
        View clip = card(page, "Lamp clip"), clipLabel = clip.findViewById(R.id.ivLabel), clipCover = clip.findViewById(R.id.ivCover);
        save(clip, "target/result-feed-ec-video.png");
        assertTrue("the video card's label on its cover", clipLabel.isShown() && clipLabel.getWidth() > 0 && clipLabel.getHeight() > 0
                && clipLabel.getTop() >= clipCover.getTop() && clipLabel.getBottom() <= clipCover.getBottom());
    }

    /** The card of the shown feed tag's list whose title is the text. */
    private static View card(ResultFragment page, String title) {
        RecyclerView list = tagPage(page).getView().findViewById(R.id.rvFeeds);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            ResultPageOnlineTest.texts(list.getChildAt(i), texts);
            if (texts.contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + title);
    }

    /** Saves the view as drawn to a picture file. */
    public static void save(View view, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void feedTagShowsItsFeedsInTheirIndexOrder() throws Exception {
        String feeds = "/honorsearch-app/v2/resultPage/getFeedsByTag";
        server.answerWhen(feeds, "\"pageNum\":1,", feedPage(news(1, "Storm at night", "16:9").replaceFirst("\\{", "{\"index\":2,"),
                        news(1, "Storm over the bay", "16:9").replaceFirst("\\{", "{\"index\":1,")))
                .answerWhen(feeds, "\"pageNum\":2,", feedPage());
        ResultFragment page = search(startAgreed(server), "weather", "Sky Radar");

        tapTag(page, "News");
        List<String> cards = List.of("Storm over the bay", "Storm at night");
        waitUntil("the answered feeds", () -> shown(tagPage(page)).containsAll(cards));
        List<String> shown = shown(tagPage(page));
        shown.retainAll(cards);
        assertEquals(cards, shown);
    }

    private static String feedPage(String... cards) {
        return "{\"code\":\"1\",\"data\":{\"feedsShowType\":1,\"feedVos\":[" + String.join(",", cards) + "]}}";
    }

    /** A news card (feed card type 1) or video card (2) of Storm Daily with the cover's "width:height" spec. */
    private static String news(int type, String title, String spec) {
        return "{\"businessId\":\"" + title + "\",\"feedCardType\":" + type + ",\"contentCard\":{\"title\":\"" + title
                + "\",\"cpBrand\":{\"cpName\":\"Storm Daily\"},\"cover\":{\"imgCover\":{\"imgCoverUrl\":\"http://127.0.0.1:18765/c.png\","
                + "\"imgSpecs\":\"" + spec + "\"},\"linkList\":[{\"link\":\"http://127.0.0.1:18765/n\"}]}}}";
    }
}
