/*
 * Holds startUs and endUs along with a new ChunkAllocator built with 1 for each instance; UNSET
 * stores Long.MIN_VALUE + 1 in both fields.
 */
package unnamed;

public final class TimeRange {
    public static final TimeRange UNSET = new TimeRange(-9223372036854775807L, -9223372036854775807L);
    public final ChunkAllocator allocator;
    public final long endUs;
    public final long startUs;

    public TimeRange(long j, long j2) {
        this.startUs = j;
        this.endUs = j2;
        this.allocator = new ChunkAllocator(1);
    }
}
