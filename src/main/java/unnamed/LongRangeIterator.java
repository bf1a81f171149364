/*
 * Boxed iterator over longs from start to end in fixed steps, with end included. It stops only
 * when nextValue equals end exactly, so end must be reachable from start in whole steps. For
 * example, start 1, end 7, step 3 yields 1, 4, 7. An empty range starts with hasRemaining false.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongRangeIterator implements Iterator, KMappedMarker {
    public final long step;
    public final long end;
    public boolean hasRemaining;
    public long nextValue;

    public LongRangeIterator(long start, long end, long step) {
        this.step = step;
        this.end = end;
        // The direction comes from the sign of step. For example, start 5, end 1 is empty with
        // step 2, and yields 5, 3, 1 with step -2.
        this.hasRemaining = step > 0 ? start <= end : start >= end;
        // An empty range parks nextValue at end, so advance throws at once.
        this.nextValue = this.hasRemaining ? start : end;
    }

    public final Object advance() {
        long j2 = this.nextValue;
        // Reaching end returns it once and clears hasRemaining, so the following call throws
        // NoSuchElementException.
        if (j2 == this.end) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            this.nextValue = this.step + j2;
        }
        return Long.valueOf(j2);
    }

    public final void rejectRemove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        return advance();
    }

    @Override
    public final void remove() {
        rejectRemove();
        // Never reached, because rejectRemove always throws.
        throw null;
    }
}
