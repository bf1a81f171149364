/*
 * Base multimap that keeps each key's values in a collection held by the map from asMap().
 * Membership, removal, equality, hashing and the text form all work through that map and the
 * collection stored under a key. Subclasses supply the map, the entry set and the entry and value
 * iterators. The transient fields are left out of Java serialization.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap implements MultiValueStore {
    public transient Set keySet;
    public transient Collection values;
    public transient Map asMap;

    public abstract Map createAsMap();

    public abstract Set createEntries();

    public abstract Iterator entryIterator();

    public abstract Iterator valueIterator();

    /**
     * A key with no collection gives false instead of a null dereference.
     */
    public final boolean containsEntry(Object key, Object value) {
        Collection col = (Collection) asMap().get(key);
        return col != null && col.contains(value);
    }

    /**
     * Scans each key's collection in turn and stops at the first match, so the cost grows with the
     * total number of values.
     */
    public boolean containsValue(Object value) {
        for (Collection collection : (Collection<Collection>) asMap().values()) {
            if (collection.contains(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean remove(Object key, Object value) {
        Collection collection = (Collection) asMap().get(key);
        return collection != null && collection.remove(value);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof MultiValueStore) {
            MultiValueStore that = (MultiValueStore) object;
            return asMap().equals(that.asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        return asMap().toString();
    }
}
