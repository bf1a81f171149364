package com.hihonor.search.base.presentation.activity.blur.boardcast;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The system's wallpaper-changed broadcast reaches the app's wallpaper receivers, which rebuild the search page's
 * background: a user who leaves the search page, changes the wallpaper and comes back sees the rebuilt background;
 * before the user agreed to the service it is the app's own default picture.
 */
@RunWith(RobolectricTestRunner.class)
public class WallPagerChangedReceiverTest {

    @Test
    public void wallpaperChangeRebuildsTheBackground() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> page = Robolectric.buildActivity(HomeActivity.class,
                new Intent().setClassName(app, HomeActivity.class.getName())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View background = page.get().findViewById(R.id.wallpaper);
        Drawable before = background.getBackground();

        page.pause().stop();
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        page.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        Drawable after = background.getBackground();
        assertNotSame(before, after);
        assertTrue(after instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) after).getBitmap().sameAs(
                BitmapFactory.decodeResource(app.getResources(), R.mipmap.ic_default_light_phone_bg)));
    }
}
