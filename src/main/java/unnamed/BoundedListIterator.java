/*
 * Read-only ListIterator over indices 0 to size, with subclasses supplying each element through
 * elementAt. The cursor sits between elements: next reads at the cursor and then advances,
 * previous steps back and then reads, and add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class BoundedListIterator extends BaseIterator implements ListIterator {
    public final int size;
    public int cursor;

    public BoundedListIterator(int i, int i2) {
        super(0);
        // The start index may equal size, which leaves the iterator at the end: with size 3 and
        // index 3, hasNext is false and hasPrevious is true.
        if (i2 < 0 || i2 > i) {
            throw new IndexOutOfBoundsException(ImageLoader3.indexMessage(i2, i, "index"));
        }
        this.size = i;
        this.cursor = i2;
    }

    public final void rejectAdd(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final void rejectSet(Object obj) {
        throw new UnsupportedOperationException();
    }

    public abstract Object elementAt(int i);

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        rejectAdd(obj);
        // rejectAdd always throws first, so this line is not reached.
        throw null;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            // Stepping back before reading means next followed by previous returns the same
            // element: from cursor 2, previous sets the cursor to 1 and returns elementAt(1).
            int i = this.cursor - 1;
            this.cursor = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // At the start this is -1, as the ListIterator contract expects.
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        rejectSet(obj);
        throw null;
    }
}
