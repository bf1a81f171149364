package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/**
 * Lazy member scope that always reports itself as non-empty.
 */
public final class LazyStorageMemberScope extends LazyMemberScope {
    public LazyStorageMemberScope(StorageManager storageManager, Thunk compute) {
        super(storageManager, compute);
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
