package com.hihonor.feed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.R;
import com.hihonor.feed.adapter.BaseAdapter;
import com.hihonor.feed.client.HiFeedClient;
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListActivity;
import com.hihonor.feed.ui.littlevideo.activity.LittleVideoDetailActivity;
import com.hihonor.feed.ui.mixvideo.activity.MixVideoDetailActivity;
import com.hihonor.feed.ui.newsdetailpage.NewsDetailServerTest;
import com.hihonor.feed.videoplay.data.VideoData;
import com.hihonor.search.LocalServer;
import com.hihonor.search.feature.aiso.AisoAnswerStreamTest;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.feature.mainpage.data.remote.model.InfoStreamChannel;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.FeedPageParams;
import unnamed.HiFeedClientHelper;
import unnamed.MoshiHolder;

/**
 * A click on a home video card opens its video page, which shows the clicked video and then the list the feed
 * server answers after it (the page pages on, asking again as it nears the end): the little-video page (which asks
 * for the draw category of the card's channel), the mixed-video page and the short-video list page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = NewsDetailServerTest.ChinaPhone.class)
public class VideoPagesServerTest {
    private static final String LIST = "/info-stream/v1/sdk/list/honorSearch";

    @Rule
    public LocalServer server = new LocalServer()
            .answer("/auth/v1/verifyDeviceCertificate",
                    // the sign key comes AES-GCM sealed with the token's 3rd part, as DeviceToken.decryptSignKey opens it
                    "{\"code\":\"1\",\"data\":{\"deviceToken\":\"d-t-0123456789abcdef0123456789abcdef\","
                    + "\"signKey\":\"AAAAAAAAAAAAAAAAvRrGb3lmJmn2lEgPw4/dxAzAMTFUFAQ4\",\"level\":\"H\"}}")
            .answer("/info-stream/v1/sdk/video/honorSearch",
                    "{\"code\":\"1\",\"data\":{\"status\":0,\"videoList\":[{\"mainUrl\":\"http://127.0.0.1:18765/v1.mp4\"}]}}");

    /**
     * A list answer: two videos of the given class, "Clip first" and the next (feed ids carry a groupId, as the ad
     * context reads them).
     */
    private static String list(String infoClass, int first) {
        StringBuilder infos = new StringBuilder();
        for (int i = first; i <= first + 1; i++) {
            infos.append(i == first ? "" : ",").append("{\"infoClass\":\"").append(infoClass).append("\",\"body\":{")
                    .append("\"infoId\":{\"groupId\":\"v").append(i).append("\"},\"cpId\":\"hs\",\"title\":\"Clip ").append(i)
                    .append("\",\"author\":{\"name\":\"Maker\"},\"content\":{\"videoId\":\"v").append(i)
                    .append("\",\"videoList\":[{\"mainUrl\":\"http://127.0.0.1:18765/v").append(i).append(".mp4\"}]}}}");
        }
        return "{\"code\":\"1\",\"data\":{\"infos\":[" + infos + "]}}";
    }

    private void answerList(String infoClass) {
        server.answer(LIST, list(infoClass, 2));
    }

    /**
     * Lets the page have the list once: waits until it shows the clicked video and the two served ones (on a busy
     * machine the first list request can come seconds late); its later pages come back empty, so the served videos
     * keep their places.
     */
    private void servedOnce(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 150 && ((BaseAdapter<?>) list.getAdapter()).getCurrentList().size() < 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        server.answer(LIST, "{\"code\":\"1\",\"data\":{\"infos\":[]}}");
    }

    /** A click on a huoshan video card of the home feed, as BaseFeedItemHolder makes it. */
    private static Intent click(String infoClass, String extra) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HiFeedClientHelper.initSdk(app);
        LocalServer.networkOn();
        HomeFeed feed = MoshiHolder.moshi.adapter(HomeFeed.class).fromJson("{\"cardType\":1,\"cpId\":\"hs\","
                + "\"contentCard\":{\"title\":\"Clip one\",\"author\":{\"name\":\"Maker\"},\"infoStreamExt\":{\"infoClass\":\""
                + infoClass + "\",\"infoId\":\"{\\\"groupId\\\":\\\"v1\\\"}\",\"videoId\":\"v1\",\"categoryId\":\"c1\"," + extra
                + "\"videoInfoList\":[{\"mainUrl\":\"http://127.0.0.1:18765/v1.mp4\"}]}}}");
        InfoStreamChannel channel = MoshiHolder.moshi.adapter(InfoStreamChannel.class)
                .fromJson("{\"categoryId\":\"c1\",\"feature\":{\"categoryDrawId\":\"d1\"}}");
        HiFeedClient.INSTANCE.goPage(app, new FeedPageParams(feed.getContentCard().getInfoStreamExt(), feed.getContentCard(), channel, feed));
        return shadowOf(app).getNextStartedActivity();
    }

    private static List<String> titles(Activity activity, RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseAdapter<?>) list.getAdapter()).getCurrentList()) {
            titles.add(((VideoData) item).getTitle());
        }
        return titles;
    }

    /**
     * A finger drag over the list by dy (up is positive: on to the next video), let go, and the page settling; the
     * touches come in through the window, as the screen hands them on.
     */
    private static void swipe(RecyclerView list, int dy) throws InterruptedException {
        View window = list.getRootView();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + (dy > 0 ? list.getHeight() * 0.9f : list.getHeight() * 0.1f);
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 30, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, x, y - dy, 0));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The title of the page that fills the pager. */
    private static String shown(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View page = list.getChildAt(i);
            if (page.getTop() == 0 && page.getHeight() == list.getHeight()) {
                return ((TextView) page.findViewById(R.id.title)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void littleVideoPageSwipesToTheNextVideoAndBack() throws Exception {
        answerList("103");
        LittleVideoDetailActivity activity = Robolectric.buildActivity(LittleVideoDetailActivity.class, click("103", "")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        servedOnce(list);
        titles(activity, list);
        assertEquals("Clip one", shown(list));
        swipe(list, list.getHeight() * 2 / 3);
        assertEquals("Clip 2", shown(list));
        swipe(list, -list.getHeight() * 2 / 3);
        assertEquals("Clip one", shown(list));
    }

    @Test
    public void littleVideoPagePullDownOnTheFirstVideoShowsTheHint() throws Exception {
        answerList("103");
        LittleVideoDetailActivity activity = Robolectric.buildActivity(LittleVideoDetailActivity.class, click("103", "")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        servedOnce(list);
        titles(activity, list);
        swipe(list, -list.getHeight() / 2);
        assertEquals("Clip one", shown(list));
        assertEquals(activity.getString(R.string.feed_pull_up_to_view_more_content), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mixedVideoPageSwipesToTheNextVideoAndBack() throws Exception {
        answerList("102");
        Intent next = click("102", "\"bizStrategies\":[{\"strategyId\":\"video_mix\",\"strategyValue\":\"1\"}],");
        MixVideoDetailActivity activity = Robolectric.buildActivity(MixVideoDetailActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.mixVideoList).findViewById(R.id.recycler_view);
        servedOnce(list);
        titles(activity, list);
        assertEquals("Clip one", shown(list));
        swipe(list, list.getHeight() * 2 / 3);
        assertEquals("Clip 2", shown(list));
        swipe(list, -list.getHeight() * 2 / 3);
        assertEquals("Clip one", shown(list));
    }

    @Test
    public void littleVideoPageShowsTheAnsweredList() throws Exception {
        answerList("103");
        Intent next = click("103", "");
        LittleVideoDetailActivity activity = Robolectric.buildActivity(LittleVideoDetailActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ResultTagTapTest.waitUntil("the served videos", () -> ((BaseAdapter<?>) list.getAdapter()).getCurrentList().size() >= 3);
        assertEquals(List.of("Clip one", "Clip 2", "Clip 3"), titles(activity, list).subList(0, 3));
        // the list is asked for the draw category of the card's channel
        String asked = server.awaitRequest("/info-stream/v1/sdk/list/honorSearch", 1).getBody().readUtf8();
        assertTrue(asked, asked.contains("\"categoryId\":\"d1\""));
    }

    @Test
    public void mixedVideoPageShowsTheAnsweredList() throws Exception {
        answerList("102");
        Intent next = click("102", "\"bizStrategies\":[{\"strategyId\":\"video_mix\",\"strategyValue\":\"1\"}],");
        MixVideoDetailActivity activity = Robolectric.buildActivity(MixVideoDetailActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.mixVideoList).findViewById(R.id.recycler_view);
        ResultTagTapTest.waitUntil("the served videos", () -> ((BaseAdapter<?>) list.getAdapter()).getCurrentList().size() >= 3);
        assertEquals(List.of("Clip one", "Clip 2", "Clip 3"), titles(activity, list).subList(0, 3));
    }

    @Test
    public void shortVideoListPageShowsTheAnsweredRelatedList() throws Exception {
        answerList("102");
        Intent next = click("102", "");
        FeedVideoDetailListActivity activity = Robolectric.buildActivity(FeedVideoDetailListActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        ResultTagTapTest.waitUntil("the served videos", () -> ((BaseAdapter<?>) list.getAdapter()).getCurrentList().size() >= 3);
        assertEquals(List.of("Clip one", "Clip 2", "Clip 3"), titles(activity, list).subList(0, 3));
    }

    @Test
    public void shortVideoListPageKeepsEachAnsweredPageInOrder() throws Exception {
        // the page asks for the list twice as it opens (after 100 ms, and once its first request finds the network up);
        // the two answers differ and come together
        server.answerTogether(LIST, list("102", 2), list("102", 4)).answer(LIST, "{\"code\":\"1\",\"data\":{\"infos\":[]}}");
        FeedVideoDetailListActivity activity = Robolectric.buildActivity(FeedVideoDetailListActivity.class, click("102", "")).setup().get();
        BaseAdapter<?> adapter = (BaseAdapter<?>) ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter();
        List<String> titles = new ArrayList<>();
        AisoAnswerStreamTest.idleUntil(() -> {
            titles.clear();
            adapter.getCurrentList().forEach(item -> titles.add(((VideoData) item).getTitle()));
            return titles.size() >= 5 ? titles : null;
        });
        // both ask for the same page, so either answer may be taken first
        String shown = String.join(", ", titles);
        assertTrue(shown, shown.equals("Clip one, Clip 2, Clip 3, Clip 4, Clip 5") || shown.equals("Clip one, Clip 4, Clip 5, Clip 2, Clip 3"));
    }
}
