package com.hihonor.search.feature.mainpage.presentation.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;

import unnamed.AnimFeatureFlags;
import unnamed.AppContextHolder2;

/**
 * The agreement the home page rests on: before it home holds no suggested app; once the user agrees on the agreement
 * page that the search box opened, home loads the floors the agreement brings when the user is back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityAgreementTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void agreeingOnTheAgreementPageLoadsTheHomeFloors() throws Exception {
        // A country whose first run asks for the agreement in a dialog (as AgreementActivityTest), nothing agreed yet,
        // and an app the launcher can start, for the app suggestion floor.
        ShadowSystemProperties.override("msc.sys.country", "la");
        AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().remove("welcome_page_agree").commit();
        AnimFeatureFlags.enable(false);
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

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent().setClassName(app, HomeActivity.class.getName())).setup().windowFocusChanged(true);
        HomeActivity home = controller.get();
        settle();
        assertNull(home.findViewById(R.id.app_item_name));

        // The agreement page opens at most once in 300 ms (ClickUtils): the user types long after any earlier opening.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        EditText input = home.findViewById(R.id.et_search_input);
        input.requestFocus();
        input.setText("weather");
        settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        controller.pause().stop();
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment dialog = (DialogFragment) agreement.getSupportFragmentManager().findFragmentByTag("AgreementDialog");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // the agreement page has closed: home is shown again
        controller.restart().start().resume();
        View floors = home.findViewById(R.id.home_fragment_container);
        ResultTagTapTest.waitUntil("app floor", () -> floors.findViewById(R.id.app_item_name) != null
                && floors.findViewById(R.id.app_item_name).isShown());

        TextView name = floors.findViewById(R.id.app_item_name);
        assertTrue(name.isShown());
        assertEquals(pkg, name.getText().toString());
    }
}
