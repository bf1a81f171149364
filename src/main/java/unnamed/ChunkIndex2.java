/*
 * Seek index over media chunks held as parallel arrays of sizes, byte offsets, durations and start
 * times, all indexed by chunk number. getSeekPoints binary-searches the start times for the chunk
 * at or before a requested time. It returns that chunk, plus the next one when the time falls
 * between them. Total duration is the last chunk's start plus its duration.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public final class ChunkIndex2 implements SeekableTimeline {
    public final long durationUs;
    public final long[] durationsUs;
    public final int length;
    public final long[] offsets;
    public final int[] sizes;
    public final long[] timesUs;

    public ChunkIndex2(int[] iArr, long[] jArr, long[] jArr2, long[] jArr3) {
        this.sizes = iArr;
        this.offsets = jArr;
        this.durationsUs = jArr2;
        this.timesUs = jArr3;
        int length = iArr.length;
        this.length = length;
        if (length > 0) {
            // Example: times {0, 2000000} and durations {2000000, 1500000} give 3500000
            // microseconds; with no chunks the duration is 0.
            this.durationUs = jArr2[length - 1] + jArr3[length - 1];
        } else {
            this.durationUs = 0L;
        }
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints2 getSeekPoints(long j) {
        long[] jArr = this.timesUs;
        // With inclusive and stayInBounds both true, this gives the last index whose time is at
        // most j, or 0 when j precedes every start time.
        int index = Util.binarySearchFloor(jArr, j, true, true);
        long timeUs = jArr[index];
        SeekPoint seekPoint = new SeekPoint(timeUs, this.offsets[index]);
        // A single point is returned when the found time is at or after j (an exact hit, or j
        // before the first chunk) or when there is no next chunk. Otherwise the two points bracket
        // j.
        if (timeUs >= j || index == this.length - 1) {
            return new SeekPoints2(seekPoint, seekPoint);
        }
        int i = index + 1;
        return new SeekPoints2(seekPoint, new SeekPoint(jArr[i], this.offsets[i]));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final String toString() {
        return "ChunkIndex(length=" + this.length + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.timesUs) + ", durationsUs=" + Arrays.toString(this.durationsUs) + ")";
    }
}
