/*
 * Builds two little-video items with MoshiUtils and passes them to
 * LittleVideoCardUtils.onReleaseMore with the application context. It then checks that the
 * recorded start goes to LittleVideoListActivity. The test builds that page from the intent and
 * waits until both items are bound, expecting each row's contents text to match its item's title,
 * in the order the items were added.
 */
package com.hihonor.feed.ui.littlevideo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.R;
import com.hihonor.feed.net.model.InfosJson;
import com.hihonor.feed.utils.LittleVideoCardUtils;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;
import com.hihonor.servicecore.utils.MoshiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.HiFeedClientHelper;

/**
 * "More" on a little-video card opens the little-video list, which shows the videos the card handed over through
 * shared memory (FeedMemoryFileService's descriptor), with no network.
 */
@RunWith(RobolectricTestRunner.class)
public class LittleVideoListActivityTest {

    @Test
    public void moreVideosShowsTheVideosHandedOver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HiFeedClientHelper.initSdk(app);
        ArrayList<InfosJson> videos = new ArrayList<>();
        // Each id is used both in the title ("Clip v1", "Clip v2") and as the videoId, so the
        // asserts can tell the rows apart and check their order.
        for (String id : new String[] {"v1", "v2"}) {
            videos.add(MoshiUtils.INSTANCE.fromJson("{\"infoClass\":\"103\",\"body\":{\"title\":\"Clip " + id
                    + "\",\"content\":{\"videoId\":\"" + id + "\"}}}", InfosJson.class));
        }
        // Of the many arguments, only the context and the video list are read back by the asserts
        // below.
        LittleVideoCardUtils.INSTANCE.onReleaseMore(app, "c1", "d1", 1L, 1L, videos, null, null, "honorBoard", null, null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LittleVideoListActivity.class.getName(), next.getComponent().getClassName());

        LittleVideoListActivity activity = Robolectric.buildActivity(LittleVideoListActivity.class, next).setup().get();
        // the list binds its recycler after a short wait off the main thread
        RecyclerView list = activity.findViewById(R.id.recycler);
        // The wait needs at least two bound rows, because the asserts below read rows 0 and 1.
        ResultTagTapTest.waitUntil("videos listed", () -> list.getChildCount() >= 2);
        // Row 0 is expected to be the first video added, so the list keeps the order it was
        // handed.
        assertEquals("Clip v1", ((TextView) list.getChildAt(0).findViewById(R.id.contents)).getText().toString());
        assertEquals("Clip v2", ((TextView) list.getChildAt(1).findViewById(R.id.contents)).getText().toString());
    }
}
