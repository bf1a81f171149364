/*
 * Collection view over a map's values, in one of two modes chosen by the constructor. Mode 0 wraps
 * a MultimapAsMap and sends clear, size and iteration to it, leaving contains, isEmpty and removal
 * to AbstractCollection's iterator-based defaults. Mode 1 wraps a plain Map and answers contains
 * and isEmpty from the map; removal first tries the iterator route and, if that throws
 * UnsupportedOperationException, removes matching entries through the map's own key operations.
 * Changes through this view write through to the wrapped map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MapValueCollection extends AbstractCollection {
    public final int type;
    public final Map map;

    /**
     * Mode 0: the multimap view is stored without a null check.
     */
    public MapValueCollection(MultimapAsMap multimapAsMap) {
        this.type = 0;
        this.map = multimapAsMap;
    }

    public MapValueCollection(Map map) {
        this.type = 1;
        // Mode 1 rejects a null map at once with a NullPointerException.
        map.getClass();
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        switch (this.type) {
            case 0:
                ((MultimapAsMap) this.map).clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.type) {
            case 1:
                return this.map.containsValue(obj);
            default:
                // In mode 0 this is a linear scan through the iterator.
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        switch (this.type) {
            case 1:
                return this.map.isEmpty();
            default:
                // In mode 0 this goes through AbstractCollection, which checks whether size() is
                // 0.
                return super.isEmpty();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.type) {
            case 0:
                MultimapAsMap multimapAsMap = (MultimapAsMap) this.map;
                // If the multimap exposes a backing map, its value iterator is used directly;
                // otherwise a MapValueIterator walks the multimap in its mode 2.
                Map map = multimapAsMap.delegateMap();
                if (map != null) {
                    return map.values().iterator();
                }
                return new MapValueIterator(multimapAsMap, 2);
            default:
                Map map2 = this.map;
                // Values are read from entries so the iterator can hand removal back to the entry
                // iterator.
                return new EntryValueIterator(map2.entrySet().iterator());
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        switch (this.type) {
            case 1:
                try {
                    // AbstractCollection.remove finds the first equal value and removes it through
                    // the iterator, which may throw if the iterator cannot remove.
                    return super.remove(obj);
                } catch (UnsupportedOperationException e) {
                    // Fallback scan removes only the first entry whose value matches, by key;
                    // areEqual lets a null value match a null argument.
                    Map map = this.map;
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (Intrinsics.areEqual(obj, entry.getValue())) {
                            map.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        // In mode 1 a null collection throws NullPointerException before any removal.
        switch (this.type) {
            case 1:
                try {
                    collection.getClass();
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // Keys are gathered first and removed afterwards, so the entry set is not
                    // modified while it is being iterated.
                    Iterator it = this.map.entrySet().iterator();
                    HashSet hashSet = new HashSet();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    // Returns true if at least one key, and so its value, was removed.
                    return this.map.keySet().removeAll(hashSet);
                }
            default:
                return super.removeAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        switch (this.type) {
            case 1:
                try {
                    collection.getClass();
                    // Same null check and iterator-first attempt as removeAll.
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException unused) {
                    Iterator it = this.map.entrySet().iterator();
                    HashSet hashSet = new HashSet();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    // Collects keys whose values are in the collection and keeps only those keys,
                    // so every entry with any other value is dropped.
                    return this.map.keySet().retainAll(hashSet);
                }
            default:
                return super.retainAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.type) {
            case 0:
                return ((MultimapAsMap) this.map).size();
            default:
                return this.map.size();
        }
    }
}
