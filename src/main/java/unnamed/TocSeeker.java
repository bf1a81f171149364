/*
 * Seeks within a stream using a table of contents whose entry k gives the byte position, out of
 * 256, at k percent of the duration. getSeekPoints maps a time to a byte offset and toLocalTime
 * maps a byte position back to a time, both by linear interpolation between neighbouring entries.
 * Without a table the stream is not seekable: seeks go to the data start after the header, and
 * times come back as 0.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

import kotlin.jvm.internal.Intrinsics;

public final class TocSeeker implements DurationSource {
    public final long dataStartPosition;
    public final int headerSize;
    public final long durationUs;
    public final long[] tableOfContents;
    public final long dataSize;
    public final long endPosition;

    public TocSeeker(long j, int i, long j2, long j3, long[] jArr) {
        this.dataStartPosition = j;
        this.headerSize = i;
        this.durationUs = j2;
        this.tableOfContents = jArr;
        this.dataSize = j3;
        // The end position is start plus size, or -1 when the size is unknown.
        this.endPosition = j3 != -1 ? j + j3 : -1L;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long currentTime() {
        // Returns the end position of the data, or -1 when the size is unknown.
        return this.endPosition;
    }

    @Override
    public final long toLocalTime(long j) {
        double d;
        long j2 = j - this.dataStartPosition;
        // Positions at or before the end of the header, and every position when no table exists,
        // map to time 0.
        if (isSeekable() && j2 > this.headerSize) {
            long[] jArr = this.tableOfContents;
            Intrinsics.checkNotNull(jArr);
            long j3 = this.dataSize;
            // the table maps each percent of the duration to a byte fraction out of 256
            double d2 = (j2 * 256.0d) / j3;
            // Finds the last table entry at or below the scaled position, clamped to stay inside
            // the table.
            int index = Util.binarySearchFloor(jArr, (long) d2, true, true);
            long j4 = this.durationUs;
            long j5 = index;
            long j6 = (j5 * j4) / 100;
            long j7 = jArr[index];
            long j8 = ((j5 + 1) * j4) / 100;
            // Entry 99 has no successor, so its upper bound is the end of the data, 256.
            if (index == 99) {
                d = 256.0d;
            } else {
                d = jArr[index + 1];
            }
            double d3 = 0.0d;
            // Equal neighbouring entries leave the fraction at 0, which avoids dividing by zero.
            if (j7 != d) {
                d3 = (d2 - j7) / (d - j7);
            }
            // For example, with a duration of 10,000,000 us, index 10, entries 20 and 30, and a
            // scaled position of 25, the fraction is 0.5, which gives 1,000,000 + 50,000 =
            // 1,050,000 us.
            return j6 + Math.round(d3 * (j8 - j6));
        }
        return 0L;
    }

    @Override
    public final SeekPoints2 getSeekPoints(long j) {
        double d;
        boolean seekable = isSeekable();
        int i = this.headerSize;
        long j2 = this.dataStartPosition;
        if (!seekable) {
            // Without a table the only seek point is time 0 at the first byte after the header.
            SeekPoint seekPoint = new SeekPoint(0L, j2 + i);
            return new SeekPoints2(seekPoint, seekPoint);
        }
        long timeUs = Util.constrainValue(j, 0L, this.durationUs);
        // Percent of the duration. For example, 2,550,000 us of 10,000,000 gives 25.5, which
        // interpolates halfway between entries 25 and 26.
        double d2 = (timeUs * 100.0d) / this.durationUs;
        if (d2 <= 0.0d) {
            d = 0.0d;
        } else if (d2 >= 100.0d) {
            d = 256.0d;
        } else {
            int i2 = (int) d2;
            long[] jArr = this.tableOfContents;
            Intrinsics.checkNotNull(jArr);
            double d3 = jArr[i2];
            d = d3 + (((i2 == 99 ? 256.0d : jArr[i2 + 1]) - d3) * (d2 - i2));
        }
        long dataSize = this.dataSize;
        // The byte offset is clamped to the range from the header size to the last data byte, then
        // added to the data start.
        long offset = Util.constrainValue(Math.round((d / 256.0d) * dataSize), i, dataSize - 1);
        SeekPoint seekPoint2 = new SeekPoint(timeUs, j2 + offset);
        return new SeekPoints2(seekPoint2, seekPoint2);
    }

    @Override
    public final boolean isSeekable() {
        if (this.tableOfContents != null) {
            return true;
        }
        return false;
    }
}
