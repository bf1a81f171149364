/*
 * Parallel key and value arrays compared slot by slot; size is the key array's length.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class IndexedEntryPair {

    public final BooleanFlag[] keyArray;
    public final PlayerControl[] valueArray;
    public final TrackGroupList descriptor;
    public final Object owner;
    public final int size;

    public IndexedEntryPair(BooleanFlag[] keyArray, PlayerControl[] valueArrays, TrackGroupList descriptor, SegmentTable owner) {
        this.keyArray = keyArray;
        // The array clone is shallow: later writes to the caller's array do not reach this copy,
        // but the elements themselves are shared.
        this.valueArray = valueArrays.clone();
        this.descriptor = descriptor;
        this.owner = owner;
        this.size = keyArray.length;
    }

    public final boolean isSameAt(IndexedEntryPair indexedEntryPair, int index) {
        if (indexedEntryPair == null) {
            return false;
        }
        // Util.areEqual treats two nulls as equal, so empty slots at the same index match; index
        // must lie within both arrays.
        return Util.areEqual(this.keyArray[index], indexedEntryPair.keyArray[index]) && Util.areEqual(this.valueArray[index], indexedEntryPair.valueArray[index]);
    }

    public final boolean hasValueAt(int index) {
        return this.keyArray[index] != null;
    }
}
