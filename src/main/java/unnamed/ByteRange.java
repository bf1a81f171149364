/*
 * Immutable pair of non-negative long bounds with value equality. The constructor rejects
 * negatives, and ZERO is a shared (0, 0) instance.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ByteRange {

    public static final ByteRange ZERO;

    static {
        ByteRange zero = new ByteRange(0, 0);
        new ByteRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new ByteRange(Long.MAX_VALUE, 0);
        new ByteRange(0, Long.MAX_VALUE);
        ZERO = zero;
    }

    public final long minValue;

    public final long maxValue;

    /**
     * Guava's checkArgument throws IllegalArgumentException for a negative bound; no order between
     * the two bounds is checked, so (5, 2) is accepted.
     */
    public ByteRange(long minValue, long maxValue) {
        Preconditions.checkArgument(minValue >= 0);
        Preconditions.checkArgument(maxValue >= 0);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ByteRange byteRange = (ByteRange) o;

        return minValue == byteRange.minValue && maxValue == byteRange.maxValue;
    }

    @Override
    public int hashCode() {
        // Each long is cast to int, which keeps its low 32 bits: (1, 2) hashes to 31 * 1 + 2 = 33,
        // and bounds that differ only above bit 31 collide.
        int result = (int) minValue;
        result = 31 * result + (int) maxValue;
        return result;
    }

}
