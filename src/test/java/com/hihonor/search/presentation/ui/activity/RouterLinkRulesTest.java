/*
 * Opens RouterActivity with a series of huoshan deep links under a Chinese locale and a stubbed
 * ro.product.locale, and checks which links start a feed page. The result of each link is the
 * first intent it started, or null when it started none. The agreement flag is stored partway
 * through, so the first link runs without it and the rest run with it. Before any link is handled,
 * the test waits until the application's start task has filled AreaControl.regionCode.
 */
package com.hihonor.search.presentation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hihonor.feed.ui.mixvideo.activity.MixVideoDetailActivity;
import com.hihonor.search.feature.aiso.AisoAnswerStreamTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemProperties;

import unnamed.AreaControl;

/**
 * The rules a feed deep link passes before a page opens: the service agreement, all three of channel, extInfo and
 * honorInfoId, a supported info class; a video link with isMixVideo=1 opens the mixed video page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = RouterLinkRulesTest.ChinaPhone.class)
public class RouterLinkRulesTest {

    /** The system properties of a phone sold in China (as RouterActivityTest's). */
    @Implements(className = "android.os.SystemProperties", isInAndroidSdk = false)
    public static class ChinaPhone extends ShadowSystemProperties {
        /**
         * Only ro.product.locale is overridden; every other key falls through to Robolectric's own
         * property values.
         */
        @Implementation
        protected static String native_get(String key, String def) {
            return "ro.product.locale".equals(key) ? "zh-CN" : ShadowSystemProperties.native_get(key, def);
        }
    }

    /**
     * Builds a fresh RouterActivity for each link, so every rule is checked from a newly created
     * activity.
     */
    private static Intent open(Context context, String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("honorsearch://com.hihonor.search/router/huoshan?" + query));
        intent.setClassName(context, RouterActivity.class.getName());
        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class, intent).setup().get();
        // As in RouterActivityTest, the first started intent taken is the feed page.
        Intent feed = shadowOf(activity).getNextStartedActivity();
        // The home intent beneath it is taken and dropped so it is not read as the result of the
        // next link.
        shadowOf(activity).getNextStartedActivity();
        // This is null when the link was rejected and nothing was started.
        return feed;
    }

    @Test
    public void linkRules() {
        Context context = RuntimeEnvironment.getApplication();
        // Waits until the region code is non-empty, so the start task has finished before the
        // first link is handled.
        AisoAnswerStreamTest.idleUntil(() -> AreaControl.regionCode.isEmpty() ? null : AreaControl.regionCode);
        // The three parameters every accepted link needs.
        String complete = "channel=push&extInfo=x&honorInfoId=42";

        // The agreement is not stored yet, so even a complete link with supported class 101 opens
        // nothing.
        assertNull(open(context, complete + "&infoClass=101"));

        // what the agreement screen stores when the user agrees
        context.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        // honorInfoId is missing, so the link is refused.
        assertNull(open(context, "channel=push&extInfo=x&infoClass=101"));
        // %20 decodes to a single space, and an extInfo of only a space is refused like a missing
        // one.
        assertNull(open(context, "channel=push&extInfo=%20&honorInfoId=42&infoClass=101"));
        // Info class 103 is not supported.
        assertNull(open(context, complete + "&infoClass=103"));
        // Video class 102 with isMixVideo=1 starts MixVideoDetailActivity.
        assertEquals(MixVideoDetailActivity.class.getName(),
                open(context, complete + "&infoClass=102&isMixVideo=1").getComponent().getClassName());
    }
}
