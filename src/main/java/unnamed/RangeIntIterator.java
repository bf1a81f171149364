/*
 * Yields the ints from first to last by step, counting up for a positive step and down otherwise,
 * through Kotlin's IntIterator interface.
 */
package unnamed;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class RangeIntIterator extends IntIterator {
    public final int step;
    public final int end;
    public boolean hasMore;
    public int next;

    public RangeIntIterator(int first, int last, int step) {
        boolean isEmpty;
        this.step = step;
        this.end = last;
        if (step > 0) {
            isEmpty = first > last;
        } else {
            isEmpty = first < last;
        }
        this.hasMore = !isEmpty;
        this.next = !this.hasMore ? last : first;
    }

    @Override
    public final int nextInt() {
        // The end is found by equality, so last must be reachable from first in whole steps: first
        // 1, last 7 and step 3 yield 1, 4, 7, after which hasNext is false and a further call
        // throws.
        int value = this.next;
        if (value != this.end) {
            this.next = this.step + value;
        } else {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }
}
