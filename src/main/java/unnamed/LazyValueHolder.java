package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/**
 * Scope whose delegate is computed lazily through the storage manager on first access.
 */
public final class LazyValueHolder extends DelegatingScope {
    public final BaseRequestHandler lazyValue;

    /**
     * storageManager must be a RequestContext2, or the cast throws ClassCastException.
     */
    public LazyValueHolder(StorageManager storageManager, Function0 computation) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        StoreProvider storeProvider = new StoreProvider(5, computation);
        this.lazyValue = new BaseRequestHandler((RequestContext2) storageManager, storeProvider);
    }

    @Override // unnamed.DelegatingScope
    public final MemberScope getDelegate() {
        return (MemberScope) this.lazyValue.invoke();
    }
}
