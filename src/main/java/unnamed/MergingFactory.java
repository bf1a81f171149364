package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a MergingResultCallback from the primary list and the secondary list, with any secondary
 * components from the registry added after the secondary list.
 */
public final class MergingFactory implements ResultCallbackFactory {
    public final List primary;
    public final List secondary;
    public boolean enabled;

    public MergingFactory() {
        this.primary = new ArrayList(3);
        this.secondary = new ArrayList(3);
    }

    /**
     * The lists are kept as given, not copied, so later changes to them show up in callbacks
     * created afterwards.
     */
    public MergingFactory(boolean enabled, @NonNull List primary, List secondary) {
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    @NonNull
    public final ResultCallback8 create(@NonNull ComponentSource componentRegistry) {
        int secondarySize;
        List secondaryComponentList = componentRegistry.secondaryComponents;
        if (secondaryComponentList != null) {
            secondarySize = secondaryComponentList.size();
        } else {
            secondarySize = 0;
        }
        List cacheFactorys = this.secondary;
        // A new list is built only when there is something to append, so this.secondary itself is
        // never changed; for example 2 cached plus 3 registry entries give a new list of 5.
        if (secondarySize > 0) {
            List secondaryComponentList2 = new ArrayList(cacheFactorys.size() + secondarySize);
            secondaryComponentList2.addAll(cacheFactorys);
            secondaryComponentList2.addAll(secondaryComponentList);
            cacheFactorys = secondaryComponentList2;
        }
        return new MergingResultCallback(componentRegistry, this.enabled, this.primary, cacheFactorys);
    }
}
