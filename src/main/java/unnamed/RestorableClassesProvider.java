package unnamed;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;

/**
 * Registers itself, at construction, as the saved-state provider under the
 * "androidx.savedstate.Restarter" key, so it cannot be built twice on one registry.
 */
public final class RestorableClassesProvider implements SavedStateRegistry.SavedStateProvider {
    /**
     * A set, so each class name is saved at most once, in first-insertion order.
     */
    public final LinkedHashSet classesToRestore;

    public RestorableClassesProvider(SavedStateRegistry registry) {
        Intrinsics.checkNotNullParameter(registry, "registry");
        this.classesToRestore = new LinkedHashSet();
        // SavedStateRegistry rejects a second provider under the same key.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because Bundle stores string lists, not sets. An empty set
        // saves an empty list.
        bundle.putStringArrayList("classes_to_restore", new ArrayList(this.classesToRestore));
        return bundle;
    }
}
