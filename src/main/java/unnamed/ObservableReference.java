/*
 * Weak reference to a data binding that is enqueued on the given queue once the binding is
 * collected; it also tracks one observed target.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ObservableReference extends WeakReference {
    public final ItemObserver binding;
    public final int index;
    public Object target;

    public ObservableReference(androidx.databinding.ViewDataBinding observable, int i, ItemObserver propertyListener, ReferenceQueue referenceQueue) {
        super(observable, referenceQueue);
        this.index = i;
        this.binding = propertyListener;
    }

    /**
     * Notifies the listener with the current target and then clears it. With no target set it
     * notifies nothing and returns false, so a second call does nothing.
     */
    public final boolean unregister() {
        Object obj = this.target;
        boolean z = obj != null;
        if (z) {
            this.binding.onItemChanged(obj);
        }
        this.target = null;
        return z;
    }
}
