package com.hihonor.feed.ui.interest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.hihonor.feed.R;
import com.hihonor.feed.client.HiFeedClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HiFeedClientHelper;

/**
 * The interest-reading entry of the settings opens the interest tags page, with its title in the tool bar above the
 * tag list.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInterestTagsActivityTest {

    @Test
    public void settingsEntryOpensTheInterestTagsPage() throws Exception {
        HiFeedClientHelper.initSdk(RuntimeEnvironment.getApplication());
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        HiFeedClient.INSTANCE.jumpToTagsActivity(settings);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserInterestTagsActivity.class.getName(), next.getComponent().getClassName());

        UserInterestTagsActivity activity = Robolectric.buildActivity(UserInterestTagsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.feed_interest_reading_title), activity.getActionBar().getTitle().toString());
    }
}
