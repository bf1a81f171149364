package com.hihonor.feed.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.FeedPageParams;
import unnamed.HiFeedClientHelper;

/**
 * "More" on a news page (with a network, as the page requires) opens the feedback sheet with the article's dislike
 * reasons; the sheet offers sharing, dislike and complaint, each row with its word, and no "not look" entry for an
 * article, all on the sheet's own body; dislike lists the article's reasons as chips set apart; share opens the
 * system's share chooser with the article's link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
                        + "\"infoId\":\"n1\",\"contentUrl\":\"https://news.test/a?id=n1\",\"shareUrl\":\"https://news.test/s/n1\","
                        + "\"dislikeReasons\":[{\"id\":\"1\",\"name\":\"Not interested\"},{\"id\":\"2\",\"name\":\"Seen it already\"}]}}");
        HiFeedClient.INSTANCE.goPage(app, new FeedPageParams(card.getInfoStreamExt(), card, null, null));
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the page reads the article's dislike and report data off the main thread
        ResultTagTapTest.waitUntil("the dislike data", () -> news.getMViewModel().dislikeReport() != null);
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
        // the rows lie on the sheet's own body: the empty end of the share row is opaque, not the article under it
        View share = activity.findViewById(R.id.share_group);
        int[] at = new int[2];
        share.getLocationInWindow(at);
        assertEquals(0xFF, draw(activity).getPixel(at[0] + share.getWidth() - 4, at[1] + share.getHeight() / 2) >>> 24);
        save(draw(news, activity), "target/feedback-sheet.png");

        // once the sheet has opened, the dislike entry shows the article's reasons as chips
        activity.findViewById(R.id.dislike_group).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hwbottomsheet_dislike).getVisibility());
        ViewGroup chips = activity.findViewById(R.id.dislike_chipgroup);
        assertEquals(2, chips.getChildCount());
        assertEquals("Not interested", ((TextView) chips.getChildAt(0)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // each reason stands apart from the next, so "Not interested" and "Seen it already" read as two
        assertTrue(chips.getChildAt(1).getLeft() > chips.getChildAt(0).getRight());
        save(draw(news, activity), "target/feedback-sheet-reasons.png");

        // share on a new sheet opens the system's chooser with the article's link
        FeedbackHwBottomSheetActivity again = Robolectric.buildActivity(FeedbackHwBottomSheetActivity.class, sheet).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        again.findViewById(R.id.share_group).performClick();
        Intent chooser = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://news.test/s/n1"));
    }

    /** The activities' windows drawn one over the other, as the user sees them. */
    private static Bitmap draw(Activity... windows) {
        View first = windows[0].getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
        for (Activity window : windows) {
            window.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    private static void save(Bitmap bitmap, String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String rowWord(FeedbackHwBottomSheetActivity activity, int row) {
        View word = ((ViewGroup) activity.findViewById(row)).getChildAt(0);
        return word instanceof TextView ? ((TextView) word).getText().toString() : null;
    }
}
