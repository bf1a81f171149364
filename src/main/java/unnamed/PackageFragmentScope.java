/*
 * Wraps a package fragment as a no-op action whose string form lists the key set of the fragment's
 * lazily held class map.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PackageFragmentScope implements Action3 {
    public final PackageFragment packageFragment;

    public PackageFragmentScope(PackageFragment packageFragment) {
        Intrinsics.checkNotNullParameter(packageFragment, "packageFragment");
        this.packageFragment = packageFragment;
    }

    @Override // unnamed.Action3
    public final void perform() {
    }

    @Override
    public final String toString() {
        PackageFragment packageFragment = this.packageFragment;
        // Reads the map through the fragment's first delegated property and prints only its keys.
        return packageFragment + ": " + ((Map) StorageUtils.getValue(packageFragment.lazyClassMap, PackageFragment.delegatedProperties[0])).keySet();
    }
}
