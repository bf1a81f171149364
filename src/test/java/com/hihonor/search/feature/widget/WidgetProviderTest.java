package com.hihonor.search.feature.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The launcher places the search widget: the provider fills it (an empty input line, a search button) and remembers
 * the id; a tap on the widget opens the search home page marked as coming from the widget.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

    @Test
    public void placedWidgetOpensHomeOnTap() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout);
        shadowOf(Looper.getMainLooper()).idle();
        View widget = widgets.getViewFor(id);

        assertEquals("", ((TextView) widget.findViewById(R.id.tv_input)).getText().toString());
        assertEquals("~" + id + "~", app.getSharedPreferences("setting_save_file", Context.MODE_PRIVATE).getString("WIDGET_IDS", ""));

        widget.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("widget", started.getStringExtra("from"));
        assertEquals("click_search_widget", started.getStringExtra("click_widget"));
    }
}
