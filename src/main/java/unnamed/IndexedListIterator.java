/*
 * Read-only ListIterator over positions 0 to size-1, with a cursor that starts at a given index.
 * Subclasses supply elementAt, and this class handles bounds and cursor movement. next returns the
 * element at the cursor and then advances; previous steps back and then returns that element. add
 * and set always throw UnsupportedOperationException.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends BaseIterator implements ListIterator {

    public final int size;
    public int index;

    public IndexedListIterator(int i, int i2) {
        super(1);
        // The start index may equal size, which puts the cursor after the last element, but a
        // negative or larger value throws IndexOutOfBoundsException.
        Preconditions.checkPositionIndex(i2, i);
        this.size = i;
        this.index = i2;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        rejectAdd(obj);
        // Never reached, since rejectAdd always throws first.
        throw null;
    }

    public final void rejectAdd(Object obj) {
        throw new UnsupportedOperationException();
    }

    public abstract Object elementAt(int p0);

    public final void rejectSet(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        rejectSet(obj);
        throw null;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (this.index < this.size) {
            // Example: with size 3 and index 2, this returns elementAt(2) and leaves index at 3,
            // after which hasNext is false.
            int i = this.index;
            this.index = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (this.index > 0) {
            int i = this.index - 1;
            this.index = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }
}
