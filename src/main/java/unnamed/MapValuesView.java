/*
 * Presents a BackingMap's values as a collection. Size, emptiness, lookup, clearing and removal go
 * straight to the map, and adding is rejected.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class MapValuesView extends AbstractCollection implements Collection, AdapterContract {
    public final BackingMap backing;

    public MapValuesView(BackingMap backing) {
        super();
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public final Iterator iterator() {
        BackingMap backingMap = this.backing;
        return new BackingMapIterator(backingMap, 2);
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backing.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The mutability check runs first, so a read-only map rejects the call even when nothing
        // would be removed. AbstractCollection then walks the iterator and removes matching values
        // through it.
        this.backing.checkMutable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.checkMutable();
        return super.retainAll(elements);
    }

    @Override
    public final int size() {
        // Reads the map's size field directly, with no counting.
        return this.backing.size;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // A null argument fails the null check before the unsupported-operation error is thrown.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        BackingMap backingMap = this.backing;
        backingMap.checkMutable();
        // A negative index means no entry holds this value, and nothing changes. Otherwise the
        // entry at that index is removed.
        int iIndexOf = backingMap.indexOf(element);
        if (iIndexOf < 0) {
            return false;
        }
        backingMap.removeAt(iIndexOf);
        return true;
    }
}
