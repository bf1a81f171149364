/*
 * Mutable pair of long fields, maxValue and minValue, both zero until set.
 */
package unnamed;

public final class TimestampPair {
    public long maxValue;
    public long minValue;
}
