package com.hihonor.search.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The system's search settings ask the app for its user-experience improvement plan switch (?type=1): open until the
 * user turns it off in the settings, then closed; an unknown type gets the error row.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchContentProviderTest {

    private static final String AUTHORITY = "com.hihonor.search.provider.GlobalSearchContentProvider";

    private static Object[] row(Application app, String type) {
        try (Cursor cursor = app.getContentResolver().query(Uri.parse("content://" + AUTHORITY + "/switch?type=" + type),
                null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return new Object[] {cursor.getInt(0), cursor.getString(1), cursor.isNull(2) ? null : cursor.getInt(2)};
        }
    }

    @Test
    public void improvementPlanSwitchQuery() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(GlobalSearchContentProvider.class, AUTHORITY);

        Object[] open = row(app, "1");
        assertEquals(0, open[0]);
        assertEquals(1, open[2]);

        // what the AI search settings page stores when the user turns the plan off
        app.getSharedPreferences("setting_save_file", Context.MODE_PRIVATE).edit().putBoolean("improvementplan", false).commit();
        assertEquals(0, row(app, "1")[2]);

        Object[] invalid = row(app, "7");
        assertEquals(-100, invalid[0]);
        assertEquals("invalid parameter", invalid[1]);
    }
}
