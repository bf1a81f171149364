/*
 * Keeps a key-to-count map, copies its keys into a list and sums its Integer counts into total
 * once, at construction; position starts at zero here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * SearchCounts 类用途：存储每个键的出现次数及其总和。
 */
public final class SearchCounts {

    public final Map keyCounts;
    public final ArrayList keys;
    public int total;

    public int position;

    public SearchCounts(HashMap hashMap) {
        keyCounts = hashMap;
        keys = new ArrayList(keyCounts.keySet());
        for (Integer keyCount : (Collection<Integer>) keyCounts.values()) {
            total += keyCount;
        }
    }
}
