/*
 * An activity base that tracks whether the window is split-screen or freeform. It recomputes this
 * state on create, on configuration change and on multi-window change. Each recompute always
 * writes DeviceUtil2.currentSplitScreen and currentFreeform. The shared splitScreenMode,
 * freeformMode, splitScreenType and the ScreenUtils flag are written only when isYoyoAgent is
 * false. isYoyoAgent is restored in onCreate from the saved state or the launch intent and saved
 * again in onSaveInstanceState. A lazily built lifecycle helper is registered in onCreate and
 * removed in onDestroy.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;

public abstract class MultiWindowActivity extends LifeEventActivity {

    public static final int INITIAL_STATE;

    public boolean isSplitScreen;

    public boolean isFreeform;

    // set when started as the YOYO agent; the shared window state is then left untouched
    public boolean isYoyoAgent;

    /**
     * This stays -1 until onCreate first computes it.
     */
    public int splitScreenType = -1;

    /**
     * Built on first access in onCreate. onDestroy reads the same instance so it removes exactly
     * the callback that was added.
     */
    public final Lazy helper = LazyKt.lazy(new SwitchLambda(this, 3));

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final Object getSystemService(String str) {
        // These two service names are served from the application context; all others go through
        // the activity.
        if (ArraysKt.toSet(new String[]{"uimode", "connectivity"}).contains(str)) {
            return getApplication().getSystemService(str);
        }
        return super.getSystemService(str);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        DeviceHelperDelegate deviceHelperDelegate = DeviceHelperDelegate.INSTANCE;
        int activityWindowMode = deviceHelperDelegate.getActivityWindowMode(this);
        // The third argument names the caller for each recompute.
        this.isSplitScreen = deviceHelperDelegate.setMultiSplitScreenMode(this, activityWindowMode, "Configuration");
        this.isFreeform = deviceHelperDelegate.setMultiFreeformMode(this, activityWindowMode, "Configuration");
        int multiSplitScreenType = DeviceUtil2.setMultiSplitScreenType(this, this.isSplitScreen);
        this.splitScreenType = multiSplitScreenType;
        boolean z = this.isSplitScreen;
        DeviceUtil2.currentSplitScreen = z;
        boolean z2 = this.isFreeform;
        DeviceUtil2.currentFreeform = z2;
        // A YOYO agent instance updates only its own fields and the current* values, and leaves
        // the shared mode fields and screen flag as they were.
        if (!this.isYoyoAgent) {
            DeviceUtil2.splitScreenMode = z;
            DeviceUtil2.freeformMode = z2;
            DeviceUtil2.splitScreenType = multiSplitScreenType;
            ScreenUtils.INSTANCE.setScreenFlag(z2);
        }
        // super runs after the fields are refreshed, so the activity state is already current when
        // it does.
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DeviceHelperDelegate deviceHelperDelegate = DeviceHelperDelegate.INSTANCE;
        deviceHelperDelegate.changeHwcTheme(this);
        int activityWindowMode = deviceHelperDelegate.getActivityWindowMode(this);
        this.isSplitScreen = deviceHelperDelegate.setMultiSplitScreenMode(this, activityWindowMode, "onCreate");
        this.isFreeform = deviceHelperDelegate.setMultiFreeformMode(this, activityWindowMode, "onCreate");
        this.splitScreenType = DeviceUtil2.setMultiSplitScreenType(this, this.isSplitScreen);
        DeviceUtil2.currentSplitScreen = this.isSplitScreen;
        DeviceUtil2.currentFreeform = this.isFreeform;
        // A flag that is already true is kept. Otherwise the saved state takes precedence over the
        // intent, and the intent is read only on a fresh start.
        if (!this.isYoyoAgent) {
            boolean z;
            if (bundle != null) {
                z = bundle.getBoolean("IS_YOYO_AGENT", false);
            } else {
                Intent intent = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // Reading an extra can throw when the intent's extras cannot be unparcelled. Any
                // Throwable is logged and treated as false.
                try {
                    z = intent.getBooleanExtra("IS_YOYO_AGENT", false);
                } catch (Throwable th) {
                    LogUtils.INSTANCE.e(th);
                    z = false;
                }
            }
            this.isYoyoAgent = z;
        }
        // This is checked again because the flag may have just been set from the saved state or
        // the intent.
        if (!this.isYoyoAgent) {
            DeviceUtil2.splitScreenMode = this.isSplitScreen;
            boolean z2 = DeviceUtil2.freeformMode = this.isFreeform;
            DeviceUtil2.splitScreenType = this.splitScreenType;
            ScreenUtils.INSTANCE.setScreenFlag(z2);
        }
        // Runs after super.onCreate and after the window state is known.
        addCallback((ActivityLifecycle2) helper.getValue());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the instance added in onCreate, which keeps the add and remove calls paired over
        // the lifecycle.
        removeCallback((ActivityLifecycle2) helper.getValue());
    }

    @Override
    public void onMultiWindowModeChanged(boolean z, Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        DeviceHelperDelegate deviceHelperDelegate = DeviceHelperDelegate.INSTANCE;
        int activityWindowMode = deviceHelperDelegate.getActivityWindowMode(this);
        this.isSplitScreen = deviceHelperDelegate.setMultiSplitScreenMode(this, activityWindowMode, "onMultiWindowModeChanged");
        this.isFreeform = deviceHelperDelegate.setMultiFreeformMode(this, activityWindowMode, "onMultiWindowModeChanged");
        int multiSplitScreenType = DeviceUtil2.setMultiSplitScreenType(this, this.isSplitScreen);
        this.splitScreenType = multiSplitScreenType;
        boolean z2 = this.isSplitScreen;
        DeviceUtil2.currentSplitScreen = z2;
        boolean z3 = this.isFreeform;
        DeviceUtil2.currentFreeform = z3;
        if (!this.isYoyoAgent) {
            DeviceUtil2.splitScreenMode = z2;
            DeviceUtil2.freeformMode = z3;
            DeviceUtil2.splitScreenType = multiSplitScreenType;
            ScreenUtils.INSTANCE.setScreenFlag(z3);
        }
        super.onMultiWindowModeChanged(z, configuration);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // Written after super so the flag is in the same bundle that onCreate reads on recreation.
        bundle.putBoolean("IS_YOYO_AGENT", this.isYoyoAgent);
    }
}
