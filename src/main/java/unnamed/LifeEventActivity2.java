/*
 * Abstract activity base that tracks whether the current launch carried a "from" extra. It records
 * that extra on create and on each new intent. On resume with no source, it resets launch state,
 * refreshes home and marks the home screen resumed. It then clears the source, so only the first
 * resume after an intent can skip that refresh.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.utils.safe.SafeIntent;

public abstract class LifeEventActivity2 extends HomeAnimActivity {
    public static final int defaultFlag;
    public String fromSource;

    public abstract void refreshHomeState();

    public abstract void resetLaunchState();

    static {
        // Always 0.
        defaultFlag = 0;
        // Checked once, when the class loads; in PC mode one observer instance is registered for
        // both bus keys.
        if (DeviceUtil2.isPcMode()) {
            EventDispatchObserver eventDispatchObserver = new EventDispatchObserver(4);
            LiveEventBus.INSTANCE.get("android.intent.action.CLOSE_SYSTEM_DIALOGS", Object.class).observeForever(eventDispatchObserver);
            LiveEventBus.INSTANCE.get("homekey_recentapps", Object.class).observeForever(eventDispatchObserver);
        }
    }

    @Override
    public void onHomeButtonPressed() {
        super.onHomeButtonPressed();
        LogUtils.INSTANCE.i("LifeEventActivity", "onHomeButtonPressed");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (DeviceUtil2.isPcMode()) {
            // In PC mode, the window shows the wallpaper behind it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
        }
        Intent intent = getIntent();
        String stringExtra = new SafeIntent(intent).getStringExtra("from");
        // An absent extra becomes "", so fromSource is never null and onResume can test its
        // length.
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.fromSource = stringExtra;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String stringExtra = new SafeIntent(intent).getStringExtra("from");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.fromSource = stringExtra;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty source means no "from" extra came with the latest intent, or the source was
        // already used. The call order is resetLaunchState, then refreshHomeState, then the
        // homeResumed flag.
        if (this.fromSource.length() == 0) {
            resetLaunchState();
            refreshHomeState();
            ((HomeActivity) this).getSearchViewModel().homeResumed.setValue(true);
        }
        // Cleared so that a later resume with no new intent takes the refresh path. For example, a
        // launch with from="x" skips refresh once, and the next resume refreshes.
        this.fromSource = "";
    }

    @Override
    public void onRecentTaskExit() {
        super.onRecentTaskExit();
        LogUtils.INSTANCE.i("LifeEventActivity", "onRecentTaskExit");
    }

}
