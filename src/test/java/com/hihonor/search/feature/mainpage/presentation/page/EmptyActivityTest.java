/*
 * Builds EmptyActivity through setup, checks that its system UI flags hide the navigation bar and
 * go full screen, then advances the main looper to bracket the close: not finishing at 700 ms,
 * finishing at 900 ms.
 */
package com.hihonor.search.feature.mainpage.presentation.page;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The blank full-screen page hides both system bars and closes itself after 800 ms on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyActivityTest {

    @Test
    public void blankPageClosesAfterItsDelay() {
        Activity page = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        int flags = page.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0 && (flags & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

        // Idling the main looper advances Robolectric's clock and runs the tasks due by then; 700
        // ms is still short of the 800 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertFalse(page.isFinishing());
        // Another 200 ms brings the total to 900 ms, past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(page.isFinishing());
    }
}
