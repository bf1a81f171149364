package com.hihonor.feed.ui.interest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.R;
import com.hihonor.feed.client.HiFeedClient;
import com.hihonor.feed.ui.newsdetailpage.NewsDetailServerTest;
import com.hihonor.search.LocalServer;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import unnamed.HiFeedClientHelper;

/**
 * The interest tags page asks the feed server for its tags; the served tags replace the stored ones and the page
 * shows them, and a tag chosen there and saved is what the feed then sends as the user's interest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = NewsDetailServerTest.ChinaPhone.class)
public class UserInterestTagsServerTest {
    static final String TAGS = "/info-stream/v1/sdk/interestTags/honorSearch";

    /** The feed server: the device's sign-in answered. */
    static LocalServer feedServer() {
        return new LocalServer().answer("/auth/v1/verifyDeviceCertificate",
                "{\"code\":\"1\",\"data\":{\"deviceToken\":\"d-t-0123456789abcdef0123456789abcdef\","
                + "\"signKey\":\"AAAAAAAAAAAAAAAAvRrGb3lmJmn2lEgPw4/dxAzAMTFUFAQ4\",\"level\":\"H\"}}");
    }

    @Rule
    public LocalServer server = feedServer()
            .answer(TAGS, "{\"code\":\"1\",\"data\":{\"version\":\"v1\","
                    + "\"interestTags\":[{\"title\":\"Pastimes\",\"tags\":[{\"code\":\"t_jazz\",\"title\":\"Jazz\"},"
                    + "{\"code\":\"t_golf\",\"title\":\"Golf\"}]}]}}");

    /** The shown tag row with {@code text}, waiting for the list to show it. */
    static View tag(RecyclerView tags, String text) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            for (int j = 0; j < tags.getChildCount(); j++) {
                TextView tag = tags.getChildAt(j).findViewById(R.id.tb_tag);
                if (tag != null && text.equals(tag.getText().toString())) {
                    return tag;
                }
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        throw new AssertionError(text + " not shown");
    }

    static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** The page opened from the settings' interest-reading entry, with the network on. */
    static UserInterestTagsActivity open() throws Exception {
        HiFeedClientHelper.initSdk(RuntimeEnvironment.getApplication());
        LocalServer.networkOn();
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        HiFeedClient.INSTANCE.jumpToTagsActivity(settings);
        return Robolectric.buildActivity(UserInterestTagsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void pageShowsAndSavesTheServedTags() throws Exception {
        UserInterestTagsActivity activity = open();
        RecyclerView tags = activity.findViewById(R.id.interest_tags);

        tag(tags, "Golf").performClick();
        assertEquals("Pastimes", ((TextView) tags.getChildAt(1).findViewById(R.id.txTitle)).getText().toString());
        activity.findViewById(R.id.interest_tags_button).performClick();
        // the page saves the choice to the tag store off the main thread
        ResultTagTapTest.waitUntil("the saved tag", () -> List.of("t_golf").equals(HiFeedClient.INSTANCE.getSelectedInterestTags()));
        assertEquals(List.of("t_golf"), HiFeedClient.INSTANCE.getSelectedInterestTags());
    }
}
