/*
 * Holds a shared singleton and a config value built lazily by LazyInitializer.CONFIG on first
 * read; in PUBLICATION mode concurrent first reads may each run it, but one result is kept.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlin.Lazy;

public final class ConfigHolder4 {
    public static final ConfigHolder4 INSTANCE = new ConfigHolder4();

    public static final Lazy lazyConfig = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer.CONFIG);
}
