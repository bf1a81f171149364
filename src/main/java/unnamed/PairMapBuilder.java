/*
 * Collects key and value pairs into one flat array and builds an hd7 from them.
 */
package unnamed;

import java.util.Arrays;

public final class PairMapBuilder {
    /**
     * Pair i keeps its key at slot 2*i and its value at 2*i+1; size counts pairs, not slots.
     */
    public Object[] entries;
    public bl4 failure;
    public int size;

    public PairMapBuilder(int capacity) {
        this.entries = new Object[capacity * 2];
        this.size = 0;
    }

    public final hd7 build() {
        // A recorded failure is thrown before building. One recorded while hd7.g runs with this
        // builder is thrown afterwards instead of returning the map.
        bl4 failure = this.failure;
        if (failure != null) {
            throw failure.a();
        }
        hd7 map = hd7.g(this.size, this.entries, this);
        bl4 laterFailure = this.failure;
        if (laterFailure == null) {
            return map;
        }
        throw laterFailure.a();
    }

    public final void append(Object key, Object value) {
        int required = (this.size + 1) * 2;
        Object[] current = this.entries;
        // Example: capacity 2 gives 4 slots. The third append needs 6, so the array is copied to
        // the length bva.H returns for 4 and 6.
        if (required > current.length) {
            this.entries = Arrays.copyOf(current, bva.H(current.length, required));
        }
        ec6.q(key, value);
        Object[] entries = this.entries;
        int size = this.size;
        int index = size * 2;
        entries[index] = key;
        entries[index + 1] = value;
        this.size = size + 1;
    }
}
