package com.hihonor.search.base.presentation.activity.blur.boardcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.WallpaperHelper;
import unnamed.WallpaperSource;
import unnamed.WallpaperState;

/**
 * The system's wallpaper-changed broadcast reaches the app's wallpaper receivers, which rebuild the search page's
 * background; before the user agreed to the service the page gets the app's own default picture.
 */
@RunWith(RobolectricTestRunner.class)
public class WallPagerChangedReceiverTest {

    @Test
    public void wallpaperChangeRebuildsTheBackground() {
        Application app = RuntimeEnvironment.getApplication();
        List<WallpaperState> shown = new ArrayList<>();
        WallpaperHelper.getWallpaperLiveData().observeForever(state -> shown.add((WallpaperState) state));
        shadowOf(Looper.getMainLooper()).idle();
        shown.clear();

        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        for (int i = 0; i < 20 && shown.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }

        assertTrue(shown.size() >= 1);
        WallpaperState state = shown.get(shown.size() - 1);
        assertEquals(WallpaperSource.WALLPAPER_CHANGE, state.from);
        assertTrue(state.isDefWallpaper);
        assertTrue(state.bitmap.getWidth() > 0);
    }
}
