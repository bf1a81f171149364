/*
 * Gives data-binding models a lazily created PropertyChangeRegistry so observers can subscribe to
 * property changes. The field is read and created under the instance lock, but add, notify and
 * remove then run outside that lock on the registry they captured. Notifying or removing before
 * any callback has been added does nothing.
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.Observable.OnPropertyChangedCallback;
import androidx.databinding.PropertyChangeRegistry;

public abstract class ObservableModel implements PropertyObservable, Observable {
    /**
     * Transient, so Java serialization skips it; null until the first callback is added.
     */
    private transient PropertyChangeRegistry mCallbacks;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new PropertyChangeRegistry();
            }
        }
        // This reads the field again outside the lock. Once set it never returns to null, so the
        // add cannot hit a null registry.
        mCallbacks.add(callback);
    }

    public void notifyChange() {
        PropertyChangeRegistry callbackRegistry;
        synchronized (this) {
            callbackRegistry = mCallbacks;
            if (callbackRegistry == null) {
                return;
            }
        }
        // Field id 0 signals to data binding that all properties changed.
        callbackRegistry.notifyChange(this, 0);
    }

    public void notifyPropertyChanged(int fieldId) {
        PropertyChangeRegistry callbackRegistry;
        synchronized (this) {
            callbackRegistry = mCallbacks;
            if (callbackRegistry == null) {
                return;
            }
        }
        callbackRegistry.notifyChange(this, fieldId);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        PropertyChangeRegistry callbackRegistry;
        synchronized (this) {
            callbackRegistry = mCallbacks;
            if (callbackRegistry == null) {
                return;
            }
        }
        callbackRegistry.remove(callback);
    }
}
