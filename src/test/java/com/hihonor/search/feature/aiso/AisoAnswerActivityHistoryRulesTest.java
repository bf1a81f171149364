/*
 * Opens the answer page with intents built by hand and waits for content loaded off the main
 * thread, idling the main looper in simulated steps plus short real sleeps. History tests first
 * store rows through the insert coroutine, blocking until each is written, then open the page with
 * the returned row id; the live test passes a question instead. The two finders walk the decor
 * view depth first, since the cards sit inside a recycler list and their views share ids across
 * rows.
 */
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
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

/**
 * The answer page's history mode: when what it is asked to restore is not there, what the answer card shows of a
 * saved answer's think text, references and weather, and a saved conversation's answers each on its own question's
 * card; and the live page opened with a question when no AI server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AisoAnswerActivityHistoryRulesTest {

    /**
     * A depth-first search that returns the first AisoResultRecyclerView met in child order, or
     * null when the tree holds none.
     */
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

    /**
     * Matches only a TextView whose id and whole text both equal the given ones, so a text that
     * merely contains the value is not found. With ids repeated across cards, this picks the card
     * holding that exact text.
     */
    private static android.widget.TextView findText(View view, int id, String text) {
        if (view instanceof android.widget.TextView && view.getId() == id
                && text.equals(((android.widget.TextView) view).getText().toString())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = findText(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void deletedHistoryEntryShowsNoAnswer() throws Exception {
        // No row is stored under this id in this test, so the lookup comes back empty.
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AisoAnswerActivity.class.getName())
                .putExtra("HISTORY_ID", 987654L);
        AisoAnswerActivity page = Robolectric.buildActivity(AisoAnswerActivity.class, open).setup().get();
        // The history row is looked up on the store's IO context; the stage says the lookup found none.
        ResultTagTapTest.waitUntil("the no-history stage", () -> page.getViewModel().getSearchStage() == 8);
        AisoResultRecyclerView list = findList(page.getWindow().getDecorView());
        assertNotNull(list);
        // No saved floors arrive, so the list the history mode hides stays hidden and empty.
        assertEquals(View.INVISIBLE, list.getVisibility());
        // A list with no adapter counts as holding no items.
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
        // The stage stays at the value waited for; nothing after the empty lookup moves it on.
        assertEquals(8, page.getViewModel().getSearchStage());
        // An empty lookup leaves the page open rather than closing it.
        assertFalse(page.isFinishing());
    }

    /** Opened live with a question, the way the AI home page starts it, with no AI server: the page shows its notice. */
    @Test
    public void liveQuestionWithNoServerShowsTheNotice() throws Exception {
        // The extras are set as the AI home page sets them; the model code and click area are
        // passed as empty strings, not left out.
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AisoAnswerActivity.class.getName())
                .putExtra("sp_id", "H43").putExtra("QUERY_WORD", "how tall is the tower")
                .putExtra("QUERY_LLMCODE", "").putExtra("IS_YOYO_AGENT", true).putExtra("click_area", "");
        AisoAnswerActivity page = Robolectric.buildActivity(AisoAnswerActivity.class, open).setup().get();
        View notice = page.findViewById(R.id.noticeView);
        // Up to 600 rounds of 200 ms simulated time plus a 50 ms real sleep give the failed
        // request time to come back.
        for (int i = 0; i < 600 && !notice.isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue(notice.isShown());
        android.widget.TextView text = notice.findViewById(R.id.textView);
        assertEquals(page.getString(R.string.notice_view_network_disconnected), text.getText().toString());
        // Back leaves the page.
        page.onBackPressed();
        // Idling lets any back handling posted to the main looper finish before isFinishing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void savedThinkTextShowsInTheThinkView() throws Exception {
        // The arguments are positional: the eleventh holds the think text and the twelfth the
        // answer. The other tests put weather in the sixth, model info in the eighth and
        // references in the fourteenth.
        AiSearchHistory saved = new AiSearchHistory(0L, "is the tower taller in summer", 1700000000000L, "req-6", null,
                null, false, null, null, null, "Iron expands when it is warm.", "Yes, by about 15 cm.", "", null, null, 1,
                "web-6", null, null, "", "", null, "trace-6", null, null, null, null, null, null, null, null, null);
        // runBlocking on the IO dispatcher waits until the row is written, so the page's lookup
        // finds it. The result comes back untyped and is cast to the row id, which is used instead
        // of the 0L passed in.
        Long rowId = (Long) BuildersKt.runBlocking(Dispatchers.getIO(), new InsertHistoryCoroutine(saved, null));
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AisoAnswerActivity.class.getName())
                .putExtra("HISTORY_ID", rowId.longValue());
        AisoAnswerActivity page = Robolectric.buildActivity(AisoAnswerActivity.class, open).setup().get();
        android.widget.TextView think = null;
        // The view is looked up again each round because the card holding it exists only after the
        // saved row is loaded and bound.
        for (int i = 0; i < 600 && (think == null || !think.getText().toString().contains("Iron expands")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            think = page.getWindow().getDecorView().findViewById(R.id.tv_ai_think);
        }
        // The saved reasoning shows in the card's think view, not in a step label.
        assertNotNull(think);
        assertTrue(think.getText().toString().contains("Iron expands when it is warm."));
    }

    /** A deep-think model's saved answer: its think text shows in the think area, not again in front of the answer. */
    @Test
    public void savedDeepThinkTextShowsOnlyInTheThinkArea() throws Exception {
        AiSearchHistory saved = new AiSearchHistory(0L, "is the tower taller in summer", 1700000000000L, "req-8", null,
                null, false, "{\"currentLlmCode\":\"DEEPSEEK\",\"llmType\":\"DEEP_THINK\"}", null, null,
                "Iron expands when it is warm.", "Yes, by about 15 cm.", "", null, null, 1, "web-8", null, null, "", "",
                null, "trace-8", null, null, null, null, null, null, null, null, null);
        Long rowId = (Long) BuildersKt.runBlocking(Dispatchers.getIO(), new InsertHistoryCoroutine(saved, null));
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AisoAnswerActivity.class.getName())
                .putExtra("HISTORY_ID", rowId.longValue());
        View decor = Robolectric.buildActivity(AisoAnswerActivity.class, open).setup().visible().get().getWindow().getDecorView();
        // Waits until the answer text appears anywhere in the tree, then looks for the think text
        // only inside the think area.
        assertNotNull(AisoAnswerStreamTest.idleUntil(() -> AisoAnswerStreamTest.findText(decor, "Yes, by about 15 cm.")));
        assertNotNull(AisoAnswerStreamTest.findText(decor.findViewById(R.id.fl_ai_think), "Iron expands when it is warm."));
        android.widget.TextView answer = decor.findViewById(R.id.tv_ai_answer);
        // The answer view must not include the think text a second time.
        assertFalse(answer.getText().toString().contains("Iron expands"));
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
        // Quantity 2 picks the plural form and the second 2 fills its count, matching the two
        // saved references.
        String expected = page.getResources().getQuantityString(R.plurals.aiso_find_reference, 2, 2);
        View refs = null;
        for (int i = 0; i < 600 && (refs == null || !expected.equals(((android.widget.TextView) refs).getText().toString())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            refs = page.getWindow().getDecorView().findViewById(R.id.tv_refs);
        }
        assertNotNull(refs);
        // The answer card's reference row counts the two references saved with the answer.
        assertEquals(expected, ((android.widget.TextView) refs).getText().toString());
    }

    @Test
    public void savedDaysWeatherShowsEachDayFromTheAnswersDate() throws Exception {
        // Holds three days around currentDateTime: the day before, the day itself and the day
        // after, each with its own temperatures and text.
        String weather = "{\"weatherType\":\"DAYS\",\"address\":\"Paris\",\"currentDateTime\":\"2025-03-07\","
                + "\"daysWeather\":{\"details\":["
                + "{\"weatherUpdateTime\":\"2025-03-06\",\"highTemp\":12,\"lowTemp\":4,\"weatherText\":\"Rain\"},"
                + "{\"weatherUpdateTime\":\"2025-03-07\",\"highTemp\":14,\"lowTemp\":5,\"weatherText\":\"Cloudy\"},"
                + "{\"weatherUpdateTime\":\"2025-03-08\",\"highTemp\":16,\"lowTemp\":6,\"weatherText\":\"Sunny\"}]}}";
        // The weather JSON goes in the sixth argument. The saved time in the third argument
        // differs from currentDateTime, and the day labels follow the latter.
        AiSearchHistory saved = new AiSearchHistory(0L, "weather in paris", 1700000000000L, "req-3", null, weather,
                false, null, null, null, "", "Mild days ahead.", "", null, null, 1, "web-3", null, null, "", "", null,
                "trace-3", null, null, null, null, null, null, null, null, null);
        Long rowId = (Long) BuildersKt.runBlocking(Dispatchers.getIO(), new InsertHistoryCoroutine(saved, null));
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AisoAnswerActivity.class.getName())
                .putExtra("HISTORY_ID", rowId.longValue());
        AisoAnswerActivity page = Robolectric.buildActivity(AisoAnswerActivity.class, open).setup().get();
        String today = page.getString(R.string.today);
        android.widget.TextView todayView = null;
        // Each day has its own weather_week view, so the loop ends once one of them reads today.
        for (int i = 0; i < 600 && todayView == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            todayView = findText(page.getWindow().getDecorView(), R.id.weather_week, today);
        }
        // The saved answer's date, not the device's, says which day is today; its neighbours get their names too.
        assertNotNull(todayView);
        View decor = page.getWindow().getDecorView();
        assertNotNull(findText(decor, R.id.weather_week, page.getString(R.string.yesterday)));
        assertNotNull(findText(decor, R.id.weather_week, page.getString(R.string.tomorrow)));
        // The day after currentDateTime shows its date as month and day without leading zeros.
        assertNotNull(findText(decor, R.id.weather_date, "3/8"));
        assertNotNull(findText(decor, R.id.tv_location_weather, "Paris"));
    }

    @Test
    public void savedConversationShowsEachAnswerOnItsOwnQuestion() throws Exception {
        // Both rows share the trace value, while their request and web ids differ. Only the first
        // row's id opens the page, yet the follow-up's answer must show too.
        AiSearchHistory first = new AiSearchHistory(0L, "how tall is the bridge", 1700000000000L, "req-4", null, null,
                false, null, null, null, "", "It is 227 m tall.", "", null, null, 1, "web-4", null, null, "", "", null,
                "trace-4", null, null, null, null, null, null, null, null, null);
        AiSearchHistory followUp = new AiSearchHistory(0L, "and how long", 1700000060000L, "req-5", null, null,
                false, null, null, null, "", "It is 2737 m long.", "", null, null, 1, "web-5", null, null, "", "", null,
                "trace-4", null, null, null, null, null, null, null, null, null);
        Long rowId = (Long) BuildersKt.runBlocking(Dispatchers.getIO(), new InsertHistoryCoroutine(first, null));
        // The follow-up's own row id is not kept.
        BuildersKt.runBlocking(Dispatchers.getIO(), new InsertHistoryCoroutine(followUp, null));
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AisoAnswerActivity.class.getName())
                .putExtra("HISTORY_ID", rowId.longValue());
        AisoAnswerActivity page = Robolectric.buildActivity(AisoAnswerActivity.class, open).setup().get();
        android.widget.TextView firstAnswer = null;
        for (int i = 0; i < 600 && firstAnswer == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            firstAnswer = findText(page.getWindow().getDecorView(), R.id.tv_ai_answer, "It is 227 m tall.");
        }
        // The newest answer does not take the place of the first one on the first question's card.
        assertNotNull(firstAnswer);
        // There is no further waiting here: once the first answer is bound, the follow-up is
        // expected to be there as well.
        assertNotNull(findText(page.getWindow().getDecorView(), R.id.tv_ai_answer, "It is 2737 m long."));
    }
}
