/*
 * Immutable snapshot of item state that can also be rebuilt from a Parcel. Both constructors
 * expose the entry list only as an unmodifiable view.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParcelableSnapshot {
    public final List entries;
    public final long expiresAt;
    public final int rank;
    public final boolean isLocked;
    public final int count;
    public final int index;
    public final boolean isPinned;
    public final boolean isVisible;
    public final boolean isSelected;
    public final long updatedAt;
    public final long sequenceId;

    public ParcelableSnapshot(long sequenceId, boolean isVisible, boolean isSelected, boolean isPinned, ArrayList entries, long expiresAt, boolean isLocked, long updatedAt, int rank, int count, int index) {
        this.sequenceId = sequenceId;
        this.isVisible = isVisible;
        this.isSelected = isSelected;
        this.isPinned = isPinned;
        // unmodifiableList is a view, so later changes to the caller's ArrayList still show
        // through entries.
        this.entries = Collections.unmodifiableList(entries);
        this.expiresAt = expiresAt;
        this.isLocked = isLocked;
        this.updatedAt = updatedAt;
        this.rank = rank;
        this.count = count;
        this.index = index;
    }

    public ParcelableSnapshot(Parcel p) {
        // Fields are read in a fixed order that the writer must match: id, three flag bytes, the
        // entry count and its int-long pairs, expiresAt, the lock byte, updatedAt, then rank,
        // count and index.
        this.sequenceId = p.readLong();
        // Only a byte of exactly 1 reads as true; 0 and every other value read as false.
        this.isVisible = p.readByte() == 1;
        this.isSelected = p.readByte() == 1;
        this.isPinned = p.readByte() == 1;
        int n = p.readInt();
        ArrayList list = new ArrayList(n);
        for (int i = 0; i < n; i++) {
            list.add(new IndexTimestampPair(p.readInt(), p.readLong()));
        }
        this.entries = Collections.unmodifiableList(list);
        this.expiresAt = p.readLong();
        this.isLocked = p.readByte() == 1;
        this.updatedAt = p.readLong();
        this.rank = p.readInt();
        this.count = p.readInt();
        this.index = p.readInt();
    }
}
