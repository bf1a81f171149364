package unnamed;

import kotlin.Lazy;

public final class ConfigHolder4 {
    public static final ConfigHolder4 INSTANCE = new ConfigHolder4();

    /**
     * PUBLICATION mode allows concurrent initializers, but every caller sees the same published
     * value.
     */
    public static final Lazy lazyConfig = LazyFactory.lazy(LazyThreadMode.PUBLICATION, LazyInitializer.CONFIG);
}
