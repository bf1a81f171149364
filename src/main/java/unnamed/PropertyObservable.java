/*
 * Registration contract for data binding property-change callbacks, with matching add and remove
 * methods.
 */
package unnamed;

import androidx.databinding.Observable.OnPropertyChangedCallback;

public interface PropertyObservable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);
}
