/*
 * A List view over an ArrayList that sends every index through ListIndexes before touching the
 * delegate, so reads, writes, inserts and removals all land at translated positions. The size is
 * the delegate's size, and iterators walk this view rather than the delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class OffsetList extends IndexedAbstractList {

    public final List delegate;

    public OffsetList(ArrayList arrayList) {
        this.delegate = arrayList;
    }

    @Override
    public final void add(int index, Object item) {
        // Inserts use reversedPositionIndex, a separate mapping from the reversedListIndex that
        // get, set and removeAt use.
        this.delegate.add(ListIndexes.reversedPositionIndex(index, this), item);
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final Object removeAt(int index) {
        return this.delegate.remove(ListIndexes.reversedListIndex(index, this));
    }

    @Override
    public final int elementCount() {
        // The size comes straight from the delegate, so the translations see changes made directly
        // to that list.
        return this.delegate.size();
    }

    @Override
    public final Object get(int index) {
        return this.delegate.get(ListIndexes.reversedListIndex(index, this));
    }

    @Override
    public final Iterator iterator() {
        // Iterators are built over this view from index 0, so they visit elements in this view's
        // translated order.
        return new OffsetListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new OffsetListIterator(this, index);
    }

    @Override
    public final Object set(int index, Object item) {
        return this.delegate.set(ListIndexes.reversedListIndex(index, this), item);
    }

    @Override
    public final ListIterator listIterator() {
        return new OffsetListIterator(this, 0);
    }
}
