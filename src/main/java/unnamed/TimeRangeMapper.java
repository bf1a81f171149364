/*
 * Holds source and target bounds and, on construction, computes mappedValue once through
 * interpolate.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class TimeRangeMapper {
    public final long rangeStart;
    public final long originStart;
    public long originEnd;
    public long targetStart;
    public long targetEnd;
    public long scrollOffset;
    public final long spanLength;
    public long mappedValue;

    public TimeRangeMapper(long rangeStart, long originStart, long originEnd, long targetStart, long targetEnd, long scrollOffset, long spanLength) {
        this.rangeStart = rangeStart;
        this.originStart = originStart;
        this.originEnd = originEnd;
        this.targetStart = targetStart;
        this.targetEnd = targetEnd;
        this.scrollOffset = scrollOffset;
        this.spanLength = spanLength;
        this.mappedValue = interpolate(originStart, originEnd, targetStart, targetEnd, scrollOffset, spanLength);
    }

    /**
     * Scales value from the source range onto the target range, subtracts offset and a further
     * twentieth of the scaled amount, then clamps the result into [toStart, toEnd - 1]. Example:
     * value 50 in 0..100 mapped onto 0..1000 with offset 0 gives ratio 500, and the result is 500
     * - 25 = 475.
     */
    public static long interpolate(long value, long fromStart, long fromEnd, long toStart, long toEnd, long offset) {
        // Ranges narrower than two units return toStart directly, which also avoids a division by
        // zero.
        if (toStart + 1 >= toEnd || fromStart + 1 >= fromEnd) {
            return toStart;
        }
        long ratio = (long) (((float) (value - fromStart)) * ((float) (toEnd - toStart) / (float) (fromEnd - fromStart)));
        return Util.constrainValue((((toStart + ratio) - offset) - (ratio / 20)), toStart, toEnd - 1);
    }
}
