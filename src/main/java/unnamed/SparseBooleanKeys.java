/*
 * Wraps a SparseBooleanArray to give it equals and hashCode. Below API 24 both compare sizes and
 * keys in order; from API 24 on they use the array's own methods.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;

public final class SparseBooleanKeys {
    public final SparseBooleanArray values;

    public SparseBooleanKeys(SparseBooleanArray sparseBooleanArray) {
        this.values = sparseBooleanArray;
    }

    public final int keyAt(int n) {
        // Throws IndexOutOfBoundsException for any n outside 0 to size-1 before the array is read.
        com.google.common.base.Preconditions.checkElementIndex(n, this.values.size());
        return this.values.keyAt(n);
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof SparseBooleanKeys)) {
            return false;
        }
        object = (SparseBooleanKeys)object;
        // SparseBooleanArray.equals compares contents only from API 24 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Different sizes rule out equality before the loop; for example, keys {1,3} against
            // {1,3,5} return false here.
            if (this.values.size() != ((SparseBooleanKeys)object).values.size()) {
                return false;
            }
            int n;
            // Keys are kept sorted, so comparing index by index matches equal key sets.
            for (n = 0; n < this.values.size(); ++n) {
                if (this.keyAt(n) == ((SparseBooleanKeys)object).keyAt(n)) continue;
                return false;
            }
        } else {
            result = this.values.equals(((SparseBooleanKeys)object).values);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int n;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Starts from the size and folds in each key with a multiplier of 31; for example,
            // keys {2,5} give (2*31+2)*31+5 = 1989.
            n = this.values.size();
            for (int i = 0; i < this.values.size(); ++i) {
                n = n * 31 + this.keyAt(i);
            }
        } else {
            // Uses the array's own hash on the same API levels where equals uses its own equals,
            // so equal objects hash alike on each path.
            n = this.values.hashCode();
        }
        return n;
    }
}
