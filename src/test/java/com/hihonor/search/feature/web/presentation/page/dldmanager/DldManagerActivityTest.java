package com.hihonor.search.feature.web.presentation.page.dldmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.CacheUtils;

/**
 * The download entry of the in-app browser opens the download manager (CacheUtils.startDldManager); with nothing
 * downloaded it shows its unselected title and the single empty row.
 */
@RunWith(RobolectricTestRunner.class)
public class DldManagerActivityTest {

    @Test
    public void downloadEntryShowsTheEmptyManager() throws Exception {
        Activity browser = Robolectric.buildActivity(Activity.class).setup().get();
        CacheUtils.startDldManager(browser, null);
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(DldManagerActivity.class.getName(), next.getComponent().getClassName());

        DldManagerActivity activity = Robolectric.buildActivity(DldManagerActivity.class, next).setup().get();
        // the list pages its items off the main thread
        RecyclerView list = activity.findViewById(R.id.dldListView);
        for (int i = 0; i < 600 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        assertEquals(activity.getString(R.string.dld_manager_unselected), activity.getActionBar().getTitle().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, list.getChildCount());
    }
}
