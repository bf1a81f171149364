/*
 * Member scope that forwards to a delegate scope held in a lock-based lazy value of the given
 * storage manager. The storage manager must be a LockBasedStorageManager, or the constructor
 * throws ClassCastException. getDelegate returns the lazy value's result cast to MemberScope.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager.LockBasedLazyValue;

public final class LazyValueHolder extends DelegatingScope {
    public final LockBasedLazyValue lazyValue;

    public LazyValueHolder(StorageManager storageManager, Function0 computation) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        StoreProvider storeProvider = new StoreProvider(5, computation);
        this.lazyValue = new LockBasedLazyValue((LockBasedStorageManager) storageManager, storeProvider);
    }

    @Override // unnamed.DelegatingScope
    public final MemberScope getDelegate() {
        return (MemberScope) this.lazyValue.invoke();
    }
}
