/*
 * Two tests follow the path a user takes to the interest tags page. Each one sets up the feed SDK,
 * asks HiFeedClient to jump to the tags page from a plain host activity, and builds
 * UserInterestTagsActivity from the start intent that Robolectric recorded. Both then wait until
 * the tag list has bound at least three rows. The first test checks the page title, the section
 * title and the first shipped tag. The second sends the same tags back with the "more" flag, which
 * adds a footer row, and then checks that removeMoreFooter reports a removal only at that footer's
 * position.
 */
package com.hihonor.feed.ui.interest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.R;
import com.hihonor.feed.client.HiFeedClient;
import com.hihonor.feed.ui.interest.widget.UserInterestTagsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.HiFeedClientHelper;

/**
 * The interest-reading entry of the settings opens the interest tags page, with its title in the tool bar above the
 * tag list; with nothing stored and no feed provider, the list shows the shipped tags under their section title.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInterestTagsActivityTest {

    @Test
    public void settingsEntryOpensTheInterestTagsPage() throws Exception {
        // The SDK is set up before HiFeedClient is used, and the application context is passed to
        // it.
        HiFeedClientHelper.initSdk(RuntimeEnvironment.getApplication());
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        // The jump starts an activity from the settings activity, so the intent is read from that
        // activity's shadow, not from the application's.
        HiFeedClient.INSTANCE.jumpToTagsActivity(settings);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserInterestTagsActivity.class.getName(), next.getComponent().getClassName());

        UserInterestTagsActivity activity = Robolectric.buildActivity(UserInterestTagsActivity.class, next).setup().get();
        RecyclerView tags = activity.findViewById(R.id.interest_tags);
        // the tags are read off the main thread and handed to the list on it
        for (int i = 0; i < 600 && tags.getChildCount() < 3; i++) {
            // The loop runs up to 600 rounds, and each round sleeps 50 ms of real time, which caps
            // the wait near 30 s. It stops as soon as three rows exist, the fewest the asserts
            // need, since they read row indexes 1 and 2.
            Thread.sleep(50);
            // Robolectric's main looper is paused, so results posted to it run only when idleFor
            // moves its clock forward; sleeping alone would never bind the rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        assertEquals(activity.getString(R.string.feed_interest_reading_title), activity.getActionBar().getTitle().toString());
        String[] hot = activity.getResources().getStringArray(R.array.interest_tags_hot_name);
        // Row 1 holds the hot section's title and row 2 holds its first tag, so both come from the
        // shipped resources rather than any stored list.
        assertEquals(activity.getString(R.string.interest_tags_hot),
                ((TextView) tags.getChildAt(1).findViewById(R.id.txTitle)).getText().toString());
        assertEquals(hot[0], ((TextView) tags.getChildAt(2).findViewById(R.id.tb_tag)).getText().toString());
    }

    @Test
    public void loadMoreFooterIsRemovedFromTheLastRow() throws Exception {
        HiFeedClientHelper.initSdk(RuntimeEnvironment.getApplication());
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        HiFeedClient.INSTANCE.jumpToTagsActivity(settings);
        UserInterestTagsActivity activity = Robolectric.buildActivity(UserInterestTagsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView tags = activity.findViewById(R.id.interest_tags);
        UserInterestTagsAdapter adapter = (UserInterestTagsAdapter) tags.getAdapter();
        for (int i = 0; i < 600 && tags.getChildCount() < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // the same tags again, now with more to come: the load-more footer row follows the tags
        adapter.setNewData(new ArrayList<>(adapter.getCurrentList()), true);
        // This is a fixed settle of five rounds, because the test asserts the new item count below
        // instead of waiting for it.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // getCurrentList counts only the tag rows, so the footer's position equals that size. For
        // example, with 12 tags the footer is at position 12 and getItemCount is 13.
        int footer = adapter.getCurrentList().size();
        assertEquals(footer + 1, adapter.getItemCount());
        List<Integer> removed = new ArrayList<>();
        // The observer is registered only after the settle, so it records only the removals that
        // removeMoreFooter reports.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });

        adapter.removeMoreFooter();
        // Comparing with List.of(footer) requires exactly one removal notice, and it must start at
        // the footer's position.
        assertEquals(List.of(footer), removed);
    }
}
