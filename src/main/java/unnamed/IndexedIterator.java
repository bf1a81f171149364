/*
 * Fail-fast iterator over the keys of a CompactMap, which walks the key array by index from 0 up
 * to entryCount - 1. nextIndex is -1 once the keys are exhausted. modCount is a snapshot that
 * next() and remove() compare with the map's count, throwing ConcurrentModificationException when
 * they differ.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
    public int lastIndex;
    public final CompactMap map;
    public int modCount;
    public int nextIndex;

    public IndexedIterator(CompactMap compactMap) {
        this.map = compactMap;
        this.modCount = compactMap.modCount;
        this.nextIndex = compactMap.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    @Override
    public boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public Object next() {
        if (this.map.modCount != this.modCount) {
            throw new ConcurrentModificationException();
        } else if (hasNext()) {
            int i = this.nextIndex;
            this.lastIndex = i;
            Object obj = this.map.getKeys()[i];
            int i2 = this.nextIndex + 1;
            this.nextIndex = i2;
            if (i2 >= this.map.entryCount) {
                this.nextIndex = -1;
            }
            return obj;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public void remove() {
        if (this.map.modCount == this.modCount) {
            Preconditions.checkState(this.lastIndex >= 0, "no calls to next() since the last call to remove()");
            // Raising the snapshot by 32 keeps later checks passing only if the map's remove
            // raises its own modCount by the same step.
            this.modCount += 32;
            CompactMap compactMap = this.map;
            compactMap.remove(compactMap.getKeys()[this.lastIndex]);
            // Stepping back makes the current slot be read again: after next() returned index 1,
            // nextIndex 2 becomes 1; at the end, -1 becomes -2 and hasNext() stays false.
            this.nextIndex--;
            this.lastIndex = -1;
            return;
        }
        throw new ConcurrentModificationException();
    }
}
