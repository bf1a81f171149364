package unnamed;

import androidx.lifecycle.ViewModel;

public final class ItemsViewModel extends ViewModel {

    public static final ViewModelFactory FACTORY = new ViewModelFactory();
    public final ItemStore items = new ItemStore();

    @Override
    public final void onCleared() {
        super.onCleared();
        ItemStore items = this.items;
        // an entry left in the store is not expected here
        if (items.size() > 0) {
            TypeChecks.checkCast(items.valueAt(0));
            throw null;
        }
        int count = items.count;
        Object[] values = items.values;
        // Nulling the slots releases references so cleared values can be collected.
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        items.count = 0;
        items.garbage = false;
    }
}
