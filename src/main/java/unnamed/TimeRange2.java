/*
 * Pair of start and end times plus a fresh Clock; UNSET holds Long.MIN_VALUE + 1 at both ends as
 * its marker.
 */
package unnamed;

public final class TimeRange2 {
    public static final TimeRange2 UNSET =
            new TimeRange2(-9223372036854775807L, -9223372036854775807L);
    public final long startTimeUs;
    public final long endTimeUs;
    public final Clock clock;

    public TimeRange2(long startTimeUs, long endTimeUs) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.clock = new Clock(0);
    }
}
