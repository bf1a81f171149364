/*
 * Presents the keys of a MultiValueMap's backing map, where each key maps to a Collection of
 * values. Size, membership, equality and hashing are delegated to the map or its keySet. Removing
 * a key also clears its collection and lowers the owner's totalSize, so the owner's value count
 * stays in step with the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MultimapKeySet extends ToggleReadOnlySet {

    public final MultiValueMap owner;
    public final Map map;

    public MultimapKeySet(MultiValueMap multiValueMap, Map map) {
        super(0);
        this.owner = multiValueMap;
        // fails fast on a null map
        map.getClass();
        this.map = (Map) map;
    }

    @Override
    public final void clear() {
        // Removes keys one at a time through KeySetIterator.remove instead of clearing the map
        // directly.
        KeySetIterator iterator = (KeySetIterator) iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Wraps the entry-set iterator rather than the key-set iterator, so KeySetIterator can
        // reach each key's collection.
        Iterator it = this.map.entrySet().iterator();
        return new KeySetIterator(this, it);
    }

    /**
     * For example, a key holding 3 values lowers totalSize by 3 and returns true. A key holding an
     * empty collection is still removed from the map but returns false, and an absent key returns
     * false.
     */
    @Override
    public final boolean remove(Object obj) {
        Collection collection = (Collection) this.map.remove(obj);
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            this.owner.totalSize -= size;
            if (size > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
