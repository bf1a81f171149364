/*
 * Attaches to an activity's lifecycle to manage one fragment lifecycle callback and to time
 * outgoing activity starts. restoreInstanceState creates the callback, adds it to the activity's
 * listeners and registers it with the support fragment manager. onDestroy removes and unregisters
 * that same callback. shouldOverrideIntent logs each intent and stamps preStartTime, but never
 * overrides it. The other callbacks either do nothing or only reject null arguments.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HomeStarterExtension implements ActivityLifecycle2 {
    /**
     * Elapsed-realtime milliseconds at the latest shouldOverrideIntent call, or 0 if that has not
     * been called yet.
     */
    public long preStartTime;
    /**
     * Null until restoreInstanceState runs, which lets onDestroy skip cleanup when nothing was
     * registered.
     */
    public FragmentCallback fragmentLifecycleCallbacks;
    public final HomeAnimActivity activity;

    @Override
    public final void onAttachedWindow() {
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
    }

    @Override
    public final void onDestroy() {
        FragmentCallback fragmentCallback = this.fragmentLifecycleCallbacks;
        if (fragmentCallback != null) {
            HomeAnimActivity activity = this.activity;
            activity.listeners.remove(fragmentCallback);
            // Undoes both registrations made in restoreInstanceState, so neither the listener list
            // nor the fragment manager keeps calling into this extension after destroy.
            activity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallback);
        }
    }

    public HomeStarterExtension(HomeAnimActivity homeAnimActivity) {
        Intrinsics.checkNotNullParameter(homeAnimActivity, "activity");
        this.activity = homeAnimActivity;
    }

    @Override
    public final void onMultiWindowChanged(boolean isInMultiWindowMode, Configuration configuration) {
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        // Only rejects a null bundle by throwing; no other work happens here.
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onRelaunch() {
    }

    @Override
    public final void restoreInstanceState(Bundle bundle) {
        // Each call builds a new callback and replaces the field, so onDestroy releases only the
        // callback from the latest call.
        this.fragmentLifecycleCallbacks = new FragmentCallback(this, 0);
        FragmentCallback fragmentCallback = this.fragmentLifecycleCallbacks;
        HomeAnimActivity activity = this.activity;
        activity.listeners.add(fragmentCallback);
        // Passing true registers the callback recursively, so it also receives lifecycle events of
        // child fragments.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallback, true);
    }

    @Override
    public final void saveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "savedInstanceState");
    }

    @Override
    public final boolean shouldOverrideIntent(Intent intent) {
        LogUtils.INSTANCE.i("HomeStarterExtension", ":-------> preStartActivity " + intent);
        // SystemClock.elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes,
        // so differences against this stamp give true elapsed time.
        this.preStartTime = SystemClock.elapsedRealtime();
        // Returning false leaves the intent for the activity to handle as usual.
        return false;
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final void onEnterBackground() {
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onUserLeaveHint() {
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public final boolean finish() {
        return false;
    }

    @Override
    public final void handleNewIntent(Intent intent) {
    }
}
