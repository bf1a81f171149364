/*
 * Reads the default coroutine channel buffer size once, at class load, from the
 * kotlinx.coroutines.channels.defaultBuffer system property.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class ChannelDefaults {
    public static final int DEFAULT_BUFFER_SIZE;
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();

    static {
        // Uses 64 when the property is unset, with bounds of 1 to 2147483646.
        DEFAULT_BUFFER_SIZE = SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
    }
}
