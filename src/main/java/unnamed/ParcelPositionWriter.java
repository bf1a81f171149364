/*
 * Writes and reads versioned fields inside a Parcel as blocks. Each block has an int total length,
 * then an int key, then its data. i opens a block and back-patches the previous block's length. e
 * scans forward through block headers to find a key. a starts a child over a sub-range.
 * positionIndex and pendingBlockKey carry state between successive i calls.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;
import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

public final class ParcelPositionWriter extends VersionedParcel {
    /**
     * Maps each written key to the parcel offset of its length slot, used for back-patching.
     */
    public final SparseIntArray positionIndex = new SparseIntArray();
    /**
     * Key of the open block whose length is still unwritten; -1 means none.
     */
    public int pendingBlockKey = -1;
    /**
     * Key from the last block header read by e; -1 before any read.
     */
    public int currentKey = -1;
    public final int endPosition;
    public final Parcel parcel;
    public int position;
    public final String prefix;
    public final int startPosition;

    public ParcelPositionWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    public ParcelPositionWriter(Parcel parcel, int i, int i2, String str, ArrayMap parcelCache, ArrayMap parcelCache2, ArrayMap parcelCache3) {
        super(parcelCache, parcelCache2, parcelCache3);
        this.parcel = parcel;
        this.startPosition = i;
        this.endPosition = i2;
        this.position = i;
        this.prefix = str;
    }

    // Walks the length-prefixed blocks until the requested key is found or passed
    @Override
    public final boolean e(int i) {
        while (this.position < this.endPosition) {
            int i2 = this.currentKey;
            if (i2 == i) {
                return true;
            }
            // Keys are compared as decimal strings, not numbers. For example, current 3 and
            // requested 12 give "3" > "12", so the scan stops.
            if (String.valueOf(i2).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.position);
            int i3 = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            // The length includes the 8-byte header, so position moves to the next block's start.
            this.position += i3;
        }
        return this.currentKey == i;
    }

    @Override
    public final void i(int i) {
        int i2 = this.pendingBlockKey;
        SparseIntArray sparseIntArray = this.positionIndex;
        Parcel parcel = this.parcel;
        if (i2 >= 0) {
            int arrayPosition = sparseIntArray.get(i2);
            int iDataPosition = parcel.dataPosition();
            parcel.setDataPosition(arrayPosition);
            // Example: a block started at 100 and the data is now at 140, so 40 is written at 100
            // and the position is restored to 140.
            parcel.writeInt(iDataPosition - arrayPosition);
            parcel.setDataPosition(iDataPosition);
        }
        this.pendingBlockKey = i;
        sparseIntArray.put(i, parcel.dataPosition());
        // Placeholder length, replaced when the next block opens.
        parcel.writeInt(0);
        parcel.writeInt(i);
    }

    @Override
    public final ParcelPositionWriter a() {
        Parcel parcel = this.parcel;
        int iDataPosition = parcel.dataPosition();
        int i = this.position;
        // If no header has been read yet, the child reaches the parent's end; otherwise it ends
        // where the next block begins. Its prefix is built from this prefix and two spaces.
        if (i == this.startPosition) {
            i = this.endPosition;
        }
        return new ParcelPositionWriter(parcel, iDataPosition, i, StringUtils3.appendPairAndBuild(new StringBuilder(), this.prefix, "  "), this.a, this.b, this.c);
    }
}
