/*
 * Undoes the registration of an OnBackPressedCallback with a dispatcher when it is cancelled.
 */
package unnamed;

import androidx.activity.Cancellable;
import androidx.activity.OnBackPressedCallback;

import java.util.ArrayDeque;

public final class OnBackPressedCancellable implements Cancellable {
    public final androidx.activity.OnBackPressedDispatcher dispatcher;
    public final OnBackPressedCallback callback;

    public OnBackPressedCancellable(androidx.activity.OnBackPressedDispatcher dispatcher, OnBackPressedCallback onBackPressedCallback) {
        this.dispatcher = dispatcher;
        this.callback = onBackPressedCallback;
    }

    /**
     * Removes the callback from the deque read from the dispatcher and unlinks this cancellable
     * from the callback. Only when FeatureFlags.isEnabled() does it also clear the callback's
     * enabled-state consumer and call dispatcher.c().
     */
    @Override
    public final void cancel() {
        androidx.activity.OnBackPressedDispatcher dispatcher = this.dispatcher;
        ArrayDeque callbacks = dispatcher.b;
        OnBackPressedCallback callback = this.callback;
        callbacks.remove(callback);
        callback.removeCancellable(this);
        if (FeatureFlags.isEnabled()) {
            callback.setIsEnabledConsumer(null);
            dispatcher.c();
        }
    }
}
