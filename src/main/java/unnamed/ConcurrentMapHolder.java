/*
 * Holds one shared, raw-typed ConcurrentHashMap that any code can read and write concurrently.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentMapHolder {
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();
}
