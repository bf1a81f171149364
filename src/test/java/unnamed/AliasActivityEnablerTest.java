package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * On a folding phone outside the domestic region whose launcher declares support_disable_search, the app's start
 * enables its second launcher entry (the AliasActivity alias, off in the manifest).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = AliasActivityEnablerTest.FoldingDevice.class, instrumentedPackages = "com.hihonor.android.fsm")
public class AliasActivityEnablerTest {

    /** The device folds: the fold-screen framework extension answers so on a folding phone. */
    @Implements(className = "com.hihonor.android.fsm.HwFoldScreenManagerEx", isInAndroidSdk = false)
    public static class FoldingDevice {
        @Implementation
        protected static boolean isFoldable() {
            return true;
        }
    }

    @Test
    public void startEnablesTheAliasLauncherEntry() throws Exception {
        // The launcher is on the device before the app's process starts (the application is created lazily).
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = "com.hihonor.android.launcher";
        launcher.applicationInfo = new ApplicationInfo();
        launcher.applicationInfo.packageName = launcher.packageName;
        launcher.applicationInfo.metaData = new Bundle();
        launcher.applicationInfo.metaData.putBoolean("support_disable_search", true);
        new ShadowPackageManager().installPackage(launcher);

        // The process starts: the Application's start-up tasks run in the background.
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        ComponentName alias = new ComponentName(app, "com.hihonor.search.presentation.ui.activity.AliasActivity");
        for (int i = 0; i < 300 && pm.getComponentEnabledSetting(alias) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(alias));
        List<String> entries = new ArrayList<>();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            entries.add(info.activityInfo.name);
        }
        assertTrue(entries.contains(alias.getClassName()));
    }
}
