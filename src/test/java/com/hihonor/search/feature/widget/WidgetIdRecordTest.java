/*
 * Sends real update and delete broadcasts to WidgetProvider and reads back the id record it keeps
 * in shared preferences. After each broadcast it checks that the record grows by the updated ids
 * and then loses only the deleted one.
 */
package com.hihonor.search.feature.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The widget provider's record of placed widgets ("~id~" per id): an update adds each id, a delete removes exactly
 * that id, so removing widget 12 leaves widget 123.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetIdRecordTest {

    private static String record(Application app) {
        // The file name and key must match what the provider writes. The "" default makes a
        // missing key compare as an empty record.
        return app.getSharedPreferences("setting_save_file", Context.MODE_PRIVATE).getString("WIDGET_IDS", "");
    }

    @Test
    public void updateAndDeleteKeepTheRecord() {
        Application app = RuntimeEnvironment.getApplication();
        // the launcher binds two widget ids to the provider
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Robolectric's widget manager refuses binds unless this is allowed, so without it neither
        // id would belong to the provider.
        shadowOf(widgets).setAllowedToBindAppWidgets(true);
        widgets.bindAppWidgetIdIfAllowed(12, new ComponentName(app, WidgetProvider.class));
        // Ids 12 and 123 share leading digits, so the delete below shows that the "~" delimiters
        // keep one id from matching inside the other.
        widgets.bindAppWidgetIdIfAllowed(123, new ComponentName(app, WidgetProvider.class));

        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, WidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {12, 123}));
        // Broadcasts reach the receiver through the main looper, so the record is unchanged until
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Each id is wrapped in tildes and appended in array order: 12 gives "~12~", then 123
        // gives "~123~", so the record is "~12~~123~".
        assertEquals("~12~~123~", record(app));

        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(app, WidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 12));
        // Idle again so the delete receiver has run before the record is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the "~12~" entry from "~12~~123~" leaves "~123~".
        assertEquals("~123~", record(app));
    }
}
