/*
 * Holds one static ConcurrentHashMap that threads can read and update concurrently.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheHolder2 {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();

}
