package com.hihonor.search.feature.web.presentation.page.dldmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import unnamed.CacheUtils;
import unnamed.DbHelperHolder;
import unnamed.DownloadInfo2;

/**
 * Downloads finished in an earlier run (the engine's records in filedownload.db, with their files) are listed when
 * the download manager opens; deleting one in edit mode removes its row, its record and its file. One case: the
 * download engine is a process-wide singleton that restores its records once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class DldManagerSavedDownloadsTest {

    private static <T> T onDbThread(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** A download an earlier run finished: its file and the record the engine saved for it (DownloadTask's save). */
    private static File finishedDownload(String taskId, String name, long secondsAgo) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("QuickFind");
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        DownloadInfo2 info = new DownloadInfo2();
        info.userID = "users";
        info.taskID = taskId;
        info.url = "http://127.0.0.1:18765/" + name;
        info.filePath = dir.getPath() + "/";
        info.fileName = name;
        info.fileSize = 3;
        info.downloadSize = 3;
        info.createTime = info.completeTime = System.currentTimeMillis() - secondsAgo * 1000;
        onDbThread(() -> {
            DbHelperHolder.instance.database.downloadDao().save(info);
            return null;
        });
        return file;
    }

    private static void waitForRows(RecyclerView list, int rows) throws Exception {
        for (int i = 0; i < 600 && list.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String fileName(View row) {
        return ((TextView) row.findViewById(R.id.tvFileName)).getText().toString();
    }

    @Test
    public void earlierDownloadsAreListedAndADeletedOneIsGoneWithItsFile() throws Exception {
        File first = finishedDownload("t1", "first.txt", 20);
        File second = finishedDownload("t2", "second.txt", 10);
        Activity browser = Robolectric.buildActivity(Activity.class).setup().get();
        CacheUtils.startDldManager(browser, null);
        Intent next = shadowOf(browser).getNextStartedActivity();
        DldManagerActivity activity = Robolectric.buildActivity(DldManagerActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.dldListView);
        waitForRows(list, 3);

        // the finished header and both files, newest first
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("second.txt", fileName(list.getChildAt(1)));
        assertEquals("first.txt", fileName(list.getChildAt(2)));

        shadowOf(activity).clickMenuItem(R.id.menu_edit);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(2).findViewById(R.id.checkbox).performClick();
        // the bottom bar's delete item, then the confirmation
        activity.onItemClick(R.id.menu_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForRows(list, 2);
        // the engine drops the record on its database thread
        ResultTagTapTest.waitUntil("record dropped", () -> {
            try {
                return onDbThread(() -> DbHelperHolder.instance.database.downloadDao().queryAll()).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("second.txt", fileName(list.getChildAt(1)));
        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(1, onDbThread(() -> DbHelperHolder.instance.database.downloadDao().queryAll()).size());
    }
}
