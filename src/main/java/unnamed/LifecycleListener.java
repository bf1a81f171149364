package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks; boolean methods report whether the event was consumed.
 * Callbacks for entering, selecting, exiting and dismissing. The events that ActivityLifecycle2 does
 * not also declare do nothing unless a listener overrides them.
 */
public interface LifecycleListener {
    default void onRestart() {
    }

    default void onNewIntent(Intent intent) {
    }

    default void onCreate(Bundle bundle) {
    }

    default boolean handleIntent(Intent intent) {
        return false;
    }

    boolean finish();

    default void onPostResume() {
    }

    default void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration configuration) {
    }

    void onUserLeaveHint();

    default void onSaveInstanceState(Bundle bundle) {
    }

    boolean onBackPressed();

    void onConfigurationChanged(Configuration configuration);

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onWindowFocusChanged(boolean hasFocus);

    default void onRestoreInstanceState(Bundle bundle) {
    }

    default void onAttachedToWindow() {
    }

    default void onDetachedFromWindow() {
    }

    default void onEnter() {
    }

    default void onSelect() {
    }

    default void onExit() {
    }

    default void onDismiss2() {
    }
}
