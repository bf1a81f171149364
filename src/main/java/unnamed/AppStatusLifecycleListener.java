/*
 * Records which caller launched the activity by copying the intent's "from" extra into the shared
 * exposure center on each new intent. That exposure center is the listener's only state, and
 * handleNewIntent is the only callback that changes it. Every other lifecycle callback is empty,
 * and each boolean hook returns false, so this listener never claims a back press, a finish or an
 * intent override.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hihonor.search.feature.mainpage.life.exposure.AppStatusExposureCenter;


public final class AppStatusLifecycleListener implements ActivityLifecycle2 {
    /**
     * Held as passed to the constructor; handleNewIntent writes its source field directly.
     */
    public final AppStatusExposureCenter exposureCenter;

    public AppStatusLifecycleListener(AppStatusExposureCenter exposureCenter) {
        this.exposureCenter = exposureCenter;
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onAttachedWindow() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void handleNewIntent(Intent intent) {
        // A null intent is tolerated too and gives a null source instead of throwing.
        String source = intent != null ? intent.getStringExtra("from") : null;
        // The source (the launcher's "from" extra) is overwritten on every new intent, with null
        // for an intent carrying no source.
        exposureCenter.source = source;
    }

    @Override // unnamed.ActivityLifecycle2
    public final void restoreInstanceState(Bundle bundle) {
    }

    @Override // unnamed.ActivityLifecycle2
    public final boolean shouldOverrideIntent(Intent intent) {
        // Always false, so this listener never asks to take over the incoming intent.
        return false;
    }

    @Override // unnamed.ActivityLifecycle2
    public final boolean finish() {
        // Always false, so this listener never takes over finishing the activity.
        return false;
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onEnterBackground() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onMultiWindowChanged(boolean inMultiWindow, Configuration configuration) {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onLowMemory() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void saveInstanceState(Bundle savedInstanceState) {
    }

    @Override // unnamed.ActivityLifecycle2
    public final boolean onBackPressed() {
        // Always false, so this listener never reports the back press as handled.
        return false;
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onDestroy() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onPause() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onResume() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onStart() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onStop() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onPostCreate(Bundle outState) {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onRelaunch() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onUserLeaveHint() {
    }
}
