package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * The listener a data binding's weak reference (ObservableReference) holds for one observed field,
 * as its implementations (LifecycleDataBinder, LifecycleBinding) use it: it follows the
 * binding's lifecycle owner, stops listening to a target when the reference lets it go
 * (onItemChanged, ObservableReference.unregister) and listens to a target again (onItemRemoved).
 */
public interface ItemObserver {
    void observeLifecycle(LifecycleOwner lifecycleOwner);

    void onItemChanged(Object target);

    void onItemRemoved(Object target);
}
