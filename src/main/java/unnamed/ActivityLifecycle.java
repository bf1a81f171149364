/*
 * Lifecycle callbacks where only addBackCallback and onDestroy must be implemented; every other
 * method is a no-op default, and onConfigurationChanged only rejects a null configuration.
 */
package unnamed;

import android.content.res.Configuration;
import kotlin.jvm.internal.Intrinsics;

public interface ActivityLifecycle {
    default void onStop() {
    }

    void addBackCallback(androidx.activity.ComponentActivity callback);

    default void onRestart() {
    }

    default void onStart() {
    }

    default void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
    }

    void onDestroy();

    default void onPause() {
    }

    default void onResume() {
    }
}
