/*
 * Live Map.Entry over one slot of an ArrayBackedMap's parallel keys and values arrays, so reads
 * and writes go straight to the map's arrays. equals and hashCode follow the Map.Entry contract,
 * so this view equals any entry with an equal key and value.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MapEntryView implements Map.Entry, KMappedMarker {

    public final ArrayBackedMap map;
    /**
     * Slot in both arrays; it is not checked here, so an out-of-range index throws on access.
     */
    public final int index;

    public MapEntryView(ArrayBackedMap map, int index) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue());
    }

    @Override
    public final Object getKey() {
        return this.map.keys[this.index];
    }

    @Override
    public final Object getValue() {
        Object[] values = this.map.values;
        // values can still be null before setValue allocates it; a read at that point fails in
        // checkNotNull.
        Intrinsics.checkNotNull(values);
        return values[this.index];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        // Key hash XOR value hash, with null counted as 0: a key hash of 3 and a value hash of 5
        // give 6.
        return (value != null ? value.hashCode() : 0) ^ hashCode;
    }

    @Override
    public final Object setValue(Object obj) {
        ArrayBackedMap backingMap = this.map;
        // checkMutable runs first, so a read-only map rejects the write before anything is
        // allocated.
        backingMap.checkMutable();
        Object[] values = backingMap.values;
        if (values == null) {
            // The first write allocates values with keys.length slots, so every key index has a
            // matching value slot.
            int length = backingMap.keys.length;
            if (length >= 0) {
                values = new Object[length];
                backingMap.values = values;
            } else {
                throw new IllegalArgumentException("capacity must be non-negative.".toString());
            }
        }
        int position = this.index;
        // Returns the value being replaced, which is null for a freshly allocated array.
        Object previous = values[position];
        values[position] = obj;
        return previous;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
