/*
 * A named MultiTypeHolder backed by a LinkedHashMap; the name and the map go straight to the
 * parent.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedHashMapCache extends MultiTypeHolder {
    public LinkedHashMapCache(String str, LinkedHashMap linkedHashMap) {
        super(str, linkedHashMap);
    }
}
