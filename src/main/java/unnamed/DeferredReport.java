/*
 * Deferred call that captures a collector, five timestamps and four counts, and on apply hands
 * them all to the static g0.h, returning whatever that returns. Nothing is computed here: every
 * field is final and is set once by the constructor.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class DeferredReport implements Function1 {
    public final com.hihonor.hianalytics.hnha.g0 collector;
    public final long firstTimestamp;
    public final long secondTimestamp;
    public final long thirdTimestamp;
    public final long fourthTimestamp;
    public final long lastTimestamp;
    public final int  firstCount;
    public final int  secondCount;
    public final int  thirdCount;
    public final int  fourthCount;

    /**
     * The parameter order differs from the field order: lastTimestamp comes second, right after
     * the collector, and the timestamp and count pairs follow from first to fourth.
     */
    public DeferredReport(com.hihonor.hianalytics.hnha.g0 collector, long lastTimestamp, long firstTimestamp, int firstCount, long secondTimestamp, int secondCount, long thirdTimestamp, int thirdCount, long fourthTimestamp, int fourthCount) {
        this.collector       = collector;
        this.firstTimestamp  = firstTimestamp;
        this.firstCount      = firstCount;
        this.secondTimestamp = secondTimestamp;
        this.secondCount     = secondCount;
        this.thirdTimestamp  = thirdTimestamp;
        this.thirdCount      = thirdCount;
        this.fourthTimestamp = fourthTimestamp;
        this.fourthCount     = fourthCount;
        this.lastTimestamp   = lastTimestamp;
    }

    @Override
    public final Object apply() {
        // Arguments go out in the constructor's order, so a caller that passes values in field
        // declaration order would swap lastTimestamp and firstTimestamp.
        return com.hihonor.hianalytics.hnha.g0.h(this.collector, this.lastTimestamp, this.firstTimestamp, this.firstCount, this.secondTimestamp, this.secondCount, this.thirdTimestamp, this.thirdCount, this.fourthTimestamp, this.fourthCount);
    }
}
