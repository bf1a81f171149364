/*
 * Presents a fixed map's entries as a read-only set backed by a shared array; membership checks go
 * to the map, while iteration and copying go through a list view.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntrySet extends FixedSet {
    public final transient Object[] elements;
    public final transient FixedMap map;
    public final transient int start;
    /**
     * Only the first count slots of elements belong to the set, and size reports count rather than
     * the array length.
     */
    public final transient int count;

    public ImmutableEntrySet(FixedMap map, Object[] elements, int count) {
        this.map = map;
        this.elements = elements;
        this.start = 0;
        this.count = count;
    }

    @Override
    public final FixedList buildList() {
        return new ImmutableMapEntryList(this);
    }

    @Override
    public final int copyTo(Object[] objArr, int i) {
        return listView().copyTo(objArr, i);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry with a null value never matches, and an entry whose value differs from the
        // map's value for that key returns false.
        return value != null && value.equals(this.map.get(key));
    }

    @Override
    public final FixedListIterator entryIterator() {
        return listView().listIterator(0);
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
