/*
 * Shared empty sequence: it yields nothing when iterated, and dropping any number of elements
 * returns the same instance.
 */
package unnamed;

import java.util.Iterator;
import kotlin.collections.EmptyIterator;

public final class EmptyIterable implements DroppableSequence, IterableSource {

    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override // unnamed.DroppableSequence
    public final DroppableSequence drop(int i) {
        return INSTANCE;
    }

    @Override // unnamed.IterableSource
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
