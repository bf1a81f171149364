/*
 * Each getRegistry call returns a new empty TreeMap ordered by the comparator given at
 * construction.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public final class ComparatorMapFactory extends AppLog {
    public final Comparator comparator;

    public ComparatorMapFactory(NaturalOrdering comparator) {
        this.comparator = comparator;
    }

    @Override
    public final Map getRegistry() {
        return new TreeMap(this.comparator);
    }
}
