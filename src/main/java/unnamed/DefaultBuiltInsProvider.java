package unnamed;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class DefaultBuiltInsProvider extends BuiltInsProvider {
    /**
     * Shared value created on first access from DefaultBuiltInsHolder.INSTANCE.
     */
    public static final Lazy builtIns = LazyKt.lazy(DefaultBuiltInsHolder.INSTANCE);

    public DefaultBuiltInsProvider(ResourceTable storageManager) {
        super(storageManager);
    }
}
