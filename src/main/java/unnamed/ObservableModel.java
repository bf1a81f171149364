package unnamed;

import androidx.databinding.Observable.OnPropertyChangedCallback;

/**
 * The callback registry is created lazily, so a model with no observers allocates nothing and
 * notifications return early.
 */
public abstract class ObservableModel implements PropertyObservable {
    private transient DefaultOptions mCallbacks;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Only creation is guarded by the lock; add itself runs outside it and relies on the
        // registry for concurrent safety.
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new DefaultOptions(DefaultOptions.DEFAULT);
            }
        }
        mCallbacks.add(callback);
    }

    public void notifyChange() {
        CallbackRegistry callbackRegistry;
        synchronized (this) {
            callbackRegistry = mCallbacks;
            if (callbackRegistry == null) {
                return;
            }
        }
        // The registry is read under the lock but notified outside it, so callbacks never run
        // while this object's monitor is held.
        callbackRegistry.notifyCallbacks(0, this);
    }

    public void notifyPropertyChanged(int fieldId) {
        CallbackRegistry callbackRegistry;
        synchronized (this) {
            callbackRegistry = mCallbacks;
            if (callbackRegistry == null) {
                return;
            }
        }
        callbackRegistry.notifyCallbacks(fieldId, this);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        CallbackRegistry callbackRegistry;
        synchronized (this) {
            callbackRegistry = mCallbacks;
            if (callbackRegistry == null) {
                return;
            }
        }
        callbackRegistry.remove(callback);
    }
}
