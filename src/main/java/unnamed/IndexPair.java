/*
 * Holds an enum-keyed map and a name map; the name map is the constructor's third argument.
 */
package unnamed;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class IndexPair {
    public final Map enumIndex;
    public final Map nameIndex;

    public IndexPair(EnumMap enumMap, HashMap hashMap, HashMap hashMap1) {
        this.enumIndex = enumMap;
        this.nameIndex = hashMap1;
    }
}
