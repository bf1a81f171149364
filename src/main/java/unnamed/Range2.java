/*
 * Pairs a start and an end long; the constructor takes start first.
 */
package unnamed;

public final class Range2 {
    public final long end;
    public final long start;

    public Range2(long j, long j2) {
        this.start = j;
        this.end = j2;
    }
}
