/*
 * Starts HomeActivity as a China phone would, with the dark word request answered by the local
 * server, and checks the page once its start has run for about 4 s. The ChinaPhone shadow makes
 * the product locale read zh-CN, and the zh-rCN qualifier sets the resources to match. start keeps
 * an order: it registers the answer first, then stores the agreement, then waits for the region
 * code. After that it turns the network and the flag on, and only then builds the activity. shows
 * walks the view tree for a shown TextView with the given text.
 */
package com.hihonor.search.feature.mainpage.presentation.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoAnswerStreamTest;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;

import unnamed.AnimFeatureFlags;
import unnamed.AreaControl;

/**
 * A launcher start on a China phone: when the home page's enter animation ends, the search box shows the answered dark
 * word as its hint, and the wallpaper is faded in with the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = HomeEnterAnimEndTest.ChinaPhone.class)
public class HomeEnterAnimEndTest {
    /**
     * A new local server for each test; the answers registered in start go to it.
     */
    @Rule
    public LocalServer server = new LocalServer();

    /**
     * Replaces SystemProperties.native_get: the key ro.product.locale reads zh-CN, any other key
     * goes to the stock shadow with its default.
     */
    @Implements(className = "android.os.SystemProperties", isInAndroidSdk = false)
    public static class ChinaPhone extends ShadowSystemProperties {
        @Implementation
        protected static String native_get(String key, String def) {
            return "ro.product.locale".equals(key) ? "zh-CN" : ShadowSystemProperties.native_get(key, def);
        }
    }

    private HomeActivity start() throws Exception {
        // Registered before the activity starts, so the dark word request that the start sends
        // finds its answer.
        server.answer("/honorsearch-app/v1/word/queryDarkWord", "{\"code\":\"1\",\"data\":{\"list\":["
                + "{\"displayWord\":\"Spring trips\",\"realWord\":\"Spring trips\",\"sort\":1}]}}");
        Application app = RuntimeEnvironment.getApplication();
        // what the agreement page keeps when the user agrees
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).putInt("protocol_conddition", 1).commit();
        // The supplier returns null while AreaControl.regionCode is empty, so idleUntil waits
        // until the region code is filled before home starts.
        AisoAnswerStreamTest.idleUntil(() -> AreaControl.regionCode.isEmpty() ? null : AreaControl.regionCode);
        LocalServer.networkOn();
        AnimFeatureFlags.enable(true);
        Intent intent = new Intent().setClassName(app, HomeActivity.class.getName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().windowFocusChanged(true).get();
        // Forty rounds of a real 100 ms sleep and 100 ms of main-looper time, about 4 s of each,
        // to let the enter animation and the request finish.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return home;
    }

    /**
     * Depth first: a TextView counts only when it is shown and its text equals the given one, a
     * ViewGroup when any child matches, and any other view never.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return view.isShown() && text.equals(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void searchBoxHintIsTheAnsweredDarkWord() throws Exception {
        HomeActivity home = start();
        // Polls for the display word in the hint view's subtree; the assert after it repeats the
        // check.
        ResultTagTapTest.waitUntil("dark word", () -> shows(home.findViewById(R.id.vf_search_input_text), "Spring trips"));
        assertTrue(shows(home.findViewById(R.id.vf_search_input_text), "Spring trips"));
    }

    @Test
    public void wallpaperIsShown() throws Exception {
        // A delta of 0 means the wallpaper's alpha must be exactly 1 once start returns.
        assertEquals(1f, start().findViewById(R.id.wallpaper).getAlpha(), 0f);
    }
}
