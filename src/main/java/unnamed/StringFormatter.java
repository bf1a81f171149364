package unnamed;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Message building for the log lines (a text followed by a value, as string concatenation
 * writes it) and the view models of an activity.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String format(String text, Object value) {
        return text + value;
    }

    public static String format(String text, Object value, String text2, Object value2, String text3) {
        return text + value + text2 + value2 + text3;
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static String concatBoolean(String text, boolean value) {
        return text + value;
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
