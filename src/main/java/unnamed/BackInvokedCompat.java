/*
 * Static helpers that build a back-invoked callback from a Runnable, look up a view's dispatcher,
 * and register or unregister a callback on that dispatcher.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {

    public static OnBackInvokedCallback createCallback(Runnable runnable) {
        Objects.requireNonNull(runnable);
        // A null runnable fails here, when the callback is created, rather than later when back is
        // dispatched.
        return new BackCallbackAdapter(runnable, 1);
    }

    public static OnBackInvokedDispatcher getDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    /**
     * Both arguments are cast, so anything other than a dispatcher and a callback throws
     * ClassCastException. The priority 1000000 is above the platform default of 0, so this
     * callback is offered the back event ahead of default-priority ones.
     */
    public static void registerCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj2);
    }

    public static void unregisterCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
