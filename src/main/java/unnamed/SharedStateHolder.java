/*
 * Holds one process-wide static LinkedHashMap that iterates in insertion order; it is not
 * synchronized, so use from several threads needs outside locking.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class SharedStateHolder {
    public static final LinkedHashMap registry = new LinkedHashMap();
}
