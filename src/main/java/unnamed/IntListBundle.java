/*
 * Wraps a SparseBooleanArrayWrapper as a Bundleable. Equality and hashing delegate to the wrapper.
 * toBundle writes only the keys present in the wrapper, as an integer list under FIELD_VALUES.
 */
package unnamed;

import androidx.media3.common.util.Util;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;

public final class IntListBundle implements Bundleable {
    public static final String FIELD_VALUES;
    public final SparseBooleanArrayWrapper values;

    static {
        // The array built here, the always-true state check and the SDK read produce nothing that
        // is kept; only FIELD_VALUES is assigned.
        new SparseBooleanArray();
        com.google.common.base.Preconditions.checkState(!false);
        int sdkInt = Util.SDK_INT;
        // Base-36 text of 0 is "0", so the bundle key is "0".
        FIELD_VALUES = Integer.toString(0, 36);
    }

    public IntListBundle(SparseBooleanArrayWrapper values) {
        this.values = values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntListBundle)) {
            return false;
        }
        IntListBundle intListBundle = (IntListBundle) obj;
        return this.values.equals(intListBundle.values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override // unnamed.Bundleable
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<Integer> mutableKeys = new ArrayList<>();
        SparseBooleanArrayWrapper value = this.values;
        // Walks the wrapper by internal index. Keys 3 and 7 give the list [3, 7]; the booleans at
        // those keys are not written.
        for (int i = 0; i < value.array.size(); i++) {
            mutableKeys.add(Integer.valueOf(value.keyAt(i)));
        }
        bundle.putIntegerArrayList(FIELD_VALUES, mutableKeys);
        return bundle;
    }
}
