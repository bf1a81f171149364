/*
 * Holds parallel per-slot arrays, items and extras, together with shared track info and a layout
 * table, and compares two instances one slot at a time.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SlotArrays {
    public final int size;
    public final BooleanFlag[] items;
    public final PlayerControl[] extras;
    public final TracksInfo meta;
    public final Object tag;

    public SlotArrays(BooleanFlag[] itemArr, PlayerControl[] extraArr, TracksInfo tracksInfo, SegmentTable layoutTable) {
        this.items = itemArr;
        // Extras is cloned, so later writes to the caller's array do not reach it. Items is stored
        // as given and stays shared with the caller.
        this.extras = extraArr.clone();
        this.meta = tracksInfo;
        this.tag = layoutTable;
        // The slot count comes from items; extras is expected to be at least this long for
        // equalsAt to work.
        this.size = itemArr.length;
    }

    /**
     * Returns false when other is null; otherwise slot i must match in both arrays. An index
     * outside either array throws.
     */
    public final boolean equalsAt(SlotArrays slotArrays, int i) {
        if (slotArrays == null || !Intrinsics.areEqual(this.items[i], slotArrays.items[i]) || !Intrinsics.areEqual(this.extras[i], slotArrays.extras[i])) {
            return false;
        }
        return true;
    }

    public final boolean hasItem(int i) {
        return this.items[i] != null;
    }
}
