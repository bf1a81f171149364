/*
 * Answers SearchEventListener status queries from static switch managers and a feature check,
 * resets DownloadViewModel while the weakly held object is still reachable, and logs failure
 * results.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;

import java.lang.ref.WeakReference;

public final class LifeEventListener implements SearchEventListener {
    public final WeakReference activityRef;
    public final String packageName;

    public LifeEventListener(String str, WeakReference weakReference) {
        this.packageName = str;
        this.activityRef = weakReference;
    }

    @Override
    public final boolean isEnabled() {
        return ToStringHelper.isFeatureEnabled();
    }

    @Override
    public final boolean isReady() {
        // Readiness is checked for the package name given at construction.
        return CrossAiSwitchManager.queryCrossAiSwitchStatus(this.packageName);
    }

    @Override
    public final boolean isSelected() {
        // A null status from the switch manager counts as not selected.
        Boolean queryYoYoAiSwitchStatus = YoYoAiSwitchManager.queryYoYoAiSwitchStatus();
        if (queryYoYoAiSwitchStatus != null) {
            return queryYoYoAiSwitchStatus.booleanValue();
        }
        return false;
    }

    @Override
    public final boolean isVisible() {
        return ExternalSwitchManager.queryAuthorizedApplicationSwitch();
    }

    @Override
    public final void onReset() {
        // The reference is only tested for being non-null; the reset is a static call that does
        // not use the object itself.
        if ((DownloadViewModel) this.activityRef.get() != null) {
            DownloadViewModel.reset();
        }
    }

    @Override
    public final void onResult(int i, String str) {
        // Only logs the code and message; nothing else reacts to the result.
        LogUtils.INSTANCE.i("LifeEventActivity", CommonUtils.concatIntStringString("onInitFailed errorCode=", i, " errorMessage=", str));
    }

    @Override
    public final boolean isAvailable() {
        return ExternalSwitchManager.queryEnhancedServiceSwitch();
    }
}
