/*
 * Robolectric tests of the AI answer card's head and body, each fed by a local server that streams
 * server-sent events for the answer query. answer() turns JSON messages from text() and video()
 * into the stream and always closes it with END. Each test opens the answer page through
 * AisoAnswerStreamTest's helpers and polls with idleUntil until the streamed text shows, because
 * the stream arrives off the main thread. Only then does it tap the title, fold, search, or
 * download controls, or draw the screen. Gallery answers MediaStore calls, but only in the save
 * test, which registers it.
 */
package com.hihonor.search.feature.aiso;

import static com.hihonor.search.feature.aiso.AisoAnswerStreamTest.findText;
import static com.hihonor.search.feature.aiso.AisoAnswerStreamTest.idleUntil;
import static com.hihonor.search.feature.aiso.AisoAnswerStreamTest.openAnswerPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.StreamTextView;
import com.hihonor.search.feature.aiso.view.markdown.video.MarkdownVideoLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

/**
 * The answer card's head on a phone sold in China, answered by a local AI server: the AI title opens the model
 * picker with the stream's models, save as picture writes the answer's picture to the gallery, and the answer's
 * videos that pass the risk check sit in the room their lines make in the answer text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = AisoResultFragmentTest.ChinaPhone.class)
public class AisoAnswerHeadTest {
    /**
     * Tests register per-path responses on this rule; answer() always registers under the query
     * path.
     */
    @Rule
    public final LocalServer server = new LocalServer();

    /**
     * The end message that answer() appends after every stream, so each answer finishes and the
     * page can reach its end stage and save.
     */
    private static final String END = "{\"code\":\"1\",\"data\":{\"isEnd\":true,\"isAnswerEnd\":true}}";

    /**
     * Wraps each message as one event of the form "data: <json>" plus a blank line, then adds END.
     * For example, answer(text("A")) produces two events: the text message, then the end message.
     */
    private void answer(String... messages) {
        StringBuilder body = new StringBuilder();
        for (String message : messages) {
            body.append("data: ").append(message).append("\n\n");
        }
        server.answer(AisoAnswerStreamTest.QUERY, new MockResponse().setHeader("Content-Type", "text/event-stream")
                .setBody(body.append("data: ").append(END).append("\n\n").toString()));
    }

    /**
     * The content is pasted into the JSON unescaped, so callers pass JSON-escaped text. The Java
     * literal "\\n" becomes the JSON escape \n, which is a newline in the answer.
     */
    private static String text(String content) {
        return "{\"code\":\"1\",\"data\":{\"choice\":{\"message\":{\"contentType\":\"1\",\"content\":\"" + content + "\"}}}}";
    }

    @Test
    public void aiTitleOpensTheModelPicker() throws Exception {
        // The first message names the current model and lists two models, and their llmName values
        // are what the picker must show.
        answer("{\"code\":\"1\",\"data\":{\"powerBy\":{\"currentLlmCode\":\"NAMISO\",\"llms\":["
                + "{\"llmCode\":\"NAMISO\",\"llmName\":\"Nami search\"},{\"llmCode\":\"DEEPSEEK\",\"llmName\":\"DeepSeek R1\"}]}}}",
                text("The tower is 330 m tall."));
        AisoAnswerActivity page = openAnswerPage("how tall is the tower");
        View decor = page.getWindow().getDecorView();
        // Waiting for the answer text makes sure the stream has been handled before the title is
        // tapped.
        assertNotNull(idleUntil(() -> findText(decor, "The tower is 330 m tall.")));
        decor.findViewById(R.id.tv_ai_title).performClick();
        // The picker lists the answer's models.
        AlertDialog picker = idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        assertNotNull(picker);
        View list = picker.getWindow().getDecorView();
        // The first name is polled because the list may fill after the dialog shows; once it is
        // found, the second is checked directly.
        assertNotNull(idleUntil(() -> findText(list, "DeepSeek R1")));
        assertNotNull(findText(list, "Nami search"));
    }

    /** A finished answer of a model that takes follow-up questions stays on its card, and its fold button folds it. */
    @Test
    public void finishedAnswerStaysAndItsFoldButtonFoldsIt() throws Exception {
        // Three paragraphs make the card tall enough that folding it visibly lowers its height.
        answer("{\"code\":\"1\",\"data\":{\"powerBy\":{\"currentLlmCode\":\"NAMISO\",\"supportThenAsk\":true}}}",
                text("The tower is 330 m tall.\\n\\nIt opened in 1889.\\n\\nIt is painted every seven years."));
        // saved() waits until the end of the answer has saved it, so the fold check runs on the
        // finished card.
        View decor = AisoAnswerStreamTest.saved(openAnswerPage("how tall is the tower")).getWindow().getDecorView();
        assertNotNull(idleUntil(() -> findText(decor, "It is painted every seven years.")));
        AisoAnswerStreamTest.foldsAndUnfolds(decor);
    }

    /** A follow-up question's answer whose mind map comes after its end keeps its card, with the mind map's card under it. */
    @Test
    public void followUpAnswerWithAMindMapKeepsItsCard() throws Exception {
        // The JSON is left open so each stream can close it with "}}}", and the follow-up first
        // adds the supportMindMapping flag.
        String thenAsk = "{\"code\":\"1\",\"data\":{\"powerBy\":{\"currentLlmCode\":\"NAMISO\",\"supportThenAsk\":true";
        answer(thenAsk + "}}}", text("The tower is 330 m tall."));
        AisoAnswerActivity page = AisoAnswerStreamTest.saved(openAnswerPage("how tall is the tower"));
        View decor = page.getWindow().getDecorView();
        assertNotNull(idleUntil(() -> findText(decor, "The tower is 330 m tall.")));
        // The follow-up's stream offers a mind map, which the app asks for (session, result id) when the answer ends.
        server.answer(AisoAnswerStreamTest.QUERY + "\nwhen was the tower built", new MockResponse()
                .setHeader("Content-Type", "text/event-stream").setBody("data: " + thenAsk + ",\"supportMindMapping\":true}}}\n\n"
                        + "data: {\"code\":\"1\",\"data\":{\"session\":{\"sessionId\":\"s-1\"},\"choice\":{\"message\":{\"contentType\":\"1\","
                        + "\"content\":\"It opened in 1889.\",\"hybridContent\":{\"commands\":[{\"head\":{\"namespace\":\"references\"},"
                        + "\"body\":\"{\\\"displayTemplates\\\":[{\\\"templateContent\\\":{\\\"resultId\\\":\\\"r-2\\\"}}]}\"}]}}}}}"
                        + "\n\ndata: " + END + "\n\n"));
        // The mind-map reply carries markdown text that is escaped twice: "# The tower" followed
        // by a bullet "Opened in 1889".
        server.answer("/honoraisearch-app/v1/aiSearch/mindMapping", "{\"code\":\"1\",\"data\":{\"message\":{\"hybridContent\":"
                + "{\"commands\":[{\"body\":\"{\\\"text\\\":\\\"# The tower\\\\n- Opened in 1889\\\"}\"}]}}}}");
        page.getEditText().setText("when was the tower built");
        page.findViewById(R.id.tv_search).performClick();
        // findText matches case-sensitively with contains, so "Opened in 1889" matches only the
        // mind map's bullet and not the answer's "It opened in 1889.".
        assertNotNull(idleUntil(() -> findText(decor, "Opened in 1889")));
        assertNotNull(findText(decor, "It opened in 1889."));
    }

    /** A deep-think model's answer: its think text (the "think" command's messages) shows in the think area. */
    @Test
    public void deepThinkAnswerShowsItsThinkText() throws Exception {
        // llmType DEEP_THINK marks a deep-think model. The second message carries a "think"
        // command with an empty body, and its content is the think text.
        answer("{\"code\":\"1\",\"data\":{\"powerBy\":{\"currentLlmCode\":\"DEEPSEEK\",\"llmType\":\"DEEP_THINK\"}}}",
                "{\"code\":\"1\",\"data\":{\"choice\":{\"message\":{\"contentType\":\"1\",\"content\":\"Height asked.\","
                        + "\"hybridContent\":{\"commands\":[{\"head\":{\"namespace\":\"think\"},\"body\":\"{}\"}]}}}}}",
                text("The tower is 330 m tall."));
        AisoAnswerActivity page = openAnswerPage("how tall is the tower");
        View decor = page.getWindow().getDecorView();
        assertNotNull(idleUntil(() -> findText(decor, "The tower is 330 m tall.")));
        // The search starts at fl_ai_think, so the think text must be shown inside that area, not
        // just somewhere on the page.
        assertNotNull(idleUntil(() -> findText(decor.findViewById(R.id.fl_ai_think), "Height asked.")));
    }

    /** The device's gallery: the media provider's image rows and their files, as MediaStore keeps them. */
    public static class Gallery extends ContentProvider {
        /**
         * Rows in insert order; a row's id is its index plus one. delete never removes anything,
         * so ids stay fixed for the whole test.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The values are copied so that later changes by the caller do not alter the stored
            // row. The returned id equals the new row count, so the first insert gets id 1.
            rows.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Maps the id back to its index (id 1 to index 0) and merges the values, for example
            // clearing IS_PENDING. It reports one row whatever the selection is, and an unknown id
            // throws IndexOutOfBoundsException.
            rows.get((int) ContentUris.parseId(uri) - 1).putAll(values);
            return 1;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // MODE_CREATE is added so that the first write for an id creates its gallery file
                // in the cache directory.
                return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)),
                        ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
            } catch (java.io.FileNotFoundException e) {
                // Rethrown unchecked, because this override declares no checked exception.
                throw new IllegalStateException(e);
            }
        }

        private File file(long id) {
            return new File(getContext().getCacheDir(), "gallery-" + id);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The column order is what the test reads by index: 2 is IS_PENDING, 3 is SIZE, 4 is
            // DISPLAY_NAME and 5 is RELATIVE_PATH. Projection, selection and sort are ignored, and
            // every row is returned.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.IS_PENDING, MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH});
            for (int i = 0; i < rows.size(); i++) {
                ContentValues row = rows.get(i);
                // SIZE comes from the file's length, so it stays 0 until bytes are written,
                // including when the file does not exist yet.
                cursor.addRow(new Object[] {i + 1, row.getAsString(MediaStore.Images.Media.MIME_TYPE),
                        row.getAsInteger(MediaStore.Images.Media.IS_PENDING), file(i + 1).length(),
                        row.getAsString(MediaStore.Images.Media.DISPLAY_NAME), row.getAsString(MediaStore.Images.Media.RELATIVE_PATH)});
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Deletes nothing and reports zero rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is given for any URI.
            return null;
        }
    }

    @Test
    public void saveAsPictureWritesTheAnswerToTheGallery() throws Exception {
        // Registering under MediaStore's authority sends the page's resolver calls for image URIs
        // to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        answer(text("The tower is 330 m tall."));
        AisoAnswerActivity page = openAnswerPage("how tall is the tower");
        View decor = page.getWindow().getDecorView();
        assertNotNull(idleUntil(() -> findText(decor, "The tower is 330 m tall.")));
        Uri images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        // Cancelling the dialog saves nothing (waited past the button's repeat-click guard).
        askToSave(decor).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try (Cursor cursor = page.getContentResolver().query(images, null, null, null, null)) {
            // Zero rows proves that cancelling inserted nothing.
            assertEquals(0, cursor.getCount());
        }
        askToSave(decor).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The gallery holds the answer's picture, published (no longer pending) with its bytes written, named and
        // filed by FloorShotSave.
        Long size = idleUntil(() -> {
            // Returns the first row's size only once it is no longer pending. Returning null keeps
            // idleUntil polling for up to 30 s.
            try (Cursor cursor = page.getContentResolver().query(images, null, null, null, null)) {
                return cursor.moveToFirst() && cursor.getInt(2) == 0 ? cursor.getLong(3) : null;
            }
        });
        assertNotNull(size);
        // A positive size proves bytes reached the file gallery-1, not just that a row was
        // inserted.
        assertTrue(size > 0);
        try (Cursor cursor = page.getContentResolver().query(images, null, null, null, null)) {
            // Column 4 is DISPLAY_NAME and column 5 is RELATIVE_PATH, both checked only by prefix.
            assertTrue(cursor.moveToFirst() && cursor.getString(4).startsWith("AISO_"));
            assertTrue(cursor.getString(5).startsWith("Pictures/"));
        }
    }

    /**
     * Taps download and waits for a showing AlertDialog, failing the test if none appears. Both
     * the cancel path and the confirm path use it.
     */
    private static AlertDialog askToSave(View decor) {
        decor.findViewById(R.id.btn_download).performClick();
        AlertDialog ask = idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        assertNotNull(ask);
        return ask;
    }

    /**
     * Builds an images-free message: a data_template command holding a videoScroll component with
     * one item, whose src is the local server. fileRiskResults ties the component id (bizId) to a
     * risk result, where 1 passes and 0 fails here. The body is a JSON string inside JSON, hence
     * the triple-escaped quotes.
     */
    private static String video(String id, String vid, int risk) {
        String body = "{\\\"displayTemplates\\\":[{\\\"templateContent\\\":{\\\"component\\\":{\\\"name\\\":\\\"videoScroll\\\","
                + "\\\"id\\\":\\\"" + id + "\\\",\\\"data\\\":{\\\"items\\\":[{\\\"vid\\\":\\\"" + vid + "\\\",\\\"src\\\":"
                + "\\\"http://127.0.0.1:" + LocalServer.PORT + "/" + vid + ".mp4\\\"}]}}}}]}";
        return "{\"code\":\"1\",\"data\":{\"choice\":{\"message\":{\"hybridContent\":{\"commands\":[{\"head\":"
                + "{\"namespace\":\"data_template\"},\"body\":\"" + body + "\"}],\"fileRiskResults\":[{\"bizId\":\"" + id
                + "\",\"result\":" + risk + "}]}}}}}";
    }

    /**
     * An answer with three videos, each after its text, the first and last passing the risk check and the middle one
     * failing: the two show, each in the room its line makes below its own text and above the next text, and the failed
     * one stays hidden.
     */
    @Test
    public void passedVideosSitBelowTheirTextAndTheFailedOneStaysHidden() throws Exception {
        // v1 and v3 pass the risk check (1) and v2 fails (0). Each video follows its own text and
        // precedes the next one.
        answer(text("The tower at night."), video("vs-1", "v1", 1), text("The river by day."), video("vs-2", "v2", 0),
                text("The bridge at dawn."), video("vs-3", "v3", 1), text("The walk ends."));
        // The finished answer's card (drawn again when the answer ends).
        View decor = AisoAnswerStreamTest.saved(openAnswerPage("the tower at night")).getWindow().getDecorView();
        assertNotNull(idleUntil(() -> findText(decor, "The walk ends.")));
        // The screen shows frames of the answer (Robolectric draws none by itself): the answer text finds the videos'
        // lines as it draws, and the blocks take their sizes.
        MarkdownVideoLayout[] videos = idleUntil(() -> {
            // Drawing a frame on each poll lets the answer text find the video lines and the
            // blocks lay out.
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            StreamTextView answer = decor.findViewById(R.id.tv_ai_answer);
            ViewGroup blocks = decor.findViewById(R.id.fl_images);
            MarkdownVideoLayout[] found = new MarkdownVideoLayout[3];
            for (int i = 0; i < blocks.getChildCount(); i++) {
                if (blocks.getChildAt(i) instanceof MarkdownVideoLayout) {
                    MarkdownVideoLayout block = (MarkdownVideoLayout) blocks.getChildAt(i);
                    // The vid indexes the slot: "v2" becomes "2" and then slot 1, so found[0..2]
                    // follow v1 to v3.
                    found[Integer.parseInt(block.getSpan().videoItem.getVid().substring(1)) - 1] = block;
                }
            }
            // The condition keeps polling until v2's and v3's blocks exist, v3 has a height, and
            // the answer text reaches below v3's bottom.
            return found[1] != null && found[2] != null && found[2].getHeight() > 0
                    && answer.getHeight() > found[2].getBottom() ? found : null;
        });
        assertNotNull(videos);
        StreamTextView answer = decor.findViewById(R.id.tv_ai_answer);
        ViewGroup blocks = decor.findViewById(R.id.fl_images);
        // The failed video's block exists but is GONE.
        assertEquals(View.GONE, videos[1].getVisibility());
        String shown = answer.getLayout().getText().toString();
        String[] texts = {"The tower at night.", "The river by day.", "The bridge at dawn.", "The walk ends."};
        // i takes the values 0 and 2, the passing videos; texts[i + 1] is the text after each of
        // them.
        for (int i = 0; i < 3; i += 2) {
            assertEquals(View.VISIBLE, videos[i].getVisibility());
            // Block positions are shifted by the container's top so they compare with the answer's
            // top plus a line offset.
            int top = blocks.getTop() + videos[i].getTop(), bottom = blocks.getTop() + videos[i].getBottom();
            // Below the line of its own text, above the line of the next text.
            assertTrue(top >= answer.getTop() + lineBottom(answer, shown.indexOf(texts[i])));
            assertTrue(bottom <= answer.getTop() + lineTop(answer, shown.indexOf(texts[i + 1])));
        }
    }

    /**
     * The y of the top of the line holding the offset, within the text view including its top
     * padding.
     */
    private static int lineTop(StreamTextView answer, int offset) {
        return answer.getTotalPaddingTop() + answer.getLayout().getLineTop(answer.getLayout().getLineForOffset(offset));
    }

    /**
     * The same as lineTop, but for the bottom edge of that line.
     */
    private static int lineBottom(StreamTextView answer, int offset) {
        return answer.getTotalPaddingTop() + answer.getLayout().getLineBottom(answer.getLayout().getLineForOffset(offset));
    }
}
