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

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import unnamed.AiSearchHistory;
import unnamed.InsertHistoryCoroutine;

import com.hihonor.search.R;

import com.hihonor.search.feature.aiso.view.AisoResultRecyclerView;

/**
 * The answer page's history mode: when what it is asked to restore is not there, and what the answer card shows of a
 * saved answer's references.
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

    @Test
    public void savedReferencesAreCountedOnTheAnswerCard() throws Exception {
        AiSearchHistory saved = new AiSearchHistory(0L, "how old is the tower", 1700000000000L, "req-2", null, null,
                false, null, null, null, "", "It opened in 1889.", "",
                "[{\"index\":1,\"title\":\"Tower facts\"},{\"index\":2,\"title\":\"Tower history\"}]", null, 1,
                "web-2", null, null, "", "", null, "trace-2", null, null, null, null, null, null, null, null, null);
        Long rowId = (Long) BuildersKt.runBlocking(Dispatchers.getIO(), new InsertHistoryCoroutine(saved, null));
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AisoAnswerActivity.class.getName())
                .putExtra("HISTORY_ID", rowId.longValue());
        AisoAnswerActivity page = Robolectric.buildActivity(AisoAnswerActivity.class, open).setup().get();
        String expected = page.getResources().getQuantityString(R.plurals.aiso_find_reference, 2, 2);
        View refs = null;
        for (int i = 0; i < 30 && (refs == null || !expected.equals(((android.widget.TextView) refs).getText().toString())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            refs = page.getWindow().getDecorView().findViewById(R.id.tv_refs);
        }
        assertNotNull(refs);
        // The answer card's reference row counts the two references saved with the answer.
        assertEquals(expected, ((android.widget.TextView) refs).getText().toString());
    }
}
