/*
 * A process-wide concurrent map, initially sized for 16 entries, plus a shared lock object.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ObjectCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap(16);
    public static final Object lock = new Object();
}
