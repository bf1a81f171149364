package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * A component of an activity that follows the activity's lifecycle (the home animators, exposure and
 * tracking helpers, keyboard and background controllers ...). Every method has a do-nothing
 * default, so a component overrides only the events it uses; the boolean methods report whether the
 * component consumed the event.
 */
public interface ActivityLifecycle2 {
    default void onAttachedWindow() {
    }

    /** The window's detach, the counterpart of onAttachedWindow (HomePageBackgroundController overrides it). */
    default void onDetachedWindow() {
    }

    default void onPostCreate(Bundle savedInstanceState) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onEnterBackground() {
    }

    default void onRelaunch() {
    }

    default void handleNewIntent(Intent intent) {
    }

    /** True when the component takes over the new intent. */
    default boolean shouldOverrideIntent(Intent intent) {
        return false;
    }

    /** True when the component handled the finish request itself. */
    default boolean finish() {
        return false;
    }

    /** True when the component consumed the back press. */
    default boolean onBackPressed() {
        return false;
    }

    default void onConfigurationChanged(Configuration newConfig) {
    }

    default void onMultiWindowChanged(boolean inMultiWindow, Configuration newConfig) {
    }

    default void onWindowFocusChanged(boolean hasFocus) {
    }

    default void onUserLeaveHint() {
    }

    /** The home key was pressed (HomeAnimatorBase overrides it). */
    default void onHomeButtonPressed() {
    }

    /** The task was left through the recent-tasks screen (KeyboardLifecycleHandler overrides it). */
    default void onRecentTaskExit() {
    }

    default void onLowMemory() {
    }

    /** A page the activity started for a result has returned. */
    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    default void saveInstanceState(Bundle outState) {
    }

    default void restoreInstanceState(Bundle savedInstanceState) {
    }
}
