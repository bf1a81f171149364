package com.hihonor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity;
import com.hihonor.search.filedld.entity.Success;
import com.hihonor.uikit.hnsnackbar.widget.HnSnackBar;
import com.hihonor.uikit.hnsnackbar.widget.HnSnackBarContentLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.ActivityHandler;
import unnamed.PrefsHolder;

/**
 * A download that finishes while a page of the app is in front reaches the application (which collects the
 * downloader's states from 3 s after its start): it records the file among the recent downloads and makes the
 * shared snack bar with the success message, whose action opens the download manager.
 */
@RunWith(RobolectricTestRunner.class)
public class HnSearchApplicationDownloadTest {

    @Test
    public void finishedDownloadOffersTheDownloadManager() throws Exception {
        Activity browser = Robolectric.buildActivity(Activity.class).setup().get();
        // until the application's collector (started 3 s after its start, off the main thread) listens
        for (int i = 0; i < 600 && ActivityHandler.INSTANCE.helper.getStateEvents$hnsearch().isEmpty(); i++) {
            Thread.sleep(50);
        }
        // the downloader reports the finished task as its state mapper does
        ActivityHandler.INSTANCE.helper.dispatchState$hnsearch("t1", "https://files.test/a.pdf",
                new Success("t1", "/sdcard/Download/a.pdf", false));
        HnSearchApplication app = (HnSearchApplication) browser.getApplication();
        // the state is handled off the main thread: wait (at most 10 s) until the snack bar is made
        for (int i = 0; i < 200 && app.snackBar == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        assertTrue(PrefsHolder.INSTANCE.getRecentDownloadFileInfo().contains("a.pdf"));
        HnSnackBar snackBar = app.snackBar;
        HnSnackBarContentLayout content = (HnSnackBarContentLayout) ((ViewGroup) snackBar.getView()).getChildAt(0);
        assertEquals(browser.getString(R.string.dld_manager_success), content.getMessageView().getText().toString());
        content.getFirstActionView().performClick();
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(DldManagerActivity.class.getName(), next.getComponent().getClassName());
    }
}
