/*
 * Reacts when the action bar menu of AiSoHomeActivity opens. It logs click "23". In agent mode it
 * also sets whether the second toolbar item is visible, and it reports a guide click if the
 * resumed flag is still false and the shortcut has not been added to the desktop.
 */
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

    @Override
    public final void onMenuVisibilityChanged(boolean z) {
        int i = AiSoHomeActivity.DEFAULT_MODE;
        AiSoHomeActivity aiSoHomeActivity = this.activity;
        Intrinsics.checkNotNullParameter(aiSoHomeActivity, "this$0");
        // Closing the menu (false) does nothing.
        if (z) {
            aiSoHomeActivity.trackClick("23");
            if (aiSoHomeActivity.isAgentMode()) {
                AppConfig appConfig;
                // Item 1 (AI PPT) shows under the page's own menu rule: supported and enabled, not
                // in basic mode, and the quick engine package installed.
                boolean isShowQuickApp = (!(appConfig = AppConfig.instance).isWpsAiPpt() || !appConfig.isAiPpt() || DeviceUtil2.isBasicMode() || !PackageUtils.isPackageInstalled("com.hihonor.quickengine")) ? false : true;
                Menu menu = aiSoHomeActivity.getBinding().toolbar.getMenu();
                MenuItem findItem;
                // getItem(1) takes the second item by position; the null checks skip a toolbar
                // that has no menu.
                if (menu != null && (findItem = menu.getItem(1)) != null) {
                    findItem.setVisible(isShowQuickApp);
                }
                // resumed serves as a once-only flag here: setting it to true stops the report on
                // later openings unless other code clears it.
                if (!aiSoHomeActivity.resumed && !AppConfigSwitch.AI_SHORTCUT_CACHE.isAiShortcutAdded()) {
                    aiSoHomeActivity.resumed = true;
                    AnalyticsHolder.reportGuideClickDefault(aiSoHomeActivity.pageId, "corner_mark", "add_to_desktop", "1", null, null, null, 112);
                }
            }
        }
    }
}
