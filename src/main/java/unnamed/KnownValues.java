/*
 * Collects every value from ValueRegistry.DEFAULT.allValues() into one shared set when the class
 * loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Set of known values.
 */
public abstract class KnownValues {
    public static final HashSet known = new HashSet<>(Arrays.asList(ValueRegistry.DEFAULT.allValues()));
}
