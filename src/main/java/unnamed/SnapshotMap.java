/*
 * Keeps a map under a lock and hands out a cached read-only copy, rebuilt lazily after each
 * replaceEntries.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SnapshotMap {
    public final int mode;
    public final HashMap entries;
    public Map snapshot;

    public SnapshotMap(int mode) {
        this.mode = mode;
        this.entries = new HashMap();
        // In mode 1 the snapshot starts as an empty mutable map, and getSnapshot returns it until
        // the first replaceEntries.
        if (mode == 1) {
            this.snapshot = new HashMap();
        }
    }

    public final Map getSnapshot() {
        Map unmodifiableMap;
        synchronized (this) {
            if (this.snapshot == null) {
                this.snapshot = Collections.unmodifiableMap(new HashMap(this.entries));
            }
            unmodifiableMap = this.snapshot;
        }
        return unmodifiableMap;
    }

    public final void replaceEntries(Map map) {
        synchronized (this) {
            // Dropping the snapshot makes the next getSnapshot copy the new entries instead of
            // returning the old ones.
            this.snapshot = null;
            this.entries.clear();
            this.entries.putAll(map);
        }
    }
}
