package com.hihonor.feed.ui.interest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.R;
import com.hihonor.feed.ui.newsdetailpage.NewsDetailServerTest;
import com.hihonor.search.LocalServer;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The interest tags page when the server's tags are those stored (the same version): nothing is rewritten, and the
 * user's unsaved ticks stay for the save button. A class of its own: the tags are asked for once a day, which the
 * repository keeps for the process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = NewsDetailServerTest.ChinaPhone.class)
public class UserInterestTagsUnchangedTest {
    @Rule
    public LocalServer server = UserInterestTagsServerTest.feedServer()
            // the version stored (none yet), answered after the user ticked a shown tag
            .answer(UserInterestTagsServerTest.TAGS, new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("{\"code\":\"1\",\"data\":{\"version\":\"\",\"interestTags\":[{\"title\":\"Pastimes\","
                            + "\"tags\":[{\"code\":\"t_jazz\",\"title\":\"Jazz\"}]}]}}")
                    .setHeadersDelay(1500, TimeUnit.MILLISECONDS));

    @Test
    public void ticksSurviveAnUnchangedAnswer() throws Exception {
        UserInterestTagsActivity activity = UserInterestTagsServerTest.open();
        RecyclerView tags = activity.findViewById(R.id.interest_tags);
        String news = activity.getResources().getStringArray(R.array.interest_tags_hot_name)[0];
        UserInterestTagsServerTest.tag(tags, news).performClick();
        assertNotNull(server.awaitRequest(UserInterestTagsServerTest.TAGS, 10));
        UserInterestTagsServerTest.settle(20);

        assertTrue(news + " unticked", ((CompoundButton) UserInterestTagsServerTest.tag(tags, news)).isChecked());
        assertEquals(activity.getString(R.string.feed_interest_button_save_text),
                ((TextView) activity.findViewById(R.id.interest_tags_button)).getText().toString());
    }
}
