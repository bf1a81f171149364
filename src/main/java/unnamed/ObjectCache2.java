/*
 * Holds one static HashMap, created empty and shared through the class.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObjectCache2 {
    public static final HashMap cache = new HashMap(0);
}
