/*
 * Iterates over the single value held by a PairOrdersNullable owner: hasNext is true until next
 * has been called once. next and remove both throw ConcurrentModificationException when the
 * owner's current modification count differs from the one read at construction, and remove clears
 * the owner.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ModCountIterator implements Iterator {

    public boolean consumed;
    public final PairOrdersNullable owner;
    public final int expectedModCount;

    public ModCountIterator(PairOrdersNullable owner) {
        this.owner = owner;
        expectedModCount = PairOrdersNullable.initialModCount(owner);
    }

    @Override
    public boolean hasNext() {
        return !consumed;
    }

    @Override
    public Object next() {
        return nextValue();
    }

    public final Object nextValue() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        // The flag is set before the check, so a failed check still ends the iteration.
        consumed = true;
        checkForComodification();
        return owner.value;
    }

    @Override
    public void remove() {
        checkForComodification();
        owner.clear();
    }

    public final void checkForComodification() {
        int modCount = PairOrdersNullable.currentModCount(owner);
        if (modCount != expectedModCount) {
            throw new ConcurrentModificationException(
                    "ModCount: " + PairOrdersNullable.modCountForMessage(owner) + "; expected: " + expectedModCount);
        }
    }
}
