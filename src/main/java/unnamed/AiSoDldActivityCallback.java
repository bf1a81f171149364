/*
 * Lifecycle callback bound to one AiSoDldManagerActivity. Nearly every hook is empty, so the
 * activity's own handling stands. The configuration and save-state hooks only check their argument
 * for null. finish and shouldOverrideIntent return false. Only the back press does real work,
 * through the activity's view model and adapter.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hihonor.search.feature.aiso.dldmanager.AiSoDldManagerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AiSoDldActivityCallback implements ActivityLifecycle2 {
    /**
     * The activity passed to the constructor; onBackPressed reaches its view model and adapter
     * through it.
     */
    public final AiSoDldManagerActivity activity;

    @Override
    public boolean finish() {
        return false;
    }

    @Override
    public void handleNewIntent(Intent intent) {
    }

    @Override
    public void onAttachedWindow() {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onEnterBackground() {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onMultiWindowChanged(boolean isInMultiWindowMode, Configuration configuration) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onPostCreate(Bundle bundle) {
    }

    @Override
    public void onRelaunch() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onUserLeaveHint() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public AiSoDldActivityCallback(AiSoDldManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public boolean shouldOverrideIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        int selectedMode = AiSoDldManagerActivity.DEFAULT_SELECTED_MODE;
        // When the view model's restored flag is set, the press turns multi-select mode off on the
        // adapter and returns true to mark the press as consumed; otherwise it returns false and
        // the press is not consumed here.
        if (this.activity.getViewModel().restored) {
            this.activity.getAdapter().setMultiSelectMode(false);
            return true;
        }
        return false;
    }
}
