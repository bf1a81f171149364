/*
 * Resolves the app's launcher entry through the package manager and then drives the two screens in
 * order. It runs the splash until it starts the home page, then runs the home page from that very
 * intent and checks its search box and button.
 */
package com.hihonor.search.presentation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The launcher icon starts the splash screen; once its window has focus it opens the home page, which shows the
 * search box with its search button.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherIconOpensHomeWithSearchBox() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Resolution goes through the manifest, so this checks which activity the launcher icon
        // really starts.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);

        // The splash navigates only after its window gains focus, so setup alone would start
        // nothing.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch.setClassName(context, launcher.activityInfo.name))
                .setup().windowFocusChanged(true).get();
        // This is the intent the splash started, with whatever extras it set.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Reusing the splash's intent gives the home page exactly what the splash sent.
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().windowFocusChanged(true).get();
        // Idling one second of looper time lets posted and delayed view work run before visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditText input = home.findViewById(R.id.et_search_input);
        assertNotNull(input);
        // isShown is true only when the view and all its ancestors are visible and attached to the
        // window.
        assertTrue(input.isShown());
        TextView button = home.findViewById(R.id.tv_search);
        assertEquals(View.VISIBLE, button.getVisibility());
        // The label is compared against the app's string resource, so it holds under any locale.
        assertEquals(context.getString(R.string.feature_search_text), button.getText().toString());
    }
}
