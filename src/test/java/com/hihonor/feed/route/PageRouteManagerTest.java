/*
 * Each test routes a content card parsed from JSON through HiFeedClient.goPage and then reads the
 * activity Robolectric recorded as started, so a route's outcome is that intent or its absence.
 * The application and the feed SDK are set up afresh before every test, and click uses the app
 * held in the field.
 */
package com.hihonor.feed.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.hihonor.feed.client.HiFeedClient;
import com.hihonor.feed.ui.newsdetailpage.NewsDetailActivity;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedContentCard;
import com.squareup.moshi.Moshi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FeedPageParams;
import unnamed.HiFeedClientHelper;

/**
 * The routing rules that feed card clicks rest on: the info class picks the page, a class with no handler opens
 * nothing, a main-feed click reports the fixed main-page source, and a missing page is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PageRouteManagerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HiFeedClientHelper.initSdk(app);
    }

    private Intent click(String infoClass) throws Exception {
        // The card has only a title and an infoStreamExt holding the given info class and a fixed
        // infoId, so the info class is the only input that changes between tests.
        HomeFeedContentCard card = new Moshi.Builder().build().adapter(HomeFeedContentCard.class).fromJson(
                "{\"title\":\"T\",\"infoStreamExt\":{\"infoClass\":\"" + infoClass + "\",\"infoId\":\"i1\"}}");
        HiFeedClient.INSTANCE.goPage(app, new FeedPageParams(card.getInfoStreamExt(), card, null, null));
        // Returns null when the route started no activity, which the test for the handler-less
        // info class relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void mainFeedNewsClickReportsTheMainPageSource() throws Exception {
        Intent next = click("101");
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S03", next.getStringExtra("from_page_id"));
        assertEquals("main_page", next.getStringExtra("from_page_name"));
        assertEquals("feed", next.getStringExtra("report_from"));
    }

    @Test
    public void infoClassWithoutHandlerOpensNothing() throws Exception {
        assertNull(click("999"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void missingPageIsRefused() {
        // A null page is passed straight to the manager, skipping goPage, so the refusal comes
        // from routeDetail itself.
        PageRouteManager.INSTANCE.routeDetail(app, null);
    }
}
