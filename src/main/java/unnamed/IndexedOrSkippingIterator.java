/*
 * Read-only iterator with two modes. Kind 0 wraps each element of a plain iterator in an
 * IndexedValue with its running position. Kind 1 drops the first count elements of a DropSequence
 * lazily, on the first hasNext or next call, and then passes the remaining elements through.
 * remove always throws.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.collections.CollectionsKt;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedOrSkippingIterator implements Iterator, KMappedMarker {
    public final int kind;
    // counts emitted items in kind 0, items still to skip in kind 1
    public int index;
    public final Iterator iterator;

    @Override
    public final boolean hasNext() {
        Iterator iterator = this.iterator;
        switch (this.kind) {
            case 0:
                // Kind 0 leaves index untouched here; only next advances it.
                return iterator.hasNext();
            default:
                // Consumes source elements until none remain to skip or the source ends; e.g.
                // count 2 over [a, b, c] skips a and b and returns true, and later calls skip
                // nothing because index is already 0.
                while (this.index > 0 && iterator.hasNext()) {
                    iterator.next();
                    this.index--;
                }
                return iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                int current = this.index;
                this.index = current + 1;
                // index goes negative only after counting past Int.MAX_VALUE; index has already
                // been advanced, and throwIndexOverflow throws, so the throw null after it is
                // never reached.
                if (current >= 0) {
                    return new kotlin.collections.IndexedValue(current, this.iterator.next());
                }
                CollectionsKt.throwIndexOverflow();
                throw null;
            default:
                while (this.index > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.index--;
                }
                // When the source has fewer elements than count, this call fails with whatever the
                // source's next throws once it is exhausted.
                return this.iterator.next();
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public IndexedOrSkippingIterator(Iterator iterator) {
        this.kind = 0;
        // Only this mode checks its argument for null; the DropSequence constructor dereferences
        // its sequence directly.
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.iterator = iterator;
    }

    public IndexedOrSkippingIterator(DropSequence sequence) {
        this.kind = 1;
        this.iterator = sequence.sequence.iterator();
        // A count of zero or less skips nothing, since the skip loops require index > 0.
        this.index = sequence.count;
    }
}
