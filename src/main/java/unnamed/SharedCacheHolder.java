/*
 * Exposes one static raw-typed ConcurrentHashMap shared by all code that references this class.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedCacheHolder {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
}
