/*
 * Holder for two longs, start and end; no ordering between them is enforced.
 */
package unnamed;

public final class LongPair {
    public final long start;
    public final long end;

    public LongPair(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
