/*
 * Wraps a storage manager in a MemoizedCache backed by a small ConcurrentHashMap.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class StorageHolder {
    public Iterable storage;

    public StorageHolder(StorageManager storageManager) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        // Any StorageManager that isn't a ResourceTable fails this cast with ClassCastException.
        ResourceTable table = (ResourceTable) storageManager;
        String name = ResourceTable.NAME;
        ConcurrentHashMap map = new ConcurrentHashMap<>(3, 1.0F, 2);
        this.storage = new MemoizedCache(table, map);
    }
}
