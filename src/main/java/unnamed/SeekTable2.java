/*
 * Seek table over two parallel, ascending arrays, one of times in microseconds and one of byte
 * positions. getSeekPoints brackets a time with the nearest entries, and toLocalTime maps a
 * position back to the time of the entry at or before it.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

public final class SeekTable2 implements DurationSource {
    public final long durationUs;
    public final long dataSize;
    public final long[] timesUs;
    public final long[] positions;

    public SeekTable2(long[] timesUs, long[] positions, long durationUs, long dataSize) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
        this.dataSize = dataSize;
    }

    @Override // unnamed.SeekableTimeline
    public final boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekableTimeline
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override // unnamed.DurationSource
    public final long currentTime() {
        return this.dataSize;
    }

    @Override // unnamed.DurationSource
    public final long toLocalTime(long totalMicros) {
        // Both lookups clamp, so a value below the first entry uses index 0.
        return (this.timesUs[Util.binarySearchFloor(this.positions, totalMicros, true, true)]);
    }

    @Override // unnamed.SeekableTimeline
    public final SeekPoints2 getSeekPoints(long j) {
        // Example with times 0, 1000000 and 2000000: j of 1500000 finds index 1 and returns it
        // paired with index 2, while j of 2000000 or beyond returns the last entry twice, as does
        // any j below the first time with entry 0.
        int iFloorIndex = Util.binarySearchFloor(this.timesUs, j, true, true);
        SeekPoint seekPoint2 = new SeekPoint(this.timesUs[iFloorIndex], this.positions[iFloorIndex]);
        if (this.timesUs[iFloorIndex] >= j || iFloorIndex == this.timesUs.length - 1) {
            return new SeekPoints2(seekPoint2, seekPoint2);
        }
        int i = iFloorIndex + 1;
        return new SeekPoints2(seekPoint2, new SeekPoint(this.timesUs[i], this.positions[i]));
    }
}
