/*
 * Shared static state: a lazy value built by DialogFactory(26) and an unsynchronized,
 * insertion-ordered key set.
 */
package unnamed;

import java.util.LinkedHashSet;
import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class CommonCaches {
    public static final Lazy lazyHandler = LazyKt.lazy(new DialogFactory(26));
    public static final LinkedHashSet pendingKeys = new LinkedHashSet();
}
