/*
 * Seek map that is always seekable and has a fixed duration. It converts the seek time through
 * source, then maps it to one byte position with ValueInterpolator.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

public final class LinearSeekMap implements SeekMap {

    public final TimeConverter source;
    public final long durationUs;
    public final long startOffset;
    public final long dataSize;
    public final long dataStart;
    public final long dataEnd;
    public final long bitrate;

    public LinearSeekMap(TimeConverter source, long durationUs, long dataSize, long dataStart, long dataEnd, long bitrate) {
        this.source = source;
        this.durationUs = durationUs;
        // Fixed at zero, so interpolation always starts from the beginning of the range.
        this.startOffset = 0L;
        this.dataSize = dataSize;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.bitrate = bitrate;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public SeekPoints e(long timeUs) {
        // The converted time, not the requested one, drives interpolation.
        long position = ValueInterpolator.interpolate(source.convert(timeUs), startOffset, dataSize, dataStart, dataEnd, bitrate);
        // The seek point keeps the caller's original time.
        SeekPoint seekPoint = new SeekPoint(timeUs, position);
        // Both points are the same, so a seek lands on exactly one position with no bracketing
        // pair.
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public long f() {
        return durationUs;
    }

}
