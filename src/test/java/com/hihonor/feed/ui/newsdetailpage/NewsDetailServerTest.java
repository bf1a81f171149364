package com.hihonor.feed.ui.newsdetailpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hihonor.feed.R;
import com.hihonor.search.LocalServer;
import com.hihonor.search.feature.aiso.AisoAnswerStreamTest;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;
import com.hihonor.search.presentation.ui.activity.RouterActivity;

import org.json.JSONObject;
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

import unnamed.AreaControl;

/**
 * The feed deep link (/router/huoshan) on a China phone opens the news page, which asks the feed server for the item:
 * the answered article shows and scrolls and its click report names it by the answered id (an empty id as an empty
 * object), and a failed answer shows the page's error notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = NewsDetailServerTest.ChinaPhone.class)
public class NewsDetailServerTest {
    private static final String DETAIL = "/info-stream/v1/sdk/detail/honorSearch";
    private static final String ARTICLE = "{\"code\":\"1\",\"data\":{\"infoClass\":\"101\",\"body\":{"
            + "\"infoId\":{\"id\":\"n42\",\"cp\":\"hs\"},\"cpId\":\"hs\",\"title\":\"Rain due tonight\","
            + "\"author\":{\"name\":\"City Desk\"},\"content\":{\"contentUrl\":\"http://127.0.0.1:18765/a?id=n42\"},"
            + "\"disLikeReasons\":[{\"id\":\"1\",\"name\":\"Not interested\"}]}}}";

    @Rule
    public LocalServer server = new LocalServer()
            .answer("/auth/v1/verifyDeviceCertificate",
                    "{\"code\":\"1\",\"data\":{\"deviceToken\":\"t1\",\"signKey\":\"k1\",\"level\":\"1\"}}");

    @Implements(className = "android.os.SystemProperties", isInAndroidSdk = false)
    public static class ChinaPhone extends ShadowSystemProperties {
        @Implementation
        protected static String native_get(String key, String def) {
            return "ro.product.locale".equals(key) ? "zh-CN" : ShadowSystemProperties.native_get(key, def);
        }
    }

    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The deep link as a push would send it, after the user agreed; the news page it opens. */
    private NewsDetailActivity openFromLink() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        AisoAnswerStreamTest.idleUntil(() -> AreaControl.regionCode.isEmpty() ? null : AreaControl.regionCode);
        LocalServer.networkOn();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("honorsearch://com.hihonor.search/router/huoshan"
                + "?channel=push&extInfo=x&honorInfoId=42&infoClass=101")).setClass(context, RouterActivity.class);
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, link).setup().get();
        Intent news = shadowOf(router).getNextStartedActivity();
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, news).setup().get();
        settle(30);
        return activity;
    }

    @Test
    public void linkShowsTheAnsweredArticleWhichScrolls() throws Exception {
        server.answer(DETAIL, ARTICLE);
        NewsDetailActivity activity = openFromLink();

        assertNotNull(server.awaitRequest(DETAIL, 5));
        // the page takes the answer off the main thread
        ResultTagTapTest.waitUntil("the author", () -> "City Desk".equals(activity.mBinding.tvAuthor.getText().toString()));
        assertEquals("City Desk", activity.mBinding.tvAuthor.getText().toString());
        // the click report names the answered item by its id
        assertTrue(server.awaitRequest("/info-stream/v1/sdk/user/log/click/honorSearch", 5).getBody().readUtf8()
                .contains("{\"infoId\":{\"id\":\"n42\",\"cp\":\"hs\"}"));

        // a scroll far past the article's header shows the title bar
        activity.mBinding.contentView.scrollTo(0, 5000);
        settle(3);
        assertEquals(1f, activity.mBinding.clTitleBar.getAlpha(), 0f);
    }

    @Test
    public void articleWithAnEmptyIdStillReportsItsClick() throws Exception {
        server.answer(DETAIL, ARTICLE.replace("{\"id\":\"n42\",\"cp\":\"hs\"}", "{}"));
        openFromLink();

        // the click still reaches the server, the empty id written as an empty object beside the other fields
        JSONObject click = new JSONObject(server.awaitRequest("/info-stream/v1/sdk/user/log/click/honorSearch", 5)
                .getBody().readUtf8()).getJSONArray("actions").getJSONObject(0);
        assertEquals(0, click.getJSONObject("infoId").length());
        assertEquals("hs", click.getString("cpId"));
    }

    @Test
    public void failedAnswerShowsTheErrorNotice() throws Exception {
        server.answer(DETAIL, "{\"code\":\"300001\",\"cnMessage\":\"failed\"}");
        NewsDetailActivity activity = openFromLink();

        assertNotNull(server.awaitRequest(DETAIL, 5));
        // the page takes the failed answer off the main thread
        ResultTagTapTest.waitUntil("the error notice", () -> activity.mBinding.noticeView.getVisibility() == View.VISIBLE
                && activity.mBinding.noticeView.getState() == 4);
        assertEquals(View.VISIBLE, activity.mBinding.noticeView.getVisibility());
        assertEquals(4, activity.mBinding.noticeView.getState());
        TextView text = activity.mBinding.noticeView.findViewById(R.id.noticeText);
        assertEquals(activity.getString(R.string.notice_network_error), text.getText().toString());
    }
}
