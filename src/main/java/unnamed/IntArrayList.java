/*
 * Presents an int array as a read-only, random-access List of Integer, boxing each element only
 * when it is read. Lookups accept only Integer arguments, so any other object, even a Long of the
 * same value, is reported absent.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import kotlin.collections.AbstractList;

import java.util.RandomAccess;
import kotlin.jvm.internal.Intrinsics;

public final class IntArrayList extends AbstractList implements RandomAccess {
    /**
     * Held by reference, so later writes to the array show through the list.
     */
    public final int[] values;

    public IntArrayList(int[] values) {
        this.values = values;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Integer) {
            return ArraysKt.contains(this.values, ((Number) obj).intValue());
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException from the array.
        return Integer.valueOf(this.values[i]);
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Integer) {
            int value = ((Number) obj).intValue();
            int[] values = this.values;
            Intrinsics.checkNotNullParameter(values, "<this>");
            for (int i = 0; i < values.length; i++) {
                if (value == values[i]) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.values.length == 0;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int value = ((Number) obj).intValue();
            int[] values = this.values;
            Intrinsics.checkNotNullParameter(values, "<this>");
            // Scanning from the end makes the first hit the highest index. For [3, 5, 3], looking
            // up 3 gives 2 here and 0 from indexOf.
            for (int i = values.length - 1; i >= 0; i--) {
                if (value == values[i]) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }
}
