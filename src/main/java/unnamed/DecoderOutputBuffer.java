/*
 * Output buffer that answers time lookups through a delegate TimeIndex shifted by offsetUs.
 * Queries subtract the offset before asking the delegate, and returned timestamps add it back, so
 * the delegate keeps its own time base. setDelegate must run before any lookup, since reset clears
 * the delegate to null.
 */
package unnamed;

import java.util.List;

public abstract class DecoderOutputBuffer extends DecoderOutputBase implements TimeIndex {
    public TimeIndex delegate;
    public long offsetUs;

    @Override
    public final int indexForTimestamp(long j) {
        TimeIndex timeIndex = this.delegate;
        return timeIndex.indexForTimestamp(j - this.offsetUs);
    }

    @Override
    public final long timestampAt(int i) {
        TimeIndex timeIndex = this.delegate;
        // Example: offsetUs 1,000,000 and a delegate timestamp of 500 give 1,000,500.
        return timeIndex.timestampAt(i) + this.offsetUs;
    }

    @Override
    public final List itemsForTimestamp(long j) {
        TimeIndex timeIndex = this.delegate;
        return timeIndex.itemsForTimestamp(j - this.offsetUs);
    }

    @Override
    public final int size() {
        TimeIndex timeIndex = this.delegate;
        return timeIndex.size();
    }

    public final void reset() {
        switch (this.type) {
            case 0:
                this.flags = 0;
                break;
            default:
                this.flags = 0;
                break;
        }
        this.delegate = null;
    }

    public final void setDelegate(long j, TimeIndex timeIndex, long j2) {
        this.timeoutMillis = j;
        this.delegate = timeIndex;
        // Long.MAX_VALUE means no separate offset, so the offset falls back to j, the same value
        // stored in timeoutMillis.
        if (j2 == Long.MAX_VALUE) {
            j2 = j;
        }
        this.offsetUs = j2;
    }

    public DecoderOutputBuffer(int i) {
        super(i);
    }
}
