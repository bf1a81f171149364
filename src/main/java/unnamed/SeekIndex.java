/*
 * Seek table for one stream, with parallel arrays holding each entry's byte offset and time index,
 * plus a chunk id built from the stream number and type. getSeekPoints turns a time into an index,
 * binary-searches the floor entry and returns it alone on an exact hit, otherwise paired with the
 * next entry.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Preconditions;

public final class SeekIndex {
    public final long durationUs;
    public final int timeScale;
    public final TrackOutput dataBuffer;
    public final int fourcc;
    public final int fourccAlt;
    public long[] offsets;
    public int[] timeIndices;
    public int chunkCount;
    public int readCount;
    public int writeCount;
    public int nextIndex;
    public int sampleCursor;

    public SeekIndex(int i, int i2, long j, int i3, TrackOutput result2) {
        // The type must be 1 or 2, or an IllegalArgumentException is thrown.
        Preconditions.checkArgument(i2 == 1 || i2 == 2);
        this.durationUs = j;
        this.timeScale = i3;
        this.dataBuffer = result2;
        // Little-endian chunk id: two ASCII digits of the stream index followed by a two-letter tag
        int i4 = (i % 10) + 48;
        // Example: stream 3 puts i5 = '0' in the lowest byte and i4 = '3' above it, which reads
        // "03".
        int i5 = (i / 10) + 48;
        this.fourcc = i2 == 2 ? 1667497984 | i5 | (i4 << 8) : 1651965952 | i5 | (i4 << 8);
        // Only type 2 has an alternate id; type 1 gets -1.
        this.fourccAlt = i2 == 2 ? i5 | 0x62640000 | (i4 << 8) : -1;
        this.offsets = new long[512];
        this.timeIndices = new int[512];
    }

    public final SeekPoint getSeekPoint(int i) {
        // The time is durationUs / timeScale in integer math, times the index; e.g. 1,000,000 / 30
        // = 33,333, so index 3 gives 99,999.
        return new SeekPoint((1 * this.durationUs) / this.timeScale * this.timeIndices[i], this.offsets[i]);
    }

    public final SeekPoints2 getSeekPoints(long j) {
        int i = (int) (j / ((1 * this.durationUs) / this.timeScale));
        // With both flags true, this returns the last index whose value is at most i, or 0 when
        // there is none.
        int floorIndex = Util.binarySearchFloor(this.timeIndices, i, true, true);
        if (this.timeIndices[floorIndex] != i) {
            SeekPoint seekPoint = getSeekPoint(floorIndex);
            int i2 = floorIndex + 1;
            return i2 < this.offsets.length ? new SeekPoints2(seekPoint, getSeekPoint(i2)) : new SeekPoints2(seekPoint, seekPoint);
        }
        SeekPoint seekPoint2 = getSeekPoint(floorIndex);
        return new SeekPoints2(seekPoint2, seekPoint2);
    }
}
