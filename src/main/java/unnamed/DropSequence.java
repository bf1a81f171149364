/*
 * Lazy view of another sequence with its first count elements skipped; repeated drops fold into
 * one wrapper over the same source while the summed count still fits in an int.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class DropSequence implements LazySequence, DroppableSequence {
    public final int count;
    public final LazySequence sequence;

    public DropSequence(LazySequence sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = sequence;
        this.count = count;
        // Zero is accepted and skips nothing; a negative count throws.
        if (count >= 0) {
            return;
        }
        throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
    }

    @Override
    public LazySequence drop(int n) {
        // Example: count 2 and n 3 give one wrapper that skips 5 from the original source.
        int total = this.count + n;
        // A negative sum means int overflow, so wrap this sequence instead of merging the counts
        return total < 0 ? new DropSequence(this, n) : new DropSequence(this.sequence, total);
    }

    @Override
    public Iterator iterator() {
        return new IndexedOrSkippingIterator(this);
    }
}
