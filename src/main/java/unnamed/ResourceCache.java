/*
 * Holds one process-wide map, created empty, that callers share through the static field.
 */
package unnamed;

import java.util.HashMap;

public abstract class ResourceCache {
    public static final HashMap cache = new HashMap(0);
}
