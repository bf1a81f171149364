/*
 * Holds one shared SparseArrayHolder whose entries SparseArray is created when the class loads;
 * the field stays replaceable.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseArrayHolder {
    public static final SparseArrayHolder INSTANCE;
    public SparseArray entries;

    static {
        SparseArrayHolder holder = new SparseArrayHolder();
        holder.entries = new SparseArray();
        INSTANCE = holder;
    }
}
