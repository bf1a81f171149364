/*
 * Runs a pending rebind for a data binding. It clears the pending flag first, then executes
 * bindings if the root view is attached. Otherwise it defers the work by registering a listener
 * for the root's reattachment.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

public final class RebindRunnable implements Runnable {
    final ViewDataBinding binding;

    public RebindRunnable(ViewDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        // The lock is this runnable, not the binding, and it covers only the flag write.
        synchronized (this) {
            binding.mPendingRebind = false;
        }
        ViewDataBinding._access$300();
        if (!binding.mRoot.isAttachedToWindow()) {
            // Removing before adding keeps the shared listener from being registered twice when
            // the rebind is deferred repeatedly.
            binding.mRoot.removeOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
            binding.mRoot.addOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
        } else {
            binding.executePendingBindings();
        }
    }
}
