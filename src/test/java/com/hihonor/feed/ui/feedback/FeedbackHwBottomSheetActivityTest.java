package com.hihonor.feed.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.feed.R;
import com.hihonor.feed.client.HiFeedClient;
import com.hihonor.feed.ui.base.DislikeAndReport;
import com.hihonor.feed.ui.newsdetailpage.NewsDetailActivity;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedContentCard;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import unnamed.FeedPageParams;
import unnamed.HiFeedClientHelper;

/**
 * "More" on a news page (with a network, as the page requires) opens the feedback sheet with the article's dislike
 * reasons; the sheet offers sharing, dislike and complaint, each row with its word, and no "not look" entry for an
 * article; dislike lists the article's reasons.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackHwBottomSheetActivityTest {
    @Test
    public void moreOnANewsPageOpensTheFeedbackSheet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HiFeedClientHelper.initSdk(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        for (int i = 0; i < 1200 && shadowOf(cm).getNetworkCallbacks().isEmpty(); i++) {
            Thread.sleep(25);
        }
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
        }
        HomeFeedContentCard card = new Moshi.Builder().build().adapter(HomeFeedContentCard.class).fromJson(
                "{\"title\":\"Rain due tonight\",\"author\":{\"name\":\"City Desk\"},\"infoStreamExt\":{\"infoClass\":\"101\","
                        + "\"infoId\":\"n1\",\"contentUrl\":\"https://news.test/a?id=n1\",\"dislikeReasons\":[{\"id\":\"1\",\"name\":\"Not interested\"}]}}");
        HiFeedClient.INSTANCE.goPage(app, new FeedPageParams(card.getInfoStreamExt(), card, null, null));
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // past the one-second guard that the feed click started against repeated taps
        Thread.sleep(1100);
        news.findViewById(R.id.iv_more).performClick();
        Intent sheet = shadowOf(news).getNextStartedActivity();
        assertEquals(FeedbackHwBottomSheetActivity.class.getName(), sheet.getComponent().getClassName());
        DislikeAndReport contents = (DislikeAndReport) sheet.getSerializableExtra("bottomsheetcontents");
        assertEquals("Not interested", contents.getDislikeReasons().get(0).getName());

        FeedbackHwBottomSheetActivity activity = Robolectric.buildActivity(FeedbackHwBottomSheetActivity.class, sheet).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_group).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dislike_group).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.complaint_group).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.not_look_group).getVisibility());
        // each row shows its word, so the user can tell sharing from dislike
        assertEquals(app.getString(R.string.feedback_share), rowWord(activity, R.id.share_group));
        assertEquals(app.getString(R.string.feedback_not_interested), rowWord(activity, R.id.dislike_group));

        // once the sheet has opened, the dislike entry shows the article's reasons as chips
        activity.findViewById(R.id.dislike_group).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hwbottomsheet_dislike).getVisibility());
        ViewGroup chips = activity.findViewById(R.id.dislike_chipgroup);
        assertEquals(1, chips.getChildCount());
        assertEquals("Not interested", ((TextView) chips.getChildAt(0)).getText().toString());
    }

    private static String rowWord(FeedbackHwBottomSheetActivity activity, int row) {
        View word = ((ViewGroup) activity.findViewById(row)).getChildAt(0);
        return word instanceof TextView ? ((TextView) word).getText().toString() : null;
    }
}
