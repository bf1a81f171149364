/*
 * Stores three transfer records through the cross-device database, each with a real file, then
 * opens the download manager. Each store call blocks until its insert finishes, so all three rows
 * exist before the activity starts. The test then polls until the adapter holds 5 items: the
 * in-progress header, one downloading row, the finished header and two finished rows. Finally it
 * checks the header text and the order of the rows.
 */
package com.hihonor.search.feature.aiso.dldmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb;
import com.hihonor.obs.cos.data.model.DownloadInfo;
import com.hihonor.search.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The AI download manager lists the downloads the cross-device transfer stored (AiAiCrossDeviceDb's records, their
 * files still there): one still downloading under the in-progress header (its count in the title), then the finished
 * ones, newest first under the finished header.
 */
@RunWith(RobolectricTestRunner.class)
public class AiSoDldManagerRecordsTest {

    /** A transfer as the download queue records it (AiAiCrossDeviceDb.insertDownInfo), with its file. */
    private static void store(String taskId, String name, long secondsAgo, int downState) throws Exception {
        // Each record points at a real file in the app's external Download folder; three bytes are
        // enough.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        // Example: secondsAgo 20 gives a time 20000 ms before now. So notes (20 s) is older than
        // photo (10 s), and video (5 s) is the newest.
        long time = System.currentTimeMillis() - secondsAgo * 1000;
        // The same time fills both time fields. downState is the only value the test varies: 2 for
        // the two rows expected under the finished header, 0 for the one expected under the
        // in-progress header.
        DownloadInfo info = new DownloadInfo(0, "user", taskId, name, "txt", null, null, null, null, file.getPath(),
                file.getPath(), null, time, time, 3, downState, "device", "phone", "Phone", null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // The lambda passes runBlocking's continuation to the suspend insert, so the call returns
        // only after the record is written.
        BuildersKt.<Long>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AiAiCrossDeviceDb.INSTANCE.insertDownInfo(info, c));
    }

    @Test
    public void storedTransfersAreListed() throws Exception {
        store("a1", "notes.txt", 20, 2);
        store("a2", "photo.txt", 10, 2);
        store("a3", "video.txt", 5, 0);
        // A plain Activity gives the intent a starting context, as the results page does.
        Activity results = Robolectric.buildActivity(Activity.class).setup().get();
        // the intent ResultDispatchCallback starts for the menu's model 4
        Intent intent = new Intent(results, AiSoDldManagerActivity.class);
        AiSoDldManagerActivity activity = Robolectric.buildActivity(AiSoDldManagerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.dldListView);
        // The list loads off the main thread. Each round sleeps 50 ms and advances the looper 200
        // ms, and the loop stops once 5 items arrive or after 600 rounds.
        for (int i = 0; i < 600 && list.getAdapter().getItemCount() < 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // A last idle lets the RecyclerView lay out its children, so getChildAt reads bound rows.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, list.getAdapter().getItemCount());
        // The in-progress header shows the count 1 for the single record with downState 0.
        assertEquals(activity.getString(R.string.dld_manager_downloading, 1),
                ((TextView) list.getChildAt(0).findViewById(R.id.tvHeader)).getText().toString());
        assertEquals("video.txt", ((TextView) list.getChildAt(1).findViewById(R.id.tv_file_name)).getText().toString());
        // Index 2 is the finished header, so the finished rows start at 3. photo (10 s ago) comes
        // before notes (20 s ago): newest first.
        assertEquals("photo.txt", ((TextView) list.getChildAt(3).findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals("notes.txt", ((TextView) list.getChildAt(4).findViewById(R.id.tv_file_name)).getText().toString());
    }
}
