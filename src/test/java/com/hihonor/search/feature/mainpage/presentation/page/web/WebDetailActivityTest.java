package com.hihonor.search.feature.mainpage.presentation.page.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.hihonor.search.R;

import org.chromium.support_lib_glue.WebViewApkShadow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A result link opens the in-app browser, whose web view loads the link's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewApkShadow.class)
public class WebDetailActivityTest {

    @Test
    public void linkOpensInTheInAppBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, WebDetailActivity.class.getName())
                .putExtra("WEB_DETAIL_URL", "https://example.com/news/1");
        WebDetailActivity page = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup container = page.findViewById(R.id.webContainer);
        WebView web = (WebView) container.getChildAt(0);
        assertEquals("https://example.com/news/1", shadowOf(web).getLastLoadedUrl());
    }
}
