/*
 * A single static HashMap with initial capacity 0, created when the class loads and shared by
 * every caller.
 */
package unnamed;

import java.util.HashMap;

public abstract class SharedMapRegistry {
    public static final HashMap REGISTRY = new HashMap<>(0);
}
