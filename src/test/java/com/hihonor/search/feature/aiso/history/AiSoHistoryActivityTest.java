/*
 * Both tests save an AiSearchHistory with InsertHistoryCoroutine on the IO dispatcher, then open
 * the history activity with an sp_id extra. Each then polls the window's views with find until the
 * saved question shows. The first test climbs to the clickable ancestor and taps it. It checks
 * that the started intent carries the inserted row id, then builds the answer page from that
 * intent and polls for the question and the answer text. The second test climbs to the row holding
 * the delete icon, confirms the dialog, and polls until the question is gone.
 */
package com.hihonor.search.feature.aiso.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoAnswerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import unnamed.AiSearchHistory;
import unnamed.InsertHistoryCoroutine;

/**
 * An AI answer the app saved shows in the AI history list; tapping it opens the answer page, which reads that entry
 * back and shows its question as the answer card's title and its answer text in the card's answer view.
 */
@RunWith(RobolectricTestRunner.class)
public class AiSoHistoryActivityTest {

    /**
     * Depth-first search that checks a view before its children. It returns the first TextView
     * whose text contains the string, or null when none does. Matching on a substring still finds
     * text shown with extra words around it.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void savedAnswerOpensFromHistory() throws Exception {
        // The question and the answer text are the two strings the test later looks for on screen.
        AiSearchHistory saved = new AiSearchHistory(0L, "how tall is the tower", 1700000000000L, "req-1", null, null,
                false, null, null, null, "", "It is 330 m tall.", "", null, null, 1, "web-1", null, null, "", "", null,
                "trace-1", null, null, null, null, null, null, null, null, null);
        // runBlocking returns the coroutine's result as an Object; the Long is the row id that the
        // answer intent must carry.
        Long rowId = (Long) BuildersKt.runBlocking(Dispatchers.getIO(), new InsertHistoryCoroutine(saved, null));
        assertNotNull(rowId);

        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AiSoHistoryActivity.class.getName())
                .putExtra("sp_id", "H01");
        Activity history = Robolectric.buildActivity(AiSoHistoryActivity.class, open).setup().get();
        View row = null;
        // Loading runs in the background. Each round advances the main looper 100 ms and sleeps 50
        // ms of real time, for at most 600 rounds.
        for (int i = 0; i < 600 && row == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            row = find(history.getWindow().getDecorView(), "how tall is the tower");
        }
        assertNotNull(row);
        // The matching TextView may not be clickable itself, so the loop climbs to the nearest
        // ancestor with a click listener. It stops at the root, whose parent is not a View.
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();

        // Robolectric records the intent the tap started without launching it.
        Intent answer = shadowOf(history).getNextStartedActivity();
        assertEquals(AisoAnswerActivity.class.getName(), answer.getComponent().getClassName());
        // The default of -1 makes a missing HISTORY_ID extra fail the check instead of matching.
        assertEquals(rowId.longValue(), answer.getLongExtra("HISTORY_ID", -1));

        // Building the page from the recorded intent lets it read back the entry with that row id.
        Activity page = Robolectric.buildActivity(AisoAnswerActivity.class, answer).setup().get();
        View shown = null;
        // The question shows as the card title. The answer text gets a separate wait below because
        // it may be drawn later.
        for (int i = 0; i < 600 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            shown = find(page.getWindow().getDecorView(), "how tall is the tower");
        }
        assertNotNull(shown);
        // The saved answer is drawn in the head floor's answer view.
        View answerText = null;
        for (int i = 0; i < 600 && answerText == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            answerText = find(page.getWindow().getDecorView(), "It is 330 m tall.");
        }
        assertNotNull(answerText);
        // The id check ties the text to the card's answer view, not to any other TextView that
        // holds the same words.
        assertEquals(R.id.tv_ai_answer, answerText.getId());
        assertEquals(View.VISIBLE, answerText.getVisibility());
    }

    /** A row's delete icon asks for confirmation; confirming deletes the entry and its row leaves the list. */
    @Test
    public void deleteIconRemovesTheRow() throws Exception {
        AiSearchHistory saved = new AiSearchHistory(0L, "when did the tower open", 1700000000000L, "req-7", null, null,
                false, null, null, null, "", "In 1889.", "", null, null, 1, "web-7", null, null, "", "", null,
                "trace-7", null, null, null, null, null, null, null, null, null);
        BuildersKt.runBlocking(Dispatchers.getIO(), new InsertHistoryCoroutine(saved, null));
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AiSoHistoryActivity.class.getName())
                .putExtra("sp_id", "H01");
        Activity history = Robolectric.buildActivity(AiSoHistoryActivity.class, open).setup().get();
        View row = null;
        for (int i = 0; i < 600 && row == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            row = find(history.getWindow().getDecorView(), "when did the tower open");
        }
        assertNotNull(row);
        // findViewById searches a view and its descendants, so this stops at the first ancestor
        // whose subtree holds the delete icon.
        while (row.findViewById(R.id.delete_icon) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.delete_icon).performClick();
        // Idling lets the confirmation dialog show before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is the confirming choice that triggers the delete.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete and the list refresh finish asynchronously, so the test polls until the text
        // is gone. The assertion below fails if it is still there after 600 rounds.
        for (int i = 0; i < 600 && find(history.getWindow().getDecorView(), "when did the tower open") != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNull(find(history.getWindow().getDecorView(), "when did the tower open"));
    }
}
