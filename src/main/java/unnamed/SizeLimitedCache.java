/*
 * An LRU cache: the LinkedHashMap is in access order, so iteration starts at the least recently
 * used entry, and get also refreshes that order. Each value is wrapped in an IndexedValue2
 * together with its size, and currentSize is the sum of those sizes. put evicts from the oldest
 * end until currentSize is at most sizeLimit, calling entryRemoved for each evicted entry.
 * Subclasses may override sizeOf, which counts 1 per entry by default, and entryRemoved.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeLimitedCache {
    public long currentSize;
    public final LinkedHashMap map = new LinkedHashMap(100, 0.75f, true);
    public final long maxSize;
    public long sizeLimit;

    public SizeLimitedCache(long maxSize) {
        this.maxSize = maxSize;
        this.sizeLimit = maxSize;
    }

    public final synchronized Object get(Object key) {
        Object obj = null;
        IndexedValue2 indexedValue2 = (IndexedValue2) this.map.get(key);
        if (indexedValue2 != null) {
            obj = indexedValue2.value;
        }
        return obj;
    }

    public int sizeOf(Object value) {
        return 1;
    }

    public void entryRemoved(Object key, Object value) {
    }

    public final synchronized Object put(Object key, Object value) {
        IndexedValue2 indexedValue2;
        int iSizeOf = sizeOf(value);
        // A value whose size alone reaches sizeLimit is not stored; for example, with a limit of
        // 10, a value of size 10 is only reported to entryRemoved, null is returned, and any
        // existing entry for the key stays.
        if (iSizeOf >= this.sizeLimit) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            this.currentSize += iSizeOf;
        }
        IndexedValue2 previous = (IndexedValue2) this.map.put(key, value == null ? null : new IndexedValue2(value, iSizeOf));
        if (previous != null) {
            // The replaced entry's size, kept in its index field, is taken back out of the total.
            this.currentSize -= previous.index;
            // entryRemoved is called only when the new value is not equal to the old one, so
            // re-putting an equal value does not report a removal.
            if (!previous.value.equals(value)) {
                entryRemoved(key, previous.value);
            }
        }
        trimToSize(this.sizeLimit);
        indexedValue2 = null;
        return previous != null ? previous.value : indexedValue2;
    }

    public final synchronized void trimToSize(long maxSize) {
        // For example, with a limit of 3 and entries of size 1, a fourth put raises currentSize to
        // 4 and evicts the eldest entry, leaving 3.
        while (this.currentSize > maxSize) {
            Iterator it = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            IndexedValue2 indexedValue2 = (IndexedValue2) entry.getValue();
            this.currentSize -= (long) indexedValue2.index;
            Object key = entry.getKey();
            it.remove();
            entryRemoved(key, indexedValue2.value);
        }
    }
}
