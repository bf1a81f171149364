package com.hihonor.search.feature.aiso.dldmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

/**
 * The "AI download" entry of the results page's more menu opens the AI download manager, which shows its single empty
 * row (no header) while nothing was downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AiSoDldManagerActivityTest {

    @Test
    public void aiDownloadEntryShowsTheList() throws Exception {
        Activity results = Robolectric.buildActivity(Activity.class).setup().get();
        // the intent ResultDispatchCallback starts for the menu's model 4
        Intent intent = new Intent(results, AiSoDldManagerActivity.class);
        AiSoDldManagerActivity activity = Robolectric.buildActivity(AiSoDldManagerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.dldListView);
        for (int i = 0; i < 600 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(list.getChildAt(0).findViewById(R.id.tvHeader));
    }
}
