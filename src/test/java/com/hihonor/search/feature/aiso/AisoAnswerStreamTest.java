package com.hihonor.search.feature.aiso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.data.model.Image;
import com.hihonor.search.feature.aiso.view.ThumbnailView;
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownImageLayout;
import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity;
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Supplier;

import okhttp3.mockwebserver.MockResponse;
import unnamed.AppConfig;
import unnamed.AreaControl;

/**
 * The AI search shortcut on a phone sold in China, with a local AI server: the agent home shows the server's
 * recommended words and a small red dot at its menu's top end, its search button asks the answer page, and the
 * answer page shows the streamed answer with its references above the search bar at the page's bottom; a failing server (503), or an error message inside the
 * stream, shows the hint floor's text; an answer's checked images show beside its
 * references as thumbnails that open the album, and the answer's like button plays its animation; a markdown image of
 * the answer shows under it; the copy button puts the answer on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = AisoResultFragmentTest.ChinaPhone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AisoAnswerStreamTest {
    @Rule
    public final LocalServer server = new LocalServer();

    static final String QUERY = "/honoraisearch-app/v3/aiSearch/query";

    /** The stream: one message with the answer text and its two references, then the end message. */
    static MockResponse answerStream() {
        String body = "{\\\"displayTemplates\\\":[{\\\"templateContent\\\":{\\\"references\\\":["
                + "{\\\"index\\\":1,\\\"title\\\":\\\"Tower facts\\\"},{\\\"index\\\":2,\\\"title\\\":\\\"Tower history\\\"}]}}]}";
        String answer = "{\"code\":\"1\",\"data\":{\"session\":{\"sessionId\":\"s-1\"},\"choice\":{\"message\":"
                + "{\"contentType\":\"1\",\"content\":\"The tower is 330 m tall.\",\"hybridContent\":{\"commands\":"
                + "[{\"head\":{\"namespace\":\"references\"},\"body\":\"" + body + "\"}]}}}}}";
        String end = "{\"code\":\"1\",\"data\":{\"isEnd\":true,\"isAnswerEnd\":true}}";
        return new MockResponse().setHeader("Content-Type", "text/event-stream")
                .setBody("data: " + answer + "\n\ndata: " + end + "\n\n");
    }

    public static <T> T idleUntil(Supplier<T> found) {
        T value = found.get();
        for (long end = System.currentTimeMillis() + 30_000; value == null && System.currentTimeMillis() < end; value = found.get()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            SystemClock.sleep(50);
            LockSupport.parkNanos(50_000_000L);
        }
        return value;
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private ActivityController<AiSoHomeActivity> homeController;

    /** The AI home the shortcut opens through the gate, once the device's area is read (DR1). */
    private AiSoHomeActivity openAiHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.putValue("key_switch_ai_search_remote", true);
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        idleUntil(() -> AreaControl.regionCode.isEmpty() ? null : AreaControl.regionCode);
        LocalServer.networkOn();
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse("honorsearch://com.hihonor.search/aiso?flag=shortcut"))
                .setClassName(app, AisoShortcutBlankActivity.class.getName());
        Activity shortcut = Robolectric.buildActivity(AisoShortcutBlankActivity.class, tap).setup().get();
        Activity gate = Robolectric.buildActivity(AisoBlankActivity.class, shadowOf(shortcut).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        homeController = Robolectric.buildActivity(AiSoHomeActivity.class, shadowOf(gate).getNextStartedActivity()).setup().visible();
        return homeController.get();
    }

    /** The user leaves the AI home after each test (the gate opens no second home while one is open). */
    @After
    public void leaveAiHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    /** The answer page as the agent home opens it for a question, on a DR1 phone with the network up. */
    static AisoAnswerActivity openAnswerPage(String question) throws Exception {
        idleUntil(() -> AreaControl.regionCode.isEmpty() ? null : AreaControl.regionCode);
        LocalServer.networkOn();
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AisoAnswerActivity.class.getName())
                .putExtra("sp_id", "H43").putExtra("QUERY_WORD", question)
                .putExtra("QUERY_LLMCODE", "").putExtra("IS_YOYO_AGENT", true).putExtra("click_area", "");
        return Robolectric.buildActivity(AisoAnswerActivity.class, open).setup().visible().get();
    }

    @Test
    public void agentHomeWordsThenTheStreamedAnswerWithItsReferences() throws Exception {
        server.answer("/honoraisearch-app/v1/recommend/word/query",
                "{\"code\":\"1\",\"data\":[{\"word\":\"How tall is the tower\"},{\"word\":\"Best noodles nearby\"}]}");
        server.answer(QUERY, answerStream());
        AiSoHomeActivity home = openAiHome();
        View words = home.findViewById(R.id.aiRecommendWordView);
        // The server's recommended words show on the AI home.
        assertNotNull(idleUntil(() -> findText(words, "How tall is the tower")));
        assertNotNull(findText(words, "Best noodles nearby"));
        // Until the shortcut is added, the menu's background is a small red dot at the menu's top end.
        ViewGroup toolbar = home.findViewById(R.id.toolbar);
        View menu = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            menu = toolbar.getChildAt(i) instanceof ActionMenuView ? toolbar.getChildAt(i) : menu;
        }
        Bitmap drawn = Bitmap.createBitmap(menu.getWidth(), menu.getHeight(), Bitmap.Config.ARGB_8888);
        menu.getBackground().setBounds(0, 0, menu.getWidth(), menu.getHeight());
        menu.getBackground().draw(new Canvas(drawn));
        int red = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (Color.alpha(drawn.getPixel(x, y)) > 128 && Color.red(drawn.getPixel(x, y)) > 200) {
                    red++;
                    assertTrue(x >= drawn.getWidth() / 2 && y < drawn.getHeight() / 2);
                }
            }
        }
        assertTrue(red > 0 && red < drawn.getWidth() * drawn.getHeight() / 20);
        ResultTagTapTest.save(toolbar, "target/aiso-home-toolbar.png");

        // The user types a question and taps the search button: in agent mode it asks the answer page.
        TextView input = home.findViewById(R.id.et_search);
        input.setText("how tall is the tower");
        home.findViewById(R.id.tv_search).performClick();
        Intent toAnswer = idleUntil(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(AisoAnswerActivity.class.getName(), toAnswer.getComponent().getClassName());
        assertEquals("how tall is the tower", toAnswer.getStringExtra("QUERY_WORD"));

        AisoAnswerActivity page = Robolectric.buildActivity(AisoAnswerActivity.class, toAnswer).setup().visible().get();
        View decor = page.getWindow().getDecorView();
        // The streamed answer shows on the answer card, with its references counted.
        assertNotNull(idleUntil(() -> findText(decor, "The tower is 330 m tall.")));
        String refs = page.getResources().getQuantityString(R.plurals.aiso_find_reference, 2, 2);
        assertNotNull(idleUntil(() -> findText(decor, refs)));
        // The search bar sits at the page's bottom, below the card's title row and its answer text.
        View bar = page.findViewById(R.id.rl_search_view);
        int[] barAt = new int[2], at = new int[2];
        bar.getLocationInWindow(barAt);
        assertEquals(decor.getHeight(), barAt[1] + bar.getHeight());
        for (int id : new int[] {R.id.cl_answer_title, R.id.tv_ai_answer}) {
            decor.findViewById(id).getLocationInWindow(at);
            assertTrue(at[1] + decor.findViewById(id).getHeight() <= barAt[1]);
        }
    }

    /**
     * An error message after some text ends the answer asked from the AI home with the error's hint, at the error
     * stage, and saves no history row; the next question's good answer ends at stage 5 and saves its row.
     */
    @Test
    public void errorInTheStreamShowsItsHintAndSavesNoRow() throws Exception {
        String text = "{\"code\":\"1\",\"data\":{\"choice\":{\"message\":{\"contentType\":\"1\",\"content\":\"The tower is\"}}}}";
        String error = "{\"code\":\"ICS-100003\",\"cnMessage\":\"too many questions\",\"data\":{}}";
        server.answer(QUERY, new MockResponse().setHeader("Content-Type", "text/event-stream")
                .setBody("data: " + text + "\n\ndata: " + error + "\n\n"));
        AiSoHomeActivity home = openAiHome();
        ((TextView) home.findViewById(R.id.et_search)).setText("how many steps does the tower have");
        home.findViewById(R.id.tv_search).performClick();
        AisoAnswerActivity page = Robolectric.buildActivity(AisoAnswerActivity.class,
                idleUntil(() -> shadowOf(home).getNextStartedActivity())).setup().visible().get();
        String hint = page.getString(R.string.aiso_hint_high_frequency);
        assertNotNull(idleUntil(() -> findText(page.getWindow().getDecorView(), hint)));
        assertEquals(10, page.getViewModel().getSearchStage());

        server.answer(QUERY, answerStream());
        page.getEditText().setText("when was the tower built");
        page.findViewById(R.id.tv_search).performClick();
        assertEquals(5, saved(page).getViewModel().getSearchStage());
        View list = openHistory().getWindow().getDecorView();
        assertNotNull(idleUntil(() -> findText(list, "when was the tower built")));
        assertNull(findText(list, "how many steps does the tower have"));
    }

    @Test
    public void serverFailureShowsTheHint() throws Exception {
        server.answer(QUERY, new MockResponse().setResponseCode(503));
        AisoAnswerActivity page = openAnswerPage("how tall is the tower");
        // The error ends the search: the hint floor says the service is not available.
        String hint = page.getString(R.string.aiso_hint_third_party_unavailable);
        assertNotNull(idleUntil(() -> findText(page.getWindow().getDecorView(), hint)));
    }

    /** A NAMISO answer whose references (three) come in one message and its images (two, both passing the risk check) in the next. */
    static MockResponse picturedStream() {
        String img = "http://127.0.0.1:18765/tower.png", img2 = "http://127.0.0.1:18765/river.png";
        String models = "{\"code\":\"1\",\"data\":{\"powerBy\":{\"currentLlmCode\":\"NAMISO\"}}}";
        String refs = "{\\\"displayTemplates\\\":[{\\\"templateContent\\\":{\\\"references\\\":[{\\\"index\\\":1,"
                + "\\\"title\\\":\\\"Tower facts\\\"},{\\\"index\\\":2,\\\"title\\\":\\\"Tower history\\\"},"
                + "{\\\"index\\\":3,\\\"title\\\":\\\"Tower at night\\\"}]}}]}";
        String images = "{\\\"images\\\":[{\\\"title\\\":\\\"Tower\\\",\\\"url\\\":\\\"" + img + "\\\"},"
                + "{\\\"title\\\":\\\"River\\\",\\\"url\\\":\\\"" + img2 + "\\\"}]}";
        String answer = "{\"code\":\"1\",\"data\":{\"choice\":{\"message\":{\"contentType\":\"1\","
                + "\"content\":\"The tower at night.\\n\\nIts lights come on at dusk.\\n\\nThey sparkle for five minutes each hour.\",\"hybridContent\":{\"commands\":["
                + "{\"head\":{\"namespace\":\"references\"},\"body\":\"" + refs + "\"}]}}}}}";
        String pictures = "{\"code\":\"1\",\"data\":{\"choice\":{\"message\":{\"hybridContent\":{\"commands\":["
                + "{\"head\":{\"namespace\":\"images\"},\"body\":\"" + images + "\"}],"
                + "\"fileRiskResults\":[{\"url\":\"" + img + "\",\"result\":1},{\"url\":\"" + img2 + "\",\"result\":1}]}}}}}";
        String end = "{\"code\":\"1\",\"data\":{\"isEnd\":true,\"isAnswerEnd\":true}}";
        return new MockResponse().setHeader("Content-Type", "text/event-stream")
                .setBody("data: " + models + "\n\ndata: " + answer + "\n\ndata: " + pictures + "\n\ndata: " + end + "\n\n");
    }

    /** The answer's thumbnails beside its references, once shown. */
    static ViewGroup thumbnails(View decor) {
        View found = decor.findViewById(R.id.thumbnail_view_stub) == null ? find(decor, ThumbnailView.class) : null;
        return found instanceof ViewGroup && ((ViewGroup) found).getChildCount() > 0 ? (ViewGroup) found : null;
    }

    /**
     * The pictured answer: the thumbnails show beside the counted references, one opens the album; the like button
     * marks it liked.
     */
    @Test
    public void thumbnailOpensTheAlbumAndLikeMarksTheAnswer() throws Exception {
        server.answer(QUERY, picturedStream());
        AisoAnswerActivity page = openAnswerPage("the tower at night");
        View decor = page.getWindow().getDecorView();
        assertNotNull(idleUntil(() -> findText(decor, page.getResources().getQuantityString(R.plurals.aiso_find_reference, 3, 3))));
        ViewGroup grid = idleUntil(() -> thumbnails(decor));
        assertNotNull(grid);
        grid.getChildAt(0).performClick();
        Intent album = shadowOf(page).getNextStartedActivity();
        assertEquals(AisoPhotoAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(2, album.getParcelableArrayListExtra("KEY_PHOTO_ALBUM").size());
        assertEquals("http://127.0.0.1:18765/tower.png", ((Image) album.getParcelableArrayListExtra("KEY_PHOTO_ALBUM").get(0)).getUrl());

        // The like button plays its like animation.
        decor.findViewById(R.id.btn_like).performClick();
        assertEquals(View.VISIBLE, decor.findViewById(R.id.btn_like_anim).getVisibility());
    }

    /** The answer page once the end of its answer has saved it (the row the page's later updates wait on). */
    static AisoAnswerActivity saved(AisoAnswerActivity page) {
        assertNotNull(idleUntil(() -> page.getViewModel().getCloudBackupFetcher() != null
                && page.getViewModel().getCloudBackupFetcher().isCompleted() ? page : null));
        return page;
    }

    private static Activity openHistory() {
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AiSoHistoryActivity.class.getName())
                .putExtra("sp_id", "H01");
        return Robolectric.buildActivity(AiSoHistoryActivity.class, open).setup().visible().get();
    }

    /**
     * Each live question's answer is saved at its end: after two questions the AI history lists both; the card's title
     * row shows each one's own question from its search's start, live and reopened from the history.
     */
    @Test
    public void twoLiveQuestionsLeaveTwoHistoryRows() throws Exception {
        server.answer(QUERY, answerStream());
        AisoAnswerActivity page = saved(openAnswerPage("how tall is the tower"));
        assertNotNull(titleRowAsks(page, "how tall is the tower"));
        // The second question is asked in the answer page's box; its answer's lines come 3 s after the search starts.
        server.answer(QUERY, picturedStream().setBodyDelay(3, TimeUnit.SECONDS));
        page.getEditText().setText("when was the tower built");
        page.findViewById(R.id.tv_search).performClick();
        // The card that the new answer fills asks the new question from the search's start, before its answer ends.
        assertNotNull(idleUntil(() -> findText(page.getWindow().getDecorView(), "The tower is 330 m tall.") == null ? page : null));
        assertEquals("when was the tower built", ((TextView) page.findViewById(R.id.tv_ai_query)).getText().toString());
        assertTrue(page.getViewModel().getSearchStage() < 5);
        assertNotNull(titleRowAsks(saved(page), "when was the tower built"));
        Activity history = openHistory();
        for (String question : new String[] {"how tall is the tower", "when was the tower built"}) {
            assertNotNull(titleRowAsks(reopen(history, question), question));
        }
    }

    static final String[] SLOW_PARTS = {"The tower ", "is 330 m ", "tall, ", "was built ", "in 1889 ", "of iron."};

    /** An answer whose six text parts and end come 3 s apart: its end leaves 18 s in, past the client's 15 s call timeout. */
    static MockResponse slowStream() {
        StringBuilder events = new StringBuilder();
        for (String part : SLOW_PARTS) {
            events.append(String.format("%-120s", "data: {\"code\":\"1\",\"data\":{\"choice\":{\"message\":"
                    + "{\"contentType\":\"1\",\"content\":\"" + part + "\"}}}}")).append("\n\n");
        }
        events.append(String.format("%-120s", "data: {\"code\":\"1\",\"data\":{\"isEnd\":true,\"isAnswerEnd\":true}}"))
                .append("\n\n");
        return new MockResponse().setHeader("Content-Type", "text/event-stream")
                .setBody(events.toString()).throttleBody(122, 3, TimeUnit.SECONDS);
    }

    /** The slow answer grows in its card while its parts arrive, then ends whole and is saved to the AI history. */
    @Test
    public void slowAnswerGrowsInItsCardAndIsSaved() throws Exception {
        server.answer(QUERY, slowStream());
        long asked = System.nanoTime();
        AisoAnswerActivity page = openAnswerPage("tell me about the tower");
        // The first words show while the later parts are still on their way (the end leaves 18 s after the ask).
        assertNotNull(idleUntil(() -> {
            TextView answer = page.findViewById(R.id.tv_ai_answer);
            return answer != null && answer.isShown() && answer.getText().toString().startsWith("The tower") ? answer : null;
        }));
        assertTrue(System.nanoTime() - asked < TimeUnit.SECONDS.toNanos(15));
        assertEquals(5, saved(page).getViewModel().getSearchStage());
        assertNotNull(findText(page.getWindow().getDecorView(), String.join("", SLOW_PARTS).trim()));
        View list = openHistory().getWindow().getDecorView();
        assertNotNull(idleUntil(() -> findText(list, "tell me about the tower")));
    }

    /** The answer card's title row once it shows the AI search's name and the question, else null. */
    private static TextView titleRowAsks(Activity page, String question) {
        return idleUntil(() -> {
            TextView title = page.findViewById(R.id.tv_ai_title), query = page.findViewById(R.id.tv_ai_query);
            return query != null && query.isShown() && question.equals(query.getText().toString())
                    && page.getString(R.string.aiso_home_title).equals(title.getText().toString()) ? query : null;
        });
    }

    /** The answer page that a tap on the AI history's row of this question opens. */
    private static AisoAnswerActivity reopen(Activity history, String question) {
        View row = idleUntil(() -> findText(history.getWindow().getDecorView(), question));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        LockSupport.parkNanos(1_000_000_000L); // a tap past the rows' double-tap guard (real time)
        row.performClick();
        return Robolectric.buildActivity(AisoAnswerActivity.class, shadowOf(history).getNextStartedActivity()).setup().visible().get();
    }

    /**
     * A live answer reopened from the AI history page shows its answer, its references counted and its thumbnails, and
     * its fold button folds and unfolds it.
     */
    @Test
    public void liveAnswerReopenedFromTheHistoryShowsItsReferencesAndThumbnailsAndFolds() throws Exception {
        server.answer(QUERY, picturedStream());
        saved(openAnswerPage("the tower at night"));
        View decor = reopen(openHistory(), "the tower at night").getWindow().getDecorView();
        assertNotNull(idleUntil(() -> findText(decor, "They sparkle for five minutes each hour.")));
        assertNotNull(idleUntil(() -> thumbnails(decor)));
        assertNotNull(findText(decor, decor.getResources().getQuantityString(R.plurals.aiso_find_reference, 3, 3)));
        foldsAndUnfolds(decor);
    }

    /** The answer card's fold button folds the answer to its first lines (expand icon); a second tap unfolds it. */
    static void foldsAndUnfolds(View decor) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ImageView fold = decor.findViewById(R.id.ic_ai_expand_or_fold);
        View answer = decor.findViewById(R.id.ll_ai_answer);
        int full = answer.getHeight();
        fold.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(answer.getHeight() > 0 && answer.getHeight() < full);
        assertEquals(R.drawable.ic_aiso_expand, shadowOf(fold.getDrawable()).getCreatedFromResId());
        fold.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(full, answer.getHeight());
        assertEquals(R.drawable.ic_aiso_fold, shadowOf(fold.getDrawable()).getCreatedFromResId());
    }

    /** A markdown image in the streamed answer shows as an image under the answer text. */
    @Test
    public void markdownImageOfTheAnswerShows() throws Exception {
        String img = "http://127.0.0.1:18765/tower.png";
        String answer = "{\"code\":\"1\",\"data\":{\"choice\":{\"message\":{\"contentType\":\"1\","
                + "\"content\":\"The tower is 330 m tall.\\n\\n![Tower](" + img + ")\"}}}}";
        String end = "{\"code\":\"1\",\"data\":{\"isEnd\":true,\"isAnswerEnd\":true}}";
        server.answer(QUERY, new MockResponse().setHeader("Content-Type", "text/event-stream")
                .setBody("data: " + answer + "\n\ndata: " + end + "\n\n"));
        AisoAnswerActivity page = openAnswerPage("how tall is the tower");
        View decor = page.getWindow().getDecorView();
        assertNotNull(idleUntil(() -> findText(decor, "The tower is 330 m tall.")));
        MarkdownImageLayout image = (MarkdownImageLayout) idleUntil(() -> find(decor.findViewById(R.id.fl_images), MarkdownImageLayout.class));
        assertEquals(img, image.getUrl());
    }

    /** The answer's copy button puts the streamed answer on the clipboard. */
    @Test
    public void copyButtonPutsTheAnswerOnTheClipboard() throws Exception {
        server.answer(QUERY, answerStream());
        AisoAnswerActivity page = openAnswerPage("how tall is the tower");
        View decor = page.getWindow().getDecorView();
        assertNotNull(idleUntil(() -> findText(decor, "The tower is 330 m tall.")));
        decor.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("The tower is 330 m tall.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
