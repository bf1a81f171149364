/*
 * KotlinBuiltIns subclass with a shared Lazy value that is computed once, on first access, by the
 * initializer DefaultBuiltInsHolder.INSTANCE.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class DefaultBuiltInsProvider extends KotlinBuiltIns {
    public static final Lazy builtIns = LazyKt.lazy(DefaultBuiltInsHolder.INSTANCE);

    public DefaultBuiltInsProvider(StorageManager storageManager) {
        super(storageManager);
    }
}
