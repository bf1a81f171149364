/*
 * Flattens the values of a multimap. The outer iterator walks the map's values as NodeEntry
 * objects, and each entry's own values iterator is drained before the next entry is taken.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class NestedValueIterator extends BaseIterator {
    public BaseIterator innerIterator;
    public final BaseIterator outerIterator;

    public NestedValueIterator(MultimapValues multimapValues) {
        super(1);
        this.outerIterator = ((ImmutableList) multimapValues.map.values()).listIterator(0);
        // Starting empty makes the first next() fetch an entry from the outer iterator.
        this.innerIterator = ArrayBackedList.EMPTY;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.innerIterator.hasNext() || this.outerIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Replaces the drained inner iterator with the next entry's values.
        if (!this.innerIterator.hasNext()) {
            this.innerIterator = ((NodeEntry) this.outerIterator.next()).valuesIterator();
        }
        return this.innerIterator.next();
    }
}
