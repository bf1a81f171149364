/*
 * Base data source that reports transfer progress to registered listeners, each of which the loops
 * treat as a BandwidthEstimator. Calls must come in order: onTransferStart, then
 * addBytesTransferred any number of times, then onTransferEnd. Start records the DataSpec and
 * opens a sample window, byte calls add to the sample, and end turns the sample into a bitrate
 * sample and closes the stream. Nothing is recorded when trackingEnabled is false or when the spec
 * has flag 8 set.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

public abstract class TransferTracker implements DataSource {

    /**
     * Registered listeners in insertion order without duplicates; listenerCount follows its size
     * and bounds every loop.
     */
    public final ArrayList listeners;
    public int listenerCount;
    /**
     * DataSpec of the transfer in progress, set by onTransferStart and cleared to null at the end
     * of onTransferEnd.
     */
    public DataSpec flags;

    public final boolean trackingEnabled;

    public TransferTracker(boolean isNetwork) {
        this.trackingEnabled = isNetwork;
        this.listeners = new ArrayList(1);
    }

    @Override
    public final void addTransferListener(TransferListener eventListener) {
        // getClass() dereferences the listener, so a null listener throws NullPointerException
        // before it can be added.
        eventListener.getClass();
        if (!this.listeners.contains(eventListener)) {
            this.listeners.add(eventListener);
            this.listenerCount++;
        }
    }

    public final void addBytesTransferred(int bytesTransferred) {
        DataSpec dataSpec = this.flags;
        int defaultValue = ArrayUtil.DEFAULT_INT;
        // Any listener that is not a BandwidthEstimator throws ClassCastException here; each
        // estimator's fields change only under its own lock.
        for (int i = 0; i < this.listenerCount; i++) {
            TransferListener listener = (TransferListener) this.listeners.get(i);
            boolean enabled = this.trackingEnabled;
            BandwidthEstimator estimator = (BandwidthEstimator) listener;
            synchronized (estimator) {
                // With tracking on, onTransferStart must have set the spec first, or isFlagSet is
                // called on null.
                if (enabled && !dataSpec.isFlagSet(8)) {
                    estimator.sampleBytesTransferred += (long) bytesTransferred;
                }
            }
        }
    }

    public final void onTransferEnd() {
        DataSpec dataSpec = this.flags;
        int defaultValue = ArrayUtil.DEFAULT_INT;
        for (int i = 0; i < this.listenerCount; i++) {
            TransferListener listener = (TransferListener) this.listeners.get(i);
            boolean enabled = this.trackingEnabled;
            BandwidthEstimator estimator = (BandwidthEstimator) listener;
            synchronized (estimator) {
                if (enabled && !dataSpec.isFlagSet(8)) {
                    // checkState fails when an end arrives without a matching start for this
                    // estimator.
                    Checks.checkState(estimator.streamCount > 0);
                    long nowMs = SystemClock.elapsedRealtime();
                    // Elapsed time counts from the start of the current sample window, which can
                    // begin before this stream if other streams overlapped it.
                    int sampleElapsedTimeMs = (int) (nowMs - estimator.sampleStartTimeMs);
                    estimator.totalElapsedTimeMs += (long) sampleElapsedTimeMs;
                    long totalBytes = estimator.totalBytesTransferred;
                    long sampleBytes = estimator.sampleBytesTransferred;
                    estimator.totalBytesTransferred = totalBytes + sampleBytes;
                    // A zero-millisecond window adds no sample and keeps the sampled bytes for the
                    // next end.
                    if (sampleElapsedTimeMs > 0) {
                        // Example: 250,000 bytes over 1,000 ms gives 250,000 × 8000 / 1000 =
                        // 2,000,000 bits per second, with a weight of sqrt(250,000) = 500.
                        estimator.slidingPercentile.addSample(sampleBytes * 8000.0F / sampleElapsedTimeMs, (int) Math.sqrt(sampleBytes));
                        // The published estimate changes only after at least 2,000 ms or 524,288
                        // bytes in total, so early short samples do not move it.
                        if (estimator.totalElapsedTimeMs >= 2000L || estimator.totalBytesTransferred >= 524288L) {
                            estimator.bitrateEstimate = (long) estimator.slidingPercentile.getPercentile();
                        }
                        estimator.notifyBandwidthSample(sampleElapsedTimeMs, estimator.sampleBytesTransferred, estimator.bitrateEstimate);
                        estimator.sampleStartTimeMs = nowMs;
                        estimator.sampleBytesTransferred = 0L;
                    }
                    // streamCount drops even when no sample was added.
                    estimator.streamCount--;
                }
            }
        }
        this.flags = null;
    }

    public final void onTransferInitialized() {
        // Only dereferences each listener; no estimator state changes here.
        for (int i = 0; i < this.listenerCount; i++) {
            TransferListener listener = (TransferListener) this.listeners.get(i);
            listener.getClass();
        }
    }

    public final void onTransferStart(DataSpec newFlags) {
        this.flags = newFlags;
        for (int i = 0; i < this.listenerCount; i++) {
            TransferListener listener = (TransferListener) this.listeners.get(i);
            boolean enabled = this.trackingEnabled;
            BandwidthEstimator estimator = (BandwidthEstimator) listener;
            synchronized (estimator) {
                if (enabled && !newFlags.isFlagSet(8)) {
                    // Only the first of several concurrent streams resets the window start, so
                    // overlapping streams share one sample window.
                    if (estimator.streamCount == 0) {
                        estimator.sampleStartTimeMs = SystemClock.elapsedRealtime();
                    }
                    estimator.streamCount++;
                }
            }
        }
    }
}
