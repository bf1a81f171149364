/*
 * Holds a shared default converter configuration plus per-instance state: an atomic reference for
 * the current value, which starts out null, and a listener registry.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class DefaultConfigHolder {

    // 默认配置常量：各类型均为 Object，仅含一个默认条目
    public static final ConverterConfig DEFAULT_CONFIG = new ConverterConfig(
            Object.class, Object.class, Object.class,
            Collections.singletonList(new ConfigEntry(
                    Object.class, Object.class, Object.class,
                    Collections.emptyList(),
                    new EntryHandler(),
            null)),
            null);

    /**
     * Empty until set, so readers must handle null.
     */
    public final AtomicReference current = new AtomicReference<>();

    public final ListenerRegistry listeners = new ListenerRegistry();
}
