package com.hihonor.search.feature.mainpage.presentation.page;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AnimFeatureFlags;
import unnamed.AppContextHolder2;

/**
 * Home started with the agreement kept from an earlier start, on a device whose framework gives no wallpaper: the
 * page shows the default wallpaper background behind its texts, not the window's light background.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeBackgroundTest {

    private static int shownColorAtCenter(View root) {
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        return screen.getPixel(root.getWidth() / 2, root.getHeight() / 2);
    }

    @Test
    public void homeStartedAgainShowsTheDefaultBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the agreement page keeps when the user agrees, and the flag its agree button sets.
        AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).putInt("protocol_conddition", 1).commit();
        AnimFeatureFlags.enable(true);
        int defaultBackground = BitmapFactory.decodeResource(app.getResources(), R.mipmap.ic_default_light_phone_bg).getPixel(0, 0);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().setClassName(app, HomeActivity.class.getName()))
                .setup().windowFocusChanged(true).get();
        View root = home.getWindow().getDecorView();
        ResultTagTapTest.waitUntil("the default background", () -> shownColorAtCenter(root) == defaultBackground);
    }
}
