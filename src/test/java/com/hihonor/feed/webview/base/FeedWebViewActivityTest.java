package com.hihonor.feed.webview.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.hihonor.feed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import unnamed.HiFeedClientHelper;

/**
 * A tap on a feed ad opens its landing page with the ad's url; once the system reports a validated network the page
 * loads that url.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedWebViewActivityTest {

    @Test
    public void adLandingPageLoadsItsUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HiFeedClientHelper.initSdk(app);
        // the ad views put the landing url under "url" (AdBigCoverView.startFeedWebViewActivity)
        Intent intent = new Intent(app, FeedWebViewActivity.class).putExtra("url", "https://ad.test/landing");
        FeedWebViewActivity activity = Robolectric.buildActivity(FeedWebViewActivity.class, intent).setup().get();

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // the feed registers its network callback off the main thread
        for (int i = 0; i < 1200 && shadowOf(cm).getNetworkCallbacks().isEmpty(); i++) {
            Thread.sleep(25);
        }
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        WebView web = activity.findViewById(R.id.web_view);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("https://ad.test/landing", shadowOf(web).getLastLoadedUrl());
    }
}
