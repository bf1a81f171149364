/*
 * Keeps up to 512 seek entries for one track, from two parallel arrays, and answers seek lookups
 * by converting a time into a step count with durationUs / timescale. The constructor also derives
 * two header ints from the track type and the id's two digits.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Util;

public final class SeekTable {
    public final int headerAlt;
    public final int headerBase;
    public int pendingIndex;
    public final int timescale;
    public int[] offsets;
    public final TrackOutput dataFormat;
    public int cachedIndex;
    public int currentIndex;
    public int lastIndex;
    public final long durationUs;
    public long[] timesUs;
    public int searchIndex;

    public SeekTable(int id, int trackType, long durationUs, int timescale, TrackOutput dataFormat) {
        // Only track types 1 and 2 are accepted; any other value throws IllegalArgumentException.
        com.google.common.base.Preconditions.checkArgument(trackType == 1 || trackType == 2);
        this.durationUs = durationUs;
        this.timescale = timescale;
        this.dataFormat = dataFormat;
        int base = trackType == 2 ? 1667497984 : 1651965952;
        int tens = id / 10;
        // the two decimal digits of the id as ASCII characters in the low bytes
        int digits = id % 10 + 48 << 8 | tens + 48;
        this.headerBase = base | digits;
        // Type 2 gets a second header value; type 1 gets -1.
        this.headerAlt = trackType == 2 ? digits | 0x62640000 : -1;
        this.timesUs = new long[512];
        this.offsets = new int[512];
    }

    public final SeekPoint getSeekPoint(int index) {
        long offset = this.offsets[index];
        // Integer division runs first. For example, with durationUs 1000000 and timescale 30 one
        // step is 33333, so offset 3 gives a time of 99999.
        long timeUs = this.durationUs * 1 / this.timescale * offset;
        long position = this.timesUs[index];
        return new SeekPoint(timeUs, position);
    }

    public final SeekPoints2 getSeekPoints(long timeUs) {
        // Continuing that example, timeUs 100000 gives target 3. binarySearchFloor then finds the
        // last offset not above 3, clamped to index 0 or above.
        int target = (int) (timeUs / (this.durationUs * 1 / this.timescale));
        int index = Util.binarySearchFloor(this.offsets, target, true, true);
        // An exact hit returns the same point as both bounds.
        if (this.offsets[index] == target) {
            SeekPoint seekPoint = this.getSeekPoint(index);
            return new SeekPoints2(seekPoint, seekPoint);
        }
        SeekPoint seekPoint = this.getSeekPoint(index);
        int next = index + 1;
        // The next entry is used as the upper bound only when its index is inside the array;
        // otherwise both bounds are the floor point.
        if (next < this.timesUs.length) {
            return new SeekPoints2(seekPoint, this.getSeekPoint(next));
        }
        return new SeekPoints2(seekPoint, seekPoint);
    }
}
