package com.hihonor.search.feature.mainpage.presentation.page.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.webkit.WebSettingsCompat;

import com.hihonor.search.R;
import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A web address typed in the search box opens the in-app browser with the extras WebDetailOpenInterceptor puts;
 * the page loads the address, a bare "name.com" completed with its scheme, and the load bar follows its progress;
 * the bottom bar's download button opens the download list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit", shadows = WebDetailActivityTest.ShadowWebSettingsCompat.class)
public class WebDetailActivityTest {

    /**
     * The test host has no WebView APK, which androidx.webkit asks for the darkening setting; the setting goes to the
     * framework's WebSettings (API 33+), as the WebView would apply it.
     */
    @Implements(WebSettingsCompat.class)
    public static class ShadowWebSettingsCompat {
        @Implementation
        protected static void setAlgorithmicDarkeningAllowed(WebSettings settings, boolean allow) {
            settings.setAlgorithmicDarkeningAllowed(allow);
        }
    }

    @Test
    public void typedAddressLoadsInTheInAppBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebDetailActivity.class).putExtra("WEB_DETAIL_URL", "example.com")
                .putExtra("tp_id", "H01").putExtra("query", "example.com");
        WebDetailActivity activity = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout container = activity.findViewById(R.id.webContainer);
        WebView web = (WebView) container.getChildAt(0);
        assertEquals("http://example.com", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        ProgressBar bar = activity.findViewById(R.id.loadProgressBar);
        assertFalse(bar.isIndeterminate());
        assertEquals(40, bar.getProgress());
    }

    @Test
    public void downloadButtonOpensTheDownloadList() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebDetailActivity.class).putExtra("WEB_DETAIL_URL", "example.com")
                .putExtra("tp_id", "H01").putExtra("query", "example.com");
        WebDetailActivity activity = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.rlDownload).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DldManagerActivity.class.getName(), next.getComponent().getClassName());
    }
}
