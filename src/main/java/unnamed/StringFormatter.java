package unnamed;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The view models of an activity.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * The view model of that class held by owner: a ViewModelStoreOwner, or a context whose
     * activity is one. Asking twice gives the same instance.
     */
    public static <T extends ViewModel> T getViewModel(Object owner, Class<T> modelClass) {
        return new ViewModelProvider(storeOwner(owner)).get(modelClass);
    }

    public static <T extends ViewModel> T createViewModel(Object owner, Class<T> modelClass) {
        return getViewModel(owner, modelClass);
    }

    public static <T extends ViewModel> T obtainViewModel(Object owner, Class<T> modelClass) {
        return getViewModel(owner, modelClass);
    }

    private static ViewModelStoreOwner storeOwner(Object owner) {
        Object current = owner;
        while (current instanceof ContextWrapper && !(current instanceof ViewModelStoreOwner)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        if (current instanceof ViewModelStoreOwner) {
            return (ViewModelStoreOwner) current;
        }
        throw new IllegalArgumentException("no view model store for " + owner);
    }
}
