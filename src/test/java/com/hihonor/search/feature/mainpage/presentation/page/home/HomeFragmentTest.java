package com.hihonor.search.feature.mainpage.presentation.page.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.AnimFeatureFlags;
import unnamed.AppContextHolder2;

/**
 * The home page's floors: after the agreement a search made from the box comes back as the search history floor once
 * the box is cleared, and as a chip showing its text when home starts again; an installed app shows on the app
 * suggestion floor. (The hot search floor shows only with the words a server answered: HomeHotSearchTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void searchComesBackAsHistoryFloor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the agreement page keeps when the user agrees, and the flag its agree button sets.
        AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).putInt("protocol_conddition", 1).commit();
        AnimFeatureFlags.enable(true);
        Intent intent = new Intent().setClassName(app, HomeActivity.class.getName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().windowFocusChanged(true).get();
        settle();
        View floors = home.findViewById(R.id.home_fragment_container);

        EditText input = home.findViewById(R.id.et_search_input);
        input.requestFocus();
        input.setText("weather forecast");
        settle();
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        home.findViewById(R.id.sv_search_del).performClick();
        ResultTagTapTest.waitUntil("history floor", () -> floors.findViewById(R.id.tv_history_item) != null
                && floors.findViewById(R.id.tv_history_item).isShown());

        TextView history = floors.findViewById(R.id.tv_history_item);
        assertTrue(history.isShown());
        assertEquals("weather forecast", history.getText().toString());

        // Home started again shows the saved search as a chip with its text laid out.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, intent).setup().windowFocusChanged(true).get();
        View againFloors = again.findViewById(R.id.home_fragment_container);
        ResultTagTapTest.waitUntil("history chip", () -> againFloors.findViewById(R.id.tv_history_item) != null
                && againFloors.findViewById(R.id.tv_history_item).isShown()
                && againFloors.findViewById(R.id.tv_history_item).getWidth() > 0);
        TextView chip = againFloors.findViewById(R.id.tv_history_item);
        assertTrue(chip.isShown());
        assertTrue(chip.getWidth() > 0);
    }

    @Test
    public void installedAppShowsOnAppSuggestionFloor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).putInt("protocol_conddition", 1).commit();
        AnimFeatureFlags.enable(true);
        // An app the launcher can start: one of the packages the floor offers when it has no suggestions of its own.
        String pkg = "com.android.settings";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        PackageManager pm = AppContextHolder2.getAppContext().getPackageManager();
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Settings");
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);

        Intent intent = new Intent().setClassName(app, HomeActivity.class.getName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().windowFocusChanged(true).get();
        View floors = home.findViewById(R.id.home_fragment_container);
        ResultTagTapTest.waitUntil("app floor", () -> floors.findViewById(R.id.app_item_name) != null
                && floors.findViewById(R.id.app_item_name).isShown());

        TextView name = floors.findViewById(R.id.app_item_name);
        assertTrue(name.isShown());
        assertEquals(pkg, name.getText().toString());
    }
}
