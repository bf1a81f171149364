/*
 * Holds one shared lazy value created by CommonUtils.lazyValue(2).
 */
package unnamed;

import kotlin.Lazy;

public abstract class SharedConstants {
    public static final Lazy REPLAY_SCHEDULER = CommonUtils.lazyValue(2);
}
