/*
 * Reports transfer progress to registered listeners, each treated as a DefaultBandwidthMeter.
 * transferStarted stores the DataSpec and opens a stream on each meter, bytesTransferred adds to
 * the current sample, and transferEnded closes the sample, turns it into a bitrate sample and
 * clears the spec. Calls must come in that order, because the other two read the spec that
 * transferStarted sets. Meters count only when the source is a network source and the spec does
 * not have flag 8 set. Each meter is updated while holding its own lock, and a listener of any
 * other class fails its cast.
 */
package unnamed;

import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.gms.common.util.DefaultClock;

import com.google.common.base.Preconditions;

import androidx.media3.datasource.DataSpec;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class TransferTracker2 implements DataSource7 {
    public final boolean isNetwork;
    /**
     * Kept equal to the number of listeners added; the loops iterate up to this count.
     */
    public int listenerCount;
    public final ArrayList listeners;
    public DataSpec state;

    public TransferTracker2(boolean z) {
        this.isNetwork = z;
        this.listeners = new ArrayList(1);
    }

    @Override // unnamed.DataSource7
    public final void addTransferListener(androidx.media3.datasource.TransferListener playbackInfo) {
        playbackInfo.getClass();
        ArrayList arrayList = this.listeners;
        if (arrayList.contains(playbackInfo)) {
            return;
        }
        arrayList.add(playbackInfo);
        this.listenerCount++;
    }

    public final void bytesTransferred(int i) {
        DataSpec request = this.state;
        int i2 = BinarySearch.SDK_LEVEL;
        for (int i4 = 0; i4 < this.listenerCount; i4++) {
            TransferListener playbackInfo = (TransferListener) this.listeners.get(i4);
            boolean z = this.isNetwork;
            DefaultBandwidthMeter playbackStatsTracker = (DefaultBandwidthMeter) playbackInfo;
            synchronized (playbackStatsTracker) {
                ImmutableArrayList immutableArrayList = DefaultBandwidthMeter.DEFAULT_ESTIMATES;
                // Bytes add to the open sample only while a counted transfer is running.
                if (z && !request.isFlagSet(8)) {
                    playbackStatsTracker.sampleBytesTransferred += i;
                }
            }
        }
    }

    public final void transferEnded() {
        DataSpec request = this.state;
        int i = BinarySearch.SDK_LEVEL;
        for (int i4 = 0; i4 < this.listenerCount; i4++) {
            TransferListener playbackInfo = (TransferListener) this.listeners.get(i4);
            boolean z = this.isNetwork;
            DefaultBandwidthMeter playbackStatsTracker = (DefaultBandwidthMeter) playbackInfo;
            synchronized (playbackStatsTracker) {
                ImmutableArrayList immutableArrayList = DefaultBandwidthMeter.DEFAULT_ESTIMATES;
                if (z && !request.isFlagSet(8)) {
                    // Requires a matching transferStarted on this meter; otherwise checkState
                    // throws.
                    Preconditions.checkState(playbackStatsTracker.streamCount > 0);
                    ((DefaultClock) playbackStatsTracker.clock).getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Elapsed milliseconds since the shared sample began, narrowed to int.
                    int i2 = (int) (elapsedRealtime - playbackStatsTracker.sampleStartTimeMs);
                    playbackStatsTracker.totalElapsedTimeMs += i2;
                    long sampleBytes = playbackStatsTracker.sampleBytesTransferred;
                    playbackStatsTracker.totalBytesTransferred += sampleBytes;
                    if (i2 > 0) {
                        // Bitrate in bits per second, with the square root of the byte count as
                        // the weight. For example, 250,000 bytes in 500 ms give 250,000 * 8000 /
                        // 500 = 4,000,000 bits/s with weight 500.
                        playbackStatsTracker.slidingPercentile.addSample(sampleBytes * 8000.0f / i2, (int) Math.sqrt(sampleBytes));
                        // The estimate changes only after 2000 ms or 524,288 bytes in total;
                        // before that the previous estimate stays.
                        if (playbackStatsTracker.totalElapsedTimeMs >= 2000 || playbackStatsTracker.totalBytesTransferred >= 524288) {
                            playbackStatsTracker.bitrateEstimate = (long) playbackStatsTracker.slidingPercentile.getPercentile();
                        }
                        playbackStatsTracker.maybeNotifyBandwidthSample(i2, playbackStatsTracker.sampleBytesTransferred, playbackStatsTracker.bitrateEstimate);
                        // The next sample starts at this end time. When no time has passed,
                        // neither the sample start nor its byte count is reset.
                        playbackStatsTracker.sampleStartTimeMs = elapsedRealtime;
                        playbackStatsTracker.sampleBytesTransferred = 0L;
                    }
                    // The stream count drops whether or not a sample was recorded.
                    playbackStatsTracker.streamCount--;
                }
            }
        }
        this.state = null;
    }

    public final void onTransferInitializing() {
        // Touches each listener without changing any meter.
        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferListener) this.listeners.get(i)).getClass();
        }
    }

    public final void transferStarted(DataSpec request) {
        this.state = request;
        for (int i = 0; i < this.listenerCount; i++) {
            TransferListener playbackInfo = (TransferListener) this.listeners.get(i);
            boolean z = this.isNetwork;
            DefaultBandwidthMeter playbackStatsTracker = (DefaultBandwidthMeter) playbackInfo;
            synchronized (playbackStatsTracker) {
                ImmutableArrayList immutableArrayList = DefaultBandwidthMeter.DEFAULT_ESTIMATES;
                if (z && !request.isFlagSet(8)) {
                    // The sample clock starts only when the first concurrent stream opens; later
                    // streams only raise the count and share that sample.
                    if (playbackStatsTracker.streamCount == 0) {
                        ((DefaultClock) playbackStatsTracker.clock).getClass();
                        playbackStatsTracker.sampleStartTimeMs = SystemClock.elapsedRealtime();
                    }
                    playbackStatsTracker.streamCount++;
                }
            }
        }
    }
}
