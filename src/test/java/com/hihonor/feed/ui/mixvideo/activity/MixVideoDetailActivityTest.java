/*
 * Three tests build a feed card through the shared click helper, route it with HiFeedClient.goPage
 * and open MixVideoDetailActivity from the recorded intent. A bizStrategies entry with the id
 * video_mix and the value 1 is present on every card. With that entry, both a class 102 card and a
 * class 103 card lead to this page. Each test waits for the nested recycler to bind a row, then
 * reads row 0. The tests check the forwarded strategy id, the clicked video's title, and the like
 * label shown when diggCount is empty.
 */
package com.hihonor.feed.ui.mixvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.hihonor.feed.client.HiFeedClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedContentCard;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;
import com.squareup.moshi.Moshi;

import org.robolectric.RuntimeEnvironment;

import unnamed.FeedPageParams;
import unnamed.HiFeedClientHelper;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A click on a short video that the mixed-video strategy marks opens the mixed-video page, which shows the clicked
 * video first with its title.
 */
@RunWith(RobolectricTestRunner.class)
public class MixVideoDetailActivityTest {

    /** A click on a home feed card, as BaseFeedItemHolder makes it once the home page set the feed SDK up. */
    private static Intent click(String contentCardJson) throws Exception {
        // This is the same click path the other feed tests use: the SDK is set up, the card is
        // parsed, it is routed through goPage, and the start is read from the application.
        Application app = RuntimeEnvironment.getApplication();
        HiFeedClientHelper.initSdk(app);
        HomeFeedContentCard card = new Moshi.Builder().build().adapter(HomeFeedContentCard.class).fromJson(contentCardJson);
        HiFeedClient.INSTANCE.goPage(app, new FeedPageParams(card.getInfoStreamExt(), card, null, null));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void mixedVideoClickShowsTheClickedVideoFirst() throws Exception {
        // The video_mix strategy with the value 1 is what sends this class 102 card to the
        // mixed-video page rather than another route.
        Intent next = click("{\"title\":\"Clip one\",\"author\":{\"name\":\"Maker\"},\"infoStreamExt\":"
                + "{\"infoClass\":\"102\",\"infoId\":\"v1\",\"videoId\":\"v1\","
                + "\"bizStrategies\":[{\"strategyId\":\"video_mix\",\"strategyValue\":\"1\"}],"
                + "\"videoInfoList\":[{\"mainUrl\":\"https://video.test/v1.mp4\"}]}}");
        assertEquals(MixVideoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The page receives the strategy id as the intent extra "strategyId".
        assertEquals("video_mix", next.getStringExtra("strategyId"));

        MixVideoDetailActivity activity = Robolectric.buildActivity(MixVideoDetailActivity.class, next).setup().get();
        // The recycler sits inside the mixVideoList view, so it is found in two steps.
        View mixList = activity.findViewById(R.id.mixVideoList);
        RecyclerView list = mixList.findViewById(R.id.recycler_view);
        // The wait needs only one bound row, because only row 0 is read.
        ResultTagTapTest.waitUntil("video listed", () -> list.getChildCount() > 0);
        assertEquals("Clip one", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    /** A little video (103) that the strategy marks goes the little-video route to the same page, which shows it. */
    @Test
    public void mixedLittleVideoClickShowsTheClickedVideoFirst() throws Exception {
        // Class 103 with the same strategy entry lands on the same page as the class 102 card.
        Intent next = click("{\"title\":\"Little one\",\"author\":{\"name\":\"Maker\"},\"infoStreamExt\":"
                + "{\"infoClass\":\"103\",\"infoId\":\"l1\",\"videoId\":\"l1\","
                + "\"bizStrategies\":[{\"strategyId\":\"video_mix\",\"strategyValue\":\"1\"}],"
                + "\"videoInfoList\":[{\"mainUrl\":\"https://video.test/l1.mp4\"}]}}");
        assertEquals(MixVideoDetailActivity.class.getName(), next.getComponent().getClassName());

        MixVideoDetailActivity activity = Robolectric.buildActivity(MixVideoDetailActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.mixVideoList).findViewById(R.id.recycler_view);
        ResultTagTapTest.waitUntil("video listed", () -> list.getChildCount() > 0);
        assertEquals("Little one", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    /** A card whose like count the server sends empty shows the like label instead of a number. */
    @Test
    public void emptyLikeCountShowsTheLikeLabel() throws Exception {
        // diggCount is sent as an empty string, not left out, which is the case this test covers.
        Intent next = click("{\"title\":\"Clip two\",\"author\":{\"name\":\"Maker\"},\"infoStreamExt\":"
                + "{\"infoClass\":\"102\",\"infoId\":\"v2\",\"videoId\":\"v2\",\"attr\":{\"diggCount\":\"\"},"
                + "\"bizStrategies\":[{\"strategyId\":\"video_mix\",\"strategyValue\":\"1\"}],"
                + "\"videoInfoList\":[{\"mainUrl\":\"https://video.test/v2.mp4\"}]}}");
        // There is no route assert here, because the first test already covers routing. The
        // activity is built straight from the recorded intent.
        MixVideoDetailActivity activity = Robolectric.buildActivity(MixVideoDetailActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.mixVideoList).findViewById(R.id.recycler_view);
        ResultTagTapTest.waitUntil("video listed", () -> list.getChildCount() > 0);
        // An empty count shows the feed_like label text rather than a number such as 0.
        assertEquals(activity.getString(R.string.feed_like),
                ((TextView) list.getChildAt(0).findViewById(R.id.text_like)).getText().toString());
    }
}
