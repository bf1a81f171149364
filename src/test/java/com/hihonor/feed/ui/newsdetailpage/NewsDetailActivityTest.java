/*
 * Parses a class 101 news card with Moshi and routes it with HiFeedClient.goPage. The test checks
 * that the recorded start goes to NewsDetailActivity and builds that page from the intent. After
 * idling the main looper, it reads the author from the page's view binding and the last URL loaded
 * into the WebView. That WebView is the first child of the page's web view wrapper.
 */
package com.hihonor.feed.ui.newsdetailpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.hihonor.feed.client.HiFeedClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedContentCard;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.FeedPageParams;
import unnamed.HiFeedClientHelper;

/**
 * A click on a news item of the home feed routes through the feed SDK to the news detail page, which shows the
 * article's author and loads the article's page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Test
    public void feedItemClickOpensTheArticle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HiFeedClientHelper.initSdk(app);
        HomeFeedContentCard card = new Moshi.Builder().build().adapter(HomeFeedContentCard.class).fromJson(
                "{\"title\":\"Rain due tonight\",\"author\":{\"name\":\"City Desk\"},"
                        + "\"infoStreamExt\":{\"infoClass\":\"101\",\"infoId\":\"n1\",\"contentUrl\":\"https://news.test/a?id=n1\"}}");
        // The card's contentUrl is the URL the detail page goes on to load.
        HiFeedClient.INSTANCE.goPage(app, new FeedPageParams(card.getInfoStreamExt(), card, null, null));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());

        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        // This advances the paused main looper by two seconds, so tasks posted or delayed within
        // that time run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("City Desk", activity.mBinding.tvAuthor.getText().toString());
        // The WebView is expected at child index 0 of the wrapper; the cast fails if another kind
        // of view sits there.
        WebView web = (WebView) activity.mBinding.webViewWrapper.getChildAt(0);
        // the page asks for the bridge version it speaks
        assertEquals("https://news.test/a?id=n1&jsbVersion=2", shadowOf(web).getLastLoadedUrl());
    }
}
