/*
 * Map of Comparable keys that keeps up to capacity entries in a sorted list searched by binary
 * search and puts the rest into a TreeMap overflow. putEntry keeps the list full whenever overflow
 * is non-empty, and it keeps every overflow key above every list key. That lets a lookup try the
 * list first and then the overflow, and it lets removeAt refill the list by appending the smallest
 * overflow entry. Every mutator first checks the immutable flag.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap extends AbstractMap {
    /**
     * Created on the first entrySet call and reused after that.
     */
    public volatile EntrySetView entrySetCache;
    public final int capacity;
    public boolean immutable;
    public List entries;
    public Map overflow;

    public SortedArrayMap(int capacity) {
        this.capacity = capacity;
        this.entries = Collections.emptyList();
        this.overflow = Collections.emptyMap();
    }

    /**
     * Returns the index of k in entries, or -(insertion point + 1) when k is absent. The last
     * entry is tested first, so ascending appends cost one comparison. With keys 10, 20, 30,
     * searching 40 returns -4 (insertion point 3), while searching 15 falls through to the loop
     * and returns -2.
     */
    public final int binarySearch(Comparable k) {
        int size = this.entries.size() - 1;
        int i = 0;

        if (size >= 0) {
            int compareTo = k.compareTo(((MapEntry) this.entries.get(size)).key);
            if (compareTo > 0) {
                return -(size + 2);
            }
            if (compareTo == 0) {
                return size;
            }
        }

        while (i <= size) {
            int mid = (i + size) / 2;
            int compareTo2 = k.compareTo(((MapEntry) this.entries.get(mid)).key);
            if (compareTo2 < 0) {
                size = mid - 1;
            } else if (compareTo2 > 0) {
                i = mid + 1;
            } else {
                return mid;
            }
        }

        return -(i + 1);
    }

    public final void ensureMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void clearEntries() {
        ensureMutable();
        if (!this.entries.isEmpty()) {
            this.entries.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        clearEntries();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        return containsKeyInternal(obj);
    }

    public final boolean containsKeyInternal(Object obj) {
        Comparable comparable = (Comparable) obj;
        return binarySearch(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return entrySetView();
    }

    public final Set entrySetView() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new EntrySetView(this);
        }
        return this.entrySetCache;
    }

    public final Object findValue(Object obj) {
        Comparable k = (Comparable) obj;
        int binarySearch = binarySearch(k);
        if (binarySearch >= 0) {
            return ((MapEntry) this.entries.get(binarySearch)).value;
        }
        return this.overflow.get(k);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        return findValue(obj);
    }

    public final Iterable overflowEntries() {
        return this.overflow.isEmpty() ? AppLog.EMPTY_ENTRIES : this.overflow.entrySet();
    }

    public final SortedMap ensureOverflow() {
        ensureMutable();
        // An empty overflow that is not a TreeMap is the initial emptyMap; it is replaced on first
        // use so that the cast below holds.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            this.overflow = new TreeMap();
        }
        return (SortedMap) this.overflow;
    }

    public final Object putEntry(Comparable k, Object obj) {
        ensureMutable();
        int binarySearch = binarySearch(k);
        if (binarySearch >= 0) {
            return ((MapEntry) this.entries.get(binarySearch)).setValue(obj);
        }
        ensureMutable();
        if (this.entries.isEmpty() && !(this.entries instanceof ArrayList)) {
            this.entries = new ArrayList(this.capacity);
        }
        // Insertion point. With capacity 2 and entries [10, 20], putting 30 gives 2, which is not
        // below capacity, so 30 goes to overflow.
        int i = -(binarySearch + 1);
        if (i >= this.capacity) {
            return ensureOverflow().put(k, obj);
        }
        int size = this.entries.size();
        int i2 = this.capacity;
        // A full list gives up its largest entry to overflow before the insert: putting 15 into
        // [10, 20] with capacity 2 leaves [10, 15] and overflow {20}.
        if (size == i2) {
            MapEntry lastEntry = (MapEntry) this.entries.remove(i2 - 1);
            ensureOverflow().put(lastEntry.key, lastEntry.value);
        }
        this.entries.add(i, new MapEntry(this, k, obj));
        // null signals that the key was not present before.
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        return putEntry((MapKey) obj, obj2);
    }

    public final Object removeKey(Object obj) {
        ensureMutable();
        Comparable k = (Comparable) obj;
        int binarySearch = binarySearch(k);
        // A key that is not in the list can only be in overflow; the result is null when neither
        // holds it.
        return binarySearch >= 0 ? removeAt(binarySearch) : this.overflow.isEmpty() ? null : this.overflow.remove(k);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        return removeKey(obj);
    }

    public final Object removeAt(int i) {
        ensureMutable();
        Object value = ((MapEntry) this.entries.remove(i)).value;
        if (!this.overflow.isEmpty()) {
            // The first overflow entry is the smallest, and it sorts after every list key, so
            // appending it keeps entries sorted.
            Iterator it = ensureOverflow().entrySet().iterator();
            Map.Entry en = (Map.Entry) it.next();
            this.entries.add(new MapEntry(this, (Comparable) en.getKey(), en.getValue()));
            it.remove();
        }
        return value;
    }

    public final int totalSize() {
        return this.entries.size() + this.overflow.size();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return totalSize();
    }

}
