package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Holds the inputs of one interpolation and caches its result at construction; later changes to
 * the mutable fields do not recompute interpolatedValue.
 */
public final class ValueInterpolator {
    public final long current;
    public final long rangeStart;
    public long rangeEnd;
    public long outputStart;
    public long outputEnd;
    public long offset;
    public final long scrollOffset;
    public long interpolatedValue;

    public ValueInterpolator(long current, long rangeStart, long rangeEnd, long outputStart, long outputEnd, long offset, long scrollOffset) {
        this.current = current;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.outputStart = outputStart;
        this.outputEnd = outputEnd;
        this.offset = offset;
        this.scrollOffset = scrollOffset;
        // current (the seek target) only identifies the search and is not interpolated; the other
        // six fields go in the order BinarySearchSeeker.seekInput uses after each narrowing step.
        this.interpolatedValue = interpolate(rangeStart, rangeEnd, outputStart, outputEnd, offset, scrollOffset);
    }

    /**
     * Returns outputStart whenever either span is shorter than two units, which also avoids
     * dividing by zero.
     */
    public static long interpolate(long current, long rangeStart, long rangeEnd, long outputStart, long outputEnd, long scrollOffset) {
        if (outputStart + 1L >= outputEnd || rangeStart + 1L >= rangeEnd) {
            return outputStart;
        }
        // Float keeps the ratio fractional; the product is truncated toward zero when cast back to
        // long.
        float ratio = (float) (outputEnd - outputStart) / (float) (rangeEnd - rangeStart);
        long raw = (long) (ratio * (current - rangeStart));
        // Example: range 0..100, output 0..200, current 50 gives ratio 2, raw 100, shifted 100;
        // with scrollOffset 0, adjusted is 100 - 5 = 95.
        long shifted = raw + outputStart;
        // Apply a small correction offset (roughly 1/20th of the raw value)
        long adjusted = shifted - scrollOffset - raw / 20;
        // Clamp to [outputStart, outputEnd - 1]
        long maxAllowed = outputEnd - 1L;
        return RangesKt.coerceIn(adjusted, outputStart, maxAllowed);
    }
}
