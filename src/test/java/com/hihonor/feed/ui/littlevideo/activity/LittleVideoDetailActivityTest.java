/*
 * Turns a JSON home feed card into a HomeFeedContentCard, hands it to HiFeedClient.goPage, and
 * checks that the recorded start goes to LittleVideoDetailActivity. The test then builds that page
 * from the recorded intent. Because no local server or network is turned on in this class, it
 * waits until the notice text equals the network error string.
 */
package com.hihonor.feed.ui.littlevideo.activity;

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
import android.widget.TextView;

import com.hihonor.feed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A click on a little-video card (info class 103) opens the little-video detail page; with no network it shows the
 * network error notice.
 */
@RunWith(RobolectricTestRunner.class)
public class LittleVideoDetailActivityTest {

    /** A click on a home feed card, as BaseFeedItemHolder makes it once the home page set the feed SDK up. */
    private static Intent click(String contentCardJson) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HiFeedClientHelper.initSdk(app);
        // Moshi fills the card from the JSON as written, and the card is used without a null
        // check.
        HomeFeedContentCard card = new Moshi.Builder().build().adapter(HomeFeedContentCard.class).fromJson(contentCardJson);
        // The card's own infoStreamExt picks the route, and the card itself rides along in the
        // page parameters.
        HiFeedClient.INSTANCE.goPage(app, new FeedPageParams(card.getInfoStreamExt(), card, null, null));
        // goPage is given the application context, so the start is read from the application's
        // shadow.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void littleVideoClickOpensTheDetailPageWithItsOfflineNotice() throws Exception {
        // Class 103 with no bizStrategies entry takes the little-video route. The same class with
        // a video_mix strategy goes to the mixed-video page instead, as MixVideoDetailActivityTest
        // shows.
        Intent next = click("{\"title\":\"Clip one\",\"author\":{\"name\":\"Maker\"},\"infoStreamExt\":"
                + "{\"infoClass\":\"103\",\"infoId\":\"v1\",\"videoId\":\"v1\",\"videoInfoList\":[{\"mainUrl\":\"https://video.test/v1.mp4\"}]}}");
        assertEquals(LittleVideoDetailActivity.class.getName(), next.getComponent().getClassName());

        LittleVideoDetailActivity activity = Robolectric.buildActivity(LittleVideoDetailActivity.class, next).setup().get();
        TextView notice = activity.findViewById(R.id.notice_view).findViewById(R.id.noticeText);
        ResultTagTapTest.waitUntil("offline notice",
                () -> activity.getString(R.string.notice_network_error).equals(notice.getText().toString()));
        assertEquals(activity.getString(R.string.notice_network_error), notice.getText().toString());
    }
}
