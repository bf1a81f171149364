/*
 * Multimap base class whose entries live in a backing map and whose entry count is fixed at
 * construction. Through the methods shown it is read-only: clear and remove throw
 * UnsupportedOperationException. The key and value view factories throw AssertionError if reached,
 * and iteration goes through the nested iterators instead.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class MultimapValues extends BaseMultimap implements Serializable {
    private static final long serialVersionUID = 0;
    public final transient BackingMap map;
    /**
     * Returned by size() as it is, without counting the map again.
     */
    public final transient int size;

    public MultimapValues(RegularBackingMap backingMap, int size) {
        this.map = backingMap;
        this.size = size;
    }

    @Override
    public Map asMap() {
        return getMap();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map createKeys() {
        throw new AssertionError("should never be called");
    }

    @Override
    public final Set createValues() {
        throw new AssertionError("unreachable");
    }

    @Override
    public final Iterator entryIterator() {
        return new NestedValueIterator(this);
    }

    public BackingMap getMap() {
        return this.map;
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Null is rejected before the inherited search runs, so containsValue(null) is false.
        return obj != null && super.containsValue(obj);
    }

    @Override
    public final Iterator valueIterator() {
        return new NestedMapIterator(this);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.size;
    }
}
