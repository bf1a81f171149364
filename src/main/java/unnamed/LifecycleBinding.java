/*
 * Implements ItemObserver for a data binding: the constructor wraps the binding, field id,
 * reference queue and this observer in an ObservableReference kept for the object's life, and the
 * type fixed at construction is what the change and removal callbacks switch on.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.ReferenceQueue;
import java.util.Objects;

public final class LifecycleBinding implements ItemObserver {
    public final ObservableReference referenceHolder;
    /**
     * Set once in the constructor; both constructor branches build the reference identically.
     */
    public final int type;

    public LifecycleBinding(androidx.databinding.ViewDataBinding observableList, int localFieldId, ReferenceQueue referenceQueue, int type) {
        this.type = type;
        if (type == 1) {
            this.referenceHolder = new ObservableReference(observableList, localFieldId, this, referenceQueue);
        } else {
            this.referenceHolder = new ObservableReference(observableList, localFieldId, this, referenceQueue);
        }
    }

    /**
     * Empty body, so lifecycle owners passed here are not tracked.
     */
    @Override
    public final void observeLifecycle(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onItemChanged(Object oldItem) {
        switch (this.type) {
            case 0:
                Objects.requireNonNull(oldItem);
                throw null;
            default:
                Objects.requireNonNull(oldItem);
                throw null;
        }
    }

    @Override
    public final void onItemRemoved(Object oldItem) {
        switch (this.type) {
            case 0:
                Objects.requireNonNull(oldItem);
                throw null;
            default:
                Objects.requireNonNull(oldItem);
                throw null;
        }
    }
}
