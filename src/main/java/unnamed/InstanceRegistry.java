/*
 * Holds a single static HashSet shared by every user of the class.
 */
package unnamed;

import java.util.HashSet;

public abstract class InstanceRegistry {

    public static final HashSet registry = new HashSet<>();
}
