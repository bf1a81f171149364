/*
 * A process-wide, insertion-ordered registry: one map of entries and three key sets named for
 * pending, active and completed states, with no locking of its own.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class StateRegistry {
    public static final LinkedHashMap entries = new LinkedHashMap();
    public static final LinkedHashSet pendingKeys = new LinkedHashSet();
    public static final LinkedHashSet activeKeys = new LinkedHashSet();
    public static final LinkedHashSet completedKeys = new LinkedHashSet();
}
