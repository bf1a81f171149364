package unnamed;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;

public final class ItemsViewModel extends ViewModel {

    public static final ViewModelFactory FACTORY = new ViewModelFactory();
    public final SparseArrayCompat items = new SparseArrayCompat();

    @Override
    public final void onCleared() {
        super.onCleared();
        SparseArrayCompat items = this.items;
        // an entry left in the store is not expected here
        if (items.size() > 0) {
            throw null;
        }
        // Clearing releases references so cleared values can be collected.
        items.clear();
    }
}
