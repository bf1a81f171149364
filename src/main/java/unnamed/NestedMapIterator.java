/*
 * Flattens a map of keys to value collections into a single sequence of KeyValueEntry pairs, one
 * for each value, each holding its key. A new map entry is pulled only when the current value
 * iterator runs out. The value iterator starts empty, so the first next loads the first entry.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class NestedMapIterator extends BaseIterator {
    public final BaseIterator entryIterator;
    public Object currentKey;
    public BaseIterator valueIterator;

    public NestedMapIterator(MultimapValues multimapValues) {
        super(1);
        this.entryIterator = multimapValues.map.entrySet().immutableIterator();
        this.currentKey = null;
        this.valueIterator = ArrayBackedList.EMPTY;
    }

    @Override
    public final boolean hasNext() {
        // True while the current key has values left or more map entries remain.
        return this.valueIterator.hasNext() || this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            this.currentKey = entry.getKey();
            this.valueIterator = ((NodeEntry) entry.getValue()).immutableIterator();
        }
        Object obj = this.currentKey;
        // Keys must be non-null; a null key throws here.
        Objects.requireNonNull(obj);
        return new KeyValueEntry(obj, this.valueIterator.next());
    }
}
