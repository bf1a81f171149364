/*
 * An Iterable with no elements: every iterator() call returns Kotlin's shared EmptyIterator
 * instance.
 */
package unnamed;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptyIterable2 implements Iterable {
    public EmptyIterable2() {
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
