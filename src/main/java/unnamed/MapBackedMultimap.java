/*
 * Multimap base that stores each key's values in a Collection held in map and keeps the overall
 * value count in totalSize, so size answers without walking the collections. Both fields are
 * transient and are not written by default serialization.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class MapBackedMultimap extends BaseMultimap implements Serializable {
    private static final long serialVersionUID = 2447537837011683357L;

    public transient Map map;
    public transient int totalSize;

    @Override
    public final void clear() {
        // Each value collection is emptied before the map is cleared, so any collection still
        // referenced outside the map ends up empty too.
        Iterator it = this.map.values().iterator();
        while (it.hasNext()) {
            ((Collection) it.next()).clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }

    @Override
    public final Iterator entryIterator() {
        return new MultimapIterator(this, 1);
    }

    @Override
    public final Iterator valueIterator() {
        return new MultimapIterator(this, 0);
    }

    public final Collection createValues() {
        return new MapView(this, 0);
    }

    /**
     * Creates the values view once and stores it in the inherited values field; later calls return
     * that same instance.
     */
    public final Collection cachedValues() {
        Collection collection = this.values;
        if (collection != null) {
            return collection;
        }
        Collection createValues = createValues();
        this.values = createValues;
        return createValues;
    }

    @Override
    public final int size() {
        return this.totalSize;
    }
}
