/*
 * Holds two fixed ints; sumOf wraps their sum with 1, and empty wraps 0, each in a new
 * BooleanFlagAccessor.
 */
package unnamed;

public abstract class Range {

    public final int first;

    public final int second;

    public Range(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public static BooleanFlagAccessor sumOf(Range range) {
        // The int sum wraps on overflow.
        return new BooleanFlagAccessor(range.first + range.second, 1);
    }

    public static BooleanFlagAccessor empty() {
        return new BooleanFlagAccessor(0);
    }
}
