/*
 * Exposes a default flag constant of zero for other code.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentCacheHolder {

    public static final int DEFAULT_FLAG = 0;

    static {
        new ConcurrentHashMap<>();
    }
}
