package unnamed;

import android.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MenuVisibilityListener implements ActionBar.OnMenuVisibilityListener {

    public final AiSoHomeActivity activity;

    public MenuVisibilityListener(AiSoHomeActivity aiSoHomeActivity) {
        this.activity = aiSoHomeActivity;
    }

    /**
     * Acts only when the menu opens; closing it does nothing.
     */
    @Override
    public final void onMenuVisibilityChanged(boolean z) {
        int i = AiSoHomeActivity.DEFAULT_MODE;
        AiSoHomeActivity aiSoHomeActivity = this.activity;
        Intrinsics.checkNotNullParameter(aiSoHomeActivity, "this$0");
        if (z) {
            aiSoHomeActivity.trackClick("23");
            if (aiSoHomeActivity.menuEnabled) {
                AppConfig appConfig;
                // The quick-app item shows only when logging is on, config is ready and not opted
                // out, and the quick engine package is installed.
                boolean isShowQuickApp = (!AppLog.isEnabled() || !(appConfig = AppConfig.instance).isReady() || appConfig.isOptedOut() || !PackageUtils.isPackageInstalled("com.hihonor.quickengine")) ? false : true;
                Menu menu = aiSoHomeActivity.getBinding().toolbar.getMenu();
                MenuItem findItem;
                // Index 1 is assumed to be the quick-app item; a menu with fewer items would throw
                // here.
                if (menu != null && (findItem = menu.getItem(1)) != null) {
                    findItem.setVisible(isShowQuickApp);
                }
                // The resumed flag makes this corner-mark event fire at most once per activity,
                // and only while no shortcut exists.
                if (!aiSoHomeActivity.resumed && !AppConfigSwitch.instance.isShortcutAdded()) {
                    aiSoHomeActivity.resumed = true;
                    AnalyticsHolder.reportGuideClickDefault(aiSoHomeActivity.pageId, "corner_mark", "add_to_desktop", "1", null, null, null, 112);
                }
            }
        }
    }
}
