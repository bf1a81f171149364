/*
 * Growable array of non-null objects indexed by int, where size counts occupied slots rather than
 * the array length. set grows the storage by doubling, and get returns null for empty slots and
 * out-of-range indices.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import java.util.Arrays;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectSparseArray extends ElementList {

    public Object[] data;
    /**
     * Number of non-null slots; set is the only method here that raises it, and none lowers it.
     */
    public int size;

    @Override // unnamed.ElementList
    public final int getSize() {
        return this.size;
    }

    @Override // unnamed.ElementList
    public final void set(int index, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (this.data.length <= index) {
            int length = this.data.length;
            // Doubles until the index fits: with length 4 and index 9 the length goes to 8, then
            // to 16.
            while (length <= index) {
                length *= 2;
            }
            Object[] copyOf = Arrays.copyOf(this.data, length);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.data = copyOf;
        }
        // A slot is counted only when it was empty, so overwriting an index leaves size unchanged.
        if (this.data[index] == null) {
            this.size++;
        }
        this.data[index] = value;
    }

    @Override // unnamed.ElementList
    public final Object get(int index) {
        // getOrNull returns null both for unset slots and for indices outside the array.
        return ArraysKt.getOrNull(this.data, index);
    }

    @Override // unnamed.ElementList
    public final Iterator iterator() {
        return new ObjectSparseArrayIterator(this);
    }
}
