/*
 * Wraps an iterator over Map entries so that it yields their values, passing hasNext and remove
 * straight through.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class MapValueIterator implements Iterator {
    public final Iterator iterator;

    public MapValueIterator(Iterator iterator) {
        // getClass() makes a null iterator fail here, at construction, rather than on first use.
        iterator.getClass();
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return ((Map.Entry) this.iterator.next()).getValue();
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }
}
