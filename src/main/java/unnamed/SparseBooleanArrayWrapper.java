/*
 * Wraps a SparseBooleanArray to give it value-based equals and hashCode. From API level N it uses
 * the platform's own equals and hashCode. Below N it compares the keys position by position
 * without comparing the boolean values, and hashes the size and the keys.
 */
package unnamed;

import android.os.Build;
import androidx.media3.common.util.Util;

import androidx.media3.common.util.Assertions;

import android.util.SparseBooleanArray;

public final class SparseBooleanArrayWrapper {
    public final SparseBooleanArray array;

    public SparseBooleanArrayWrapper(SparseBooleanArray sparseBooleanArray) {
        this.array = sparseBooleanArray;
    }

    public final int keyAt(int i) {
        SparseBooleanArray sparseBooleanArray = this.array;
        // Throws IndexOutOfBoundsException unless i is between 0 and size minus 1.
        Assertions.checkIndex(i, 0, sparseBooleanArray.size());
        return sparseBooleanArray.keyAt(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SparseBooleanArrayWrapper)) {
            return false;
        }
        SparseBooleanArrayWrapper sparseBooleanArrayWrapper = (SparseBooleanArrayWrapper) obj;
        int i = Util.SDK_INT;
        SparseBooleanArray sparseBooleanArray = sparseBooleanArrayWrapper.array;
        SparseBooleanArray sparseBooleanArray2 = this.array;
        // Below N, arrays with equal sizes and the same keys in the same order count as equal even
        // if their values differ.
        if (i < Build.VERSION_CODES.N) {
            if (sparseBooleanArray2.size() != sparseBooleanArray.size()) {
                return false;
            }
            for (int i2 = 0; i2 < sparseBooleanArray2.size(); i2++) {
                if (keyAt(i2) != sparseBooleanArrayWrapper.keyAt(i2)) {
                    return false;
                }
            }
            return true;
        }
        return sparseBooleanArray2.equals(sparseBooleanArray);
    }

    @Override
    public final int hashCode() {
        int i = Util.SDK_INT;
        SparseBooleanArray sparseBooleanArray = this.array;
        if (i >= Build.VERSION_CODES.N) {
            return sparseBooleanArray.hashCode();
        }
        int size = sparseBooleanArray.size();
        for (int i2 = 0; i2 < sparseBooleanArray.size(); i2++) {
            // Example: keys 2 and 5 start from size 2, then 2*31+2 gives 64, then 64*31+5 gives
            // 1989.
            size = (size * 31) + keyAt(i2);
        }
        return size;
    }
}
