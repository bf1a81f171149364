/*
 * Immutable holder of a retry count and a delay in milliseconds; the constructor takes the count
 * first and the delay second.
 */
package unnamed;

public final class DelayedValue {
    public final long delayMillis;
    public final int retryCount;

    public DelayedValue(int i, long j) {
        this.delayMillis = j;
        this.retryCount = i;
    }
}
