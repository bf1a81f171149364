/*
 * Links a LiveData held by an ObservableReference to a data binding. While attached to a lifecycle
 * owner it observes the LiveData, and on each change it tells the binding that its field changed.
 * The owner is held weakly and reused whenever the observer is attached to another LiveData.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Observes a LiveData source and forwards its changes to a data binding field,
 * following an optional lifecycle owner.
 */
public final class LifecycleDataBinder implements Observer, ItemObserver {

    /**
     * Weak, so the binder does not keep the owner alive; null until an owner is set.
     */
    public WeakReference ownerRef = null;
    public final ObservableReference binding;

    public LifecycleDataBinder(androidx.databinding.ViewDataBinding binding, int index, ReferenceQueue referenceQueue) {
        this.binding = new ObservableReference(binding, index, this, referenceQueue);
    }

    @Override
    public final void observeLifecycle(LifecycleOwner newOwner) {
        WeakReference weakRef = this.ownerRef;
        LifecycleOwner oldOwner = weakRef == null ? null : (LifecycleOwner) weakRef.get();
        ObservableReference observable = this.binding;
        LiveData liveData = (LiveData) observable.target;
        if (liveData != null) {
            // LiveData rejects one observer registered under two owners, so the observer is
            // removed before it observes again with the new owner.
            if (oldOwner != null) {
                liveData.removeObserver(this);
            }
            if (newOwner != null) {
                liveData.observe(newOwner, this);
            }
        }
        if (newOwner != null) {
            this.ownerRef = new WeakReference(newOwner);
        }
    }

    @Override
    public final void onItemChanged(Object source) {
        ((LiveData) source).removeObserver(this);
    }

    /**
     * Re-attaches to the given LiveData only while the stored owner is still alive.
     */
    @Override
    public final void onItemRemoved(Object source) {
        LiveData liveData = (LiveData) source;
        WeakReference weakRef = this.ownerRef;
        LifecycleOwner nullableOwner = weakRef == null ? null : (LifecycleOwner) weakRef.get();
        if (nullableOwner != null) {
            liveData.observe(nullableOwner, this);
        }

    }

    @Override
    public final void onChanged(Object o) {
        // The binding is held weakly. Once it has been collected, the reference unregisters
        // itself. Otherwise the binding is told that field index changed, passing the stored
        // target rather than the value received.
        ObservableReference observable = this.binding;
        androidx.databinding.ViewDataBinding binding = (androidx.databinding.ViewDataBinding) observable.get();
        if (binding == null) {
            observable.unregister();
        }

        if (binding != null) {
            Object target = observable.target;
            binding.handleFieldChange(observable.index, target, 0);
        }

    }
}
