/*
 * Static bridges to the platform back-callback API that take and return plain Objects: toCallback
 * wraps a Runnable in a BackCallbackAdapter, and the other two methods cast their arguments to
 * OnBackInvokedDispatcher and OnBackInvokedCallback.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class OnBackCallbackCompat {
    public static OnBackInvokedCallback toCallback(Runnable runnable) {
        Objects.requireNonNull(runnable);
        return new BackCallbackAdapter(runnable, 0);
    }

    /**
     * i is passed as the callback's priority.
     */
    public static void registerCallback(Object obj, int i, Object obj2) {
        OnBackInvokedDispatcher onBackInvokedDispatcher =
                (OnBackInvokedDispatcher) obj;
        onBackInvokedDispatcher.registerOnBackInvokedCallback(
                i, (OnBackInvokedCallback) obj2);
    }

    public static void unregisterCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback(
                (OnBackInvokedCallback) obj2);
    }
}
