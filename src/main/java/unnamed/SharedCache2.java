/*
 * Exposes one static raw-typed ConcurrentHashMap that every caller shares as a cache.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedCache2 {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
