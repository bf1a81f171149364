/*
 * A lazy scope that gets its contents from a compute function through a storage manager. It always
 * reports itself as non-empty, whatever the computed scope holds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter;
import kotlin.jvm.functions.Function0;

public final class LazyStorageMemberScope extends LazyScopeAdapter {
    public LazyStorageMemberScope(StorageManager storageManager, Function0 compute) {
        super(storageManager, compute);
        // The null check runs only after the superclass constructor has already received the
        // storage manager.
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
