/*
 * Implements the ActivityLifecycle2 callbacks with mostly empty bodies, keeping only a public
 * active flag: onResume and onRelaunch set it to true, while finish and shouldOverrideIntent set
 * it to false. The boolean hooks all return false. Three methods check their argument through
 * Kotlin's Intrinsics and throw if it is null, though none of them use the value afterwards.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityCallbackAdapter implements ActivityLifecycle2 {
    /**
     * Starts false by Java default and changes only through the four methods named in the
     * overview; it is public, so callers may read it directly.
     */
    public boolean active;

    @Override // unnamed.ActivityLifecycle2
    public final boolean finish() {
        // Marks the adapter inactive; the false result matches what onBackPressed and
        // shouldOverrideIntent return.
        this.active = false;
        return false;
    }

    @Override // unnamed.ActivityLifecycle2
    public final void handleNewIntent(Intent intent) {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onAttachedWindow() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final boolean onBackPressed() {
        return false;
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onConfigurationChanged(Configuration configuration) {
        // Only validates the argument: a null configuration throws, and a non-null one is ignored.
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onDestroy() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onEnterBackground() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onLowMemory() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onMultiWindowChanged(boolean isInMultiWindowMode, Configuration newConfig) {
    }

    public final void onPause() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onPostCreate(Bundle savedInstanceState) {
        // Rejects a null bundle, while restoreInstanceState accepts any value without a check.
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onRelaunch() {
        // A relaunch counts as becoming active, the same as onResume.
        this.active = true;
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onResume() {
        this.active = true;
    }

    public final void onStart() {
    }

    public final void onStop() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onUserLeaveHint() {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override // unnamed.ActivityLifecycle2
    public final void saveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override // unnamed.ActivityLifecycle2
    public final boolean shouldOverrideIntent(Intent intent) {
        // Clears active in the same way finish does before declining with false.
        this.active = false;
        return false;
    }
}
