/*
 * Collection view over an AbstractMultimap whose behaviour depends on mode: mode 0 presents the
 * map's values, and mode 1 its key-value entries. Reads and removals go straight to the backing
 * map, so the view reflects and changes the map without holding a copy of its own.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public class MapView extends AbstractCollection {
    public final int mode;
    public final AbstractMultimap map;

    /**
     * Both branches store the same map; mode alone selects the behaviour.
     */
    public MapView(AbstractMultimap abstractMultimap, int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.map = abstractMultimap;
                return;
            default:
                this.map = abstractMultimap;
                return;
        }
    }

    public final void clearMap() {
        this.map.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        // In either mode, clearing empties the whole backing map.
        switch (this.mode) {
            case 0:
                this.map.clear();
                return;
            default:
                clearMap();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                // In value mode, a match against the value of any key counts.
                return this.map.containsValue(obj);
            default:
                return containsEntry(obj);
        }
    }

    public final boolean containsEntry(Object obj) {
        // Objects that are not entries, including null, are never reported as contained.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            return this.map.containsEntry(key, value);
        }
        return false;
    }

    public final boolean removeEntry(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Removes only that exact key-value pair; other values under the same key stay.
            return this.map.remove(key, value);
        }
        return false;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        // The iterator type follows mode: values for 0, entries otherwise.
        int i = this.mode;
        AbstractMultimap abstractMultimap = this.map;
        switch (i) {
            case 0:
                return abstractMultimap.valueIterator();
            default:
                return abstractMultimap.entryIterator();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 1:
                return removeEntry(obj);
            default:
                // Other modes use AbstractCollection's remove, which walks iterator() and removes
                // the first equal element through it.
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        int i = this.mode;
        // Both modes report the backing map's size.
        MultiValueStore multiValueStore = this.map;
        switch (i) {
            case 0:
                return multiValueStore.size();
            default:
                return multiValueStore.size();
        }
    }
}
