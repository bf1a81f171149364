package com.hihonor.search.presentation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hihonor.feed.ui.newsdetailpage.NewsDetailActivity;
import com.hihonor.search.feature.aiso.AisoAnswerStreamTest;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

import unnamed.AreaControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * A feed deep link honorsearch://com.hihonor.search/router/huoshan opens the feed's detail page over the home page
 * and closes the trampoline (on a phone sold in China, after the user agreed to the service).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = RouterActivityTest.ChinaPhone.class)
public class RouterActivityTest {

    private static final Uri LINK = Uri.parse("honorsearch://com.hihonor.search/router/huoshan"
            + "?channel=push&extInfo=x&honorInfoId=42&infoClass=101");

    private static Intent link(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, LINK);
        intent.setPackage(context.getPackageName());
        intent.setClassName(context, context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    /** The system properties of a phone sold in China, set before the app starts as on the device. */
    @Implements(className = "android.os.SystemProperties", isInAndroidSdk = false)
    public static class ChinaPhone extends ShadowSystemProperties {
        @Implementation
        protected static String native_get(String key, String def) {
            return "ro.product.locale".equals(key) ? "zh-CN" : ShadowSystemProperties.native_get(key, def);
        }
    }

    /** The Application's start task reads the device's area in the background; a deep link comes after it. */
    private static void awaitStart() {
        AisoAnswerStreamTest.idleUntil(() -> AreaControl.regionCode.isEmpty() ? null : AreaControl.regionCode);
    }

    @Test
    public void feedLinkOpensTheDetailPageOverHome() {
        Context context = RuntimeEnvironment.getApplication();
        // what the agreement screen stores when the user agrees
        context.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        awaitStart();

        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class, link(context)).setup().get();

        assertTrue(activity.isFinishing());
        // the last started comes first: the feed page, then home beneath it
        Intent feed = shadowOf(activity).getNextStartedActivity();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(NewsDetailActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("42", feed.getStringExtra("honorInfoId"));
        assertEquals("push", feed.getStringExtra("channel"));
        assertTrue(feed.getBooleanExtra("isFromDp", false));
    }
}
