package com.hihonor.feed.ui.feedvideo.detailList;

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
 * A click on a short-video card (info class 102) opens the video list page, which shows the clicked video first
 * with its title and author while the related videos cannot load offline.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedVideoDetailListActivityTest {

    /** A click on a home feed card, as BaseFeedItemHolder makes it once the home page set the feed SDK up. */
    private static Intent click(String contentCardJson) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HiFeedClientHelper.initSdk(app);
        HomeFeedContentCard card = new Moshi.Builder().build().adapter(HomeFeedContentCard.class).fromJson(contentCardJson);
        HiFeedClient.INSTANCE.goPage(app, new FeedPageParams(card.getInfoStreamExt(), card, null, null));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void shortVideoClickShowsTheClickedVideoFirst() throws Exception {
        Intent next = click("{\"title\":\"Clip one\",\"author\":{\"name\":\"Maker\"},\"infoStreamExt\":"
                + "{\"infoClass\":\"102\",\"infoId\":\"v1\",\"videoId\":\"v1\",\"videoInfoList\":[{\"mainUrl\":\"https://video.test/v1.mp4\"}]}}");
        assertEquals(FeedVideoDetailListActivity.class.getName(), next.getComponent().getClassName());

        FeedVideoDetailListActivity activity = Robolectric.buildActivity(FeedVideoDetailListActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        ResultTagTapTest.waitUntil("video listed", () -> list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("Clip one", ((TextView) first.findViewById(R.id.tv_title_layout)).getText().toString());
        assertEquals("Maker", ((TextView) first.findViewById(R.id.tv_author)).getText().toString());
    }
}
