/*
 * A key-value entry of a SortedArrayMap. Entries order by key alone, and equality and hashing
 * follow the Map.Entry contract over key and value. Changing the value goes through setValue,
 * which first asks the owning map to ensure it is mutable.
 */
package unnamed;

import java.util.Map;

public final class MapEntry implements Comparable, Map.Entry {

    public final Comparable key;

    public Object value;

    /**
     * The owning map, kept so setValue can call ensureMutable on it before any change.
     */
    public final SortedArrayMap map;

    public MapEntry(SortedArrayMap sortedArrayMap, Comparable comparable, Object obj) {
        this.map = sortedArrayMap;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        // Entries compare by key only. Passing anything other than a MapEntry throws
        // ClassCastException, and a null key throws NullPointerException.
        return this.key.compareTo(((MapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable comparable = this.key;
        Object otherKey = entry.getKey();
        // An entry matches any Map.Entry whose key and value are equal to this one's, with null
        // matching only null.
        if (comparable == null ? otherKey != null : !comparable.equals(otherKey)) {
            return false;
        }
        Object ownValue = this.value;
        Object otherValue = entry.getValue();
        if (ownValue != null) {
            return ownValue.equals(otherValue);
        }
        if (otherValue == null) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int i = 0;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        // Key hash XOR value hash, with null counting as 0. This matches the Map.Entry contract,
        // so equal entries hash alike.
        return hashCode ^ i;
    }

    @Override
    public final Object setValue(Object obj) {
        int capacity = SortedArrayMap.defaultCapacity;
        // ensureMutable runs before the value is replaced, so a failure there leaves the old value
        // in place.
        this.map.ensureMutable();
        Object previous = this.value;
        this.value = obj;
        return previous;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.key);
        sb.append("=");
        sb.append(this.value);
        return sb.toString();
    }
}
