/*
 * Iterates an object array read-only by delegating to a ViewOrArrayIterator built with the
 * argument 2; remove always throws UnsupportedOperationException.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class ArrayIterator implements Iterator, KMappedMarker {
    public final ViewOrArrayIterator iterator;

    public ArrayIterator(Object[] objArr) {
        this.iterator = new ViewOrArrayIterator(objArr, 2);
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
