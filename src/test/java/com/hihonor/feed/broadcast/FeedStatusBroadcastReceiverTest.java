package com.hihonor.feed.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.hihonor.feed.advertisement.AdTrackerHelper;
import com.hihonor.feed.data.database.HiFeedDatabase;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;
import com.hihonor.servicecore.utils.ProcessUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.HiFeedClientHelper;

/**
 * A status-bar click broadcast reaches the feed's receiver, which the feed SDK registers when the home page sets it
 * up, and the receiver posts the confirmation that the feed lists observe to scroll back to the top.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedStatusBroadcastReceiverTest {

    @Test
    public void statusBarClickPostsTheScrollToTopEvent() {
        Application app = RuntimeEnvironment.getApplication();
        HiFeedClientHelper.initSdk(app);
        List<String> events = new ArrayList<>();
        LiveEventBus.get("STATUS_BAR_CLICK_EVENT", String.class).observeForever(events::add);

        app.sendBroadcast(new Intent("some.other.ACTION"), FeedStatusBroadcastReceiver.CLICK_STATUS_BAR_PERMISSION);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());

        // the status bar holds the permission the receiver is registered with
        app.sendBroadcast(new Intent(FeedStatusBroadcastReceiver.Companion.getCLICK_STATUS_BAR_ACTION()),
                FeedStatusBroadcastReceiver.CLICK_STATUS_BAR_PERMISSION);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals("STATUS_BAR_CLICK_EVENT_CONFIRM", events.get(0));
    }

    /** Reporting the last unreported ads clears this process's stored rows and keeps those another process stored. */
    @Test
    public void lastAdReportKeepsAnotherProcessesRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SupportSQLiteDatabase db = HiFeedDatabase.Companion.getDatabase().getOpenHelper().getWritableDatabase();
        String process = ProcessUtils.INSTANCE.getCurrentProcessName(app);
        db.execSQL("INSERT INTO ad_info (itemName, reportState, progressName) VALUES ('own', '0', ?)", new Object[] {process});
        db.execSQL("INSERT INTO ad_info (itemName, reportState, progressName) VALUES ('other', '1', ?)",
                new Object[] {process + ":other"});
        AdTrackerHelper.INSTANCE.exposeLastNotExportData();
        ResultTagTapTest.waitUntil("own rows deleted", () -> count(db, "own") == 0);
        assertEquals(1, count(db, "other"));
    }

    private static int count(SupportSQLiteDatabase db, String itemName) {
        try (Cursor c = db.query("SELECT count(*) FROM ad_info WHERE itemName = ?", new Object[] {itemName})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
