/*
 * Orders string keys by the Integer values a map holds for them. mode selects a switch branch, but
 * all three branches perform the same lookup and comparison.
 */
package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator implements Comparator {
    public final int mode;
    public final Map map;

    public ValueComparator(LinkedHashMap apiVersions, int mode) {
        this.mode = mode;
        this.map = apiVersions;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int i = this.mode;
        Map map = this.map;
        switch (i) {
            case 0:
                // Kotlin's compareValues places null before any value, so a key missing from the
                // map sorts first. With {"a"=2, "b"=5}, comparing "a" with "b" is negative.
                return ComparisonsKt.compareValues((Integer) map.get((String) o1), (Integer) map.get((String) o2));
            case 1:
                return ComparisonsKt.compareValues((Integer) map.get((String) o1), (Integer) map.get((String) o2));
            default:
                return ComparisonsKt.compareValues((Integer) map.get((String) o1), (Integer) map.get((String) o2));
        }
    }
}
