package com.hihonor.search.feature.aiso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import com.hihonor.search.feature.aiso.view.AisoResultRecyclerView;

/**
 * The answer page's history mode, when what it is asked to restore is not there.
 */
@RunWith(RobolectricTestRunner.class)
public class AisoAnswerActivityHistoryRulesTest {

    private static AisoResultRecyclerView findList(View view) {
        if (view instanceof AisoResultRecyclerView) {
            return (AisoResultRecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AisoResultRecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void deletedHistoryEntryShowsNoAnswer() throws Exception {
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AisoAnswerActivity.class.getName())
                .putExtra("HISTORY_ID", 987654L);
        AisoAnswerActivity page = Robolectric.buildActivity(AisoAnswerActivity.class, open).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        AisoResultRecyclerView list = findList(page.getWindow().getDecorView());
        assertNotNull(list);
        // No saved floors arrive, so the list the history mode hides stays hidden and empty.
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
        assertEquals(8, page.getViewModel().getSearchStage());
        assertFalse(page.isFinishing());
    }
}
