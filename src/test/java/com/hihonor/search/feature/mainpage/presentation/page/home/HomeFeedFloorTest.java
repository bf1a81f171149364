package com.hihonor.search.feature.mainpage.presentation.page.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.ui.newsdetailpage.NewsDetailActivity;
import com.hihonor.feed.ui.newsdetailpage.NewsDetailServerTest;
import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivityCloudConfigTest;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;
import com.hihonor.search.feature.setting.ActiveSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;
import okio.ByteString;
import unnamed.AreaControl;

/**
 * On a China phone, once the user agreed, turned the news switch on in the home page settings and came back, the
 * open home page's news floor shows the cards the feed list answered, and a click on one opens the news page with that item
 * and the related list of its category under it (big-cover, three-cover and right-cover cards).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-h1000dp", shadows = NewsDetailServerTest.ChinaPhone.class)
public class HomeFeedFloorTest {
    private static final String LIST = "/info-stream/v1/sdk/list/honorSearch";
    private static final String[] RELATED = {"Big cover story", "Three cover story", "Right cover story"};
    private static final String[] TITLES = {"Rain due tonight", "Bridge opens", "Market closes higher"};

    @Rule
    public LocalServer server = new LocalServer();

    /** The shown view under {@code root} (a TextView with {@code text}, or any view of {@code id}). */
    static View find(View root, String text, int id) {
        if (!root.isShown()) {
            return null;
        }
        if (root.getId() == id || root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void newsFloorShowsTheAnsweredCardsAndOpensOne() throws Exception {
        StringBuilder cards = new StringBuilder();
        for (int i = 0; i < TITLES.length; i++) {
            cards.append(i == 0 ? "" : ",").append("{\"cardType\":1,\"feedsShowStyle\":2,\"businessId\":\"b").append(i)
                    .append("\",\"cpExt\":{\"extMap\":{\"cpSrcType\":\"huoshan\"}},\"contentCard\":{\"title\":\"")
                    .append(TITLES[i]).append("\",\"author\":{\"name\":\"City Desk\"},\"cover\":{\"imageList\":[{\"url\":"
                    + "\"http://127.0.0.1:18765/c.png\"}],\"linkList\":[{\"link\":\"http://127.0.0.1:18765/a?id=n").append(i)
                    .append("\"}]},\"infoStreamExt\":{\"infoClass\":\"101\",\"infoId\":\"n").append(i)
                    .append("\",\"categoryId\":\"c9\",\"contentUrl\":\"http://127.0.0.1:18765/a?id=n").append(i).append("\"}}}");
        }
        StringBuilder related = new StringBuilder();
        for (int mode = 1; mode <= 3; mode++) {
            related.append(mode == 1 ? "" : ",").append("{\"infoClass\":\"101\",\"body\":{\"infoId\":{\"groupId\":\"r")
                    .append(mode).append("\"},\"cpId\":\"hs\",\"title\":\"").append(RELATED[mode - 1])
                    .append("\",\"author\":{\"name\":\"Desk\"},\"content\":{\"coverImage\":{\"coverMode\":").append(mode)
                    .append(",\"coverImageList\":[{\"url\":\"http://127.0.0.1:18765/c.png\"},{\"url\":"
                    + "\"http://127.0.0.1:18765/c.png\"},{\"url\":\"http://127.0.0.1:18765/c.png\"}]}}}}");
        }
        server.answer(LIST, "{\"code\":\"1\",\"data\":{\"infos\":[" + related + "]}}")
                .answer("/honorsearch-app/v4/feed/feedList\n\"pageNum\":2", new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        View floor = openFloor(server, cards.toString());
        for (String title : TITLES) {
            ResultTagTapTest.waitUntil(title + " not shown", () -> find(floor, title, 0) != null);
        }
        // under the three cards, while the next page loads, the footer shows the progress, not the feed's end
        RecyclerView home = floor.getRootView().findViewById(R.id.fragmentRecycler); // the home list, which holds the floor
        ResultTagTapTest.waitUntil("no progress under the floor", () -> {
            home.scrollBy(0, 3000);
            return find(floor, "", R.id.progressBar) != null;
        });
        assertNull(find(floor, floor.getContext().getString(R.string.home_page_feed_no_more), 0));
        ResultTagTapTest.save(home, "target/home-feed-next-page.png");
        home.scrollBy(0, -3000);

        View card = find(floor, TITLES[0], 0);
        while (card.getId() != R.id.item_card) {
            card = (View) card.getParent();
        }
        // the card's picture, the served PNG, went through Glide's decoder
        ImageView cover = (ImageView) find(card, "", R.id.iv_cover);
        ResultTagTapTest.waitUntil("cover not decoded", () -> cover.getDrawable() instanceof BitmapDrawable);
        assertNotNull(server.awaitRequest("/c.png", 1));

        SystemClock.sleep(1100);
        card.performClick();
        HomeActivityCloudConfigTest.settle();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        while (!NewsDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the page the news page loads (its pooled web view loads it once the host reports the blank page finished)
        assertEquals("http://127.0.0.1:18765/a?id=n0&jsbVersion=2", news.getMViewModel().getUrlStateFlow().getValue().getUrl());
        // the related list, asked for the item's category, shows its cards
        for (String title : RELATED) {
            ResultTagTapTest.waitUntil(title + " not shown", () -> find(news.getWindow().getDecorView(), title, 0) != null);
        }
        assertTrue(server.awaitRequest(LIST, 1).getBody().readUtf8().contains("\"categoryId\":\"c9\""));
    }

    /** A one-pixel PNG, the answer to the cards' cover address. */
    public static MockResponse coverImage() {
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(
                ByteString.decodeBase64("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")));
    }

    /**
     * Home from the launcher, once the user agreed and turned the news switch on in the home page settings: its
     * news floor, after the feed list answered {@code cards}.
     */
    public static View openFloor(LocalServer server, String cards) throws Exception {
        server.answer("/honorsearch-app/v4/feed/feedList", "{\"code\":\"1\",\"data\":{\"feedList\":[" + cards + "],"
                + "\"channelInfo\":{\"categoryId\":\"c1\",\"feature\":{\"categoryDrawId\":\"d1\"}}}}")
                .answer("/c.png", coverImage());
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200 && AreaControl.regionCode.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        ActivityController<HomeActivity> home = HomeActivityCloudConfigTest.startHome(app);
        HomeActivityCloudConfigTest.agree(home);

        // the news switch in the home page settings
        home.pause().stop();
        ActivityController<ActiveSettingActivity> settings = Robolectric.buildActivity(ActiveSettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = find(settings.get().getWindow().getDecorView(), app.getString(R.string.service_suggestion), 0);
        while (find(row, "", android.R.id.switch_widget) == null) {
            row = (View) row.getParent();
        }
        ((CompoundButton) find(row, "", android.R.id.switch_widget)).performClick();
        settings.pause().stop().destroy();

        // back on the same home page; the clock stands while the answer comes (a refresh answered after 3 s is dropped)
        home.restart().start().resume();
        assertNotNull(server.awaitRequest("/honorsearch-app/v4/feed/feedList", 10));
        Thread.sleep(1000);
        HomeActivityCloudConfigTest.settle();
        return home.get().findViewById(R.id.home_fragment_container);
    }
}
