/*
 * An iterator over an array-backed map that returns entries in mode 0, keys in mode 1 and values
 * in any other mode. Each call checks for concurrent modification and stops past the stored
 * length. It then moves index forward, records the returned slot in lastIndex and calls initNext
 * before returning. For example, with length 3 the first three calls return slots 0, 1 and 2, and
 * a fourth throws.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.io.Serializable;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class MapEntryIterator2 extends MapIteratorBase implements Iterator, KMappedMarker {
    public final int mode;

    public MapEntryIterator2(ArrayMapStorage arrayMapStorage, int i) {
        super(arrayMapStorage);
        this.mode = i;
    }

    @Override
    public final Object next() {
        int i = this.mode;
        Serializable map = this.map;
        switch (i) {
            case 0: {
                checkForComodification();
                int index = this.index;
                ArrayMapStorage storage = (ArrayMapStorage) map;
                // Going past the last slot throws NoSuchElementException, as the Iterator contract
                // requires.
                if (index >= storage.length) {
                    throw new NoSuchElementException();
                }
                this.index = index + 1;
                this.lastIndex = index;
                // The entry is built from the storage and the slot number it returns.
                MapEntryItem mapEntryItem = new MapEntryItem(storage, index);
                initNext();
                return mapEntryItem;
            }
            case 1: {
                checkForComodification();
                int index = this.index;
                ArrayMapStorage storage = (ArrayMapStorage) map;
                if (index >= storage.length) {
                    throw new NoSuchElementException();
                }
                this.index = index + 1;
                this.lastIndex = index;
                Object key = storage.keys[index];
                initNext();
                return key;
            }
            default: {
                checkForComodification();
                int index = this.index;
                ArrayMapStorage storage = (ArrayMapStorage) map;
                if (index >= storage.length) {
                    throw new NoSuchElementException();
                }
                this.index = index + 1;
                this.lastIndex = index;
                Object[] values = storage.values;
                // The values array can be null, and the Kotlin check throws in that case, before
                // indexing.
                Intrinsics.checkNotNull(values);
                // lastIndex was just set to the slot being returned, so this reads the same slot
                // as index did.
                Object value = values[this.lastIndex];
                initNext();
                return value;
            }
        }
    }
}
