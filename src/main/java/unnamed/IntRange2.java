/*
 * Closed integer range built on Kotlin's IntProgression, with a shared EMPTY instance.
 */
package unnamed;

import kotlin.ranges.IntProgression;

public final class IntRange2 extends IntProgression {
    /**
     * A first value of 1 above a last value of 0 makes this range empty.
     */
    public static final IntRange2 EMPTY = new IntRange2(1, 0, 1);

    public IntRange2(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    /**
     * Only the bounds are checked, not the step, so with step 2 the range 1..5 still contains 2.
     */
    public final boolean contains(int value) {
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two empty ranges are equal whatever their bounds, which matches the -1 hash used for
        // every empty range.
        if (obj instanceof IntRange2) {
            if (isEmpty() && ((IntRange2) obj).isEmpty()) {
                return true;
            }
            IntRange2 intRange = (IntRange2) obj;
            if (getFirst() == intRange.getFirst() && getLast() == intRange.getLast()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public final boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public final String toString() {
        return getFirst() + ".." + getLast();
    }

}
