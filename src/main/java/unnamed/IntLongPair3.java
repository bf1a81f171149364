/*
 * Immutable pair of an int sequence number and a long time.
 */
package unnamed;

public final class IntLongPair3 {
    public final long timeUs;
    public final int seq;

    public IntLongPair3(int i, long j) {
        this.timeUs = j;
        this.seq = i;
    }
}
