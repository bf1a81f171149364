/*
 * Iterates a MenuWrapperBase by position, fetching each entry with getEntry(index, step), and
 * supports removing the last returned entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator2 implements Iterator {

    public int count;

    public int index;

    public final MenuWrapperBase source;

    public boolean canRemove;

    public final int step;

    public IndexedIterator2(MenuWrapperBase menuWrapperBase, int step) {
        this.source = menuWrapperBase;
        this.index = 0;
        this.canRemove = false;
        this.step = step;
        // The size is taken once; afterwards only remove() adjusts it.
        this.count = menuWrapperBase.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.count;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int index = this.index;
        int step = this.step;
        MenuWrapperBase menuWrapperBase = this.source;
        Object entry = menuWrapperBase.getEntry(index, step);
        this.index++;
        this.canRemove = true;
        return entry;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        // Steps back onto the removed slot: after next() returned position 2 the index is 3; it
        // becomes 2, count drops by one, and removeAt(2) runs.
        int index = this.index - 1;
        this.index = index;
        this.count--;
        this.canRemove = false;
        this.source.removeAt(index);
    }
}
