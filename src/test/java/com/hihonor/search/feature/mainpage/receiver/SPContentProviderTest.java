/*
 * Registers the search provider and the gesture provider under their authorities and calls them
 * through the application's ContentResolver in one sequence. The sequence is the gesture probe, a
 * move, an end, the tag query and /finish. No search page is up during the move. An EmptyActivity
 * is built just before /finish so there is a page for it to close.
 */
package com.hihonor.search.feature.mainpage.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.hihonor.search.aidlservice.GlobalSearchGestureProvider;
import com.hihonor.search.feature.mainpage.presentation.page.EmptyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's pull-down gesture through the two providers: the gesture provider answers its probe, the search
 * provider answers a move (not ready while no search page is up), takes the gesture's end, hands the launcher no
 * pending tag, and closes the app's pages on /finish.
 */
@RunWith(RobolectricTestRunner.class)
public class SPContentProviderTest {

    private static final String SP = "com.hihonor.search.feature.mainpage.receiver.SPContentProvider";
    private static final String GESTURE = "com.hihonor.search.aidlservice.GlobalSearchGestureProvider";

    @Test
    public void launcherGestureCallsAndQueries() {
        Robolectric.setupContentProvider(SPContentProvider.class, SP);
        Robolectric.setupContentProvider(GlobalSearchGestureProvider.class, GESTURE);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        // The v=1 query on /state is the probe; its cursor's first row must carry a CODE column of
        // 0.
        try (Cursor probe = resolver.query(Uri.parse("content://" + GESTURE + "/state?v=1"), null, null, null, null)) {
            assertTrue(probe.moveToFirst());
            assertEquals(0, probe.getInt(probe.getColumnIndexOrThrow("CODE")));
        }

        Bundle move = new Bundle();
        move.putString("session", "s1");
        move.putLong("time", 100L);
        move.putInt("distance", 120);
        Bundle reply = resolver.call(Uri.parse("content://" + SP), "move", null, move);
        // The default of true means the assertion passes only if the reply explicitly holds
        // searchReady as false.
        assertFalse(reply.getBoolean("searchReady", true));

        Bundle end = new Bundle();
        end.putString("session", "s1");
        end.putInt("type", 1);
        end.putLong("time", 200L);
        // The end call returns no bundle at all.
        assertNull(resolver.call(Uri.parse("content://" + SP), "end", null, end));

        // /get_all returns a null cursor, which is how no pending tag shows up.
        assertNull(resolver.query(Uri.parse("content://" + SP + "/get_all"), null, null, null, null));

        Activity page = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        assertNull(resolver.query(Uri.parse("content://" + SP + "/finish"), null, null, null, null));
        // Idling lets any work that /finish posted to the main thread run before the page's
        // finishing state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
