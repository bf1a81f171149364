/*
 * Wraps another media period so that its timeline appears shifted later by offsetUs. Positions
 * passed in have the offset subtracted, and positions returned have it added. prepare records the
 * parent callback and hands this wrapper to the inner period, so the inner period's prepared and
 * continue-loading callbacks arrive here and are forwarded with the wrapper as their source. In
 * selectTracks, each sample stream is unwrapped before the call to the inner period and then
 * wrapped again in OffsetSampleStream with the offset.
 */
package unnamed;

import java.util.Objects;
import androidx.media3.exoplayer.source.SequenceableLoader;

public final class OffsetMediaPeriod implements MediaPeriodSource, PeriodCallback {
    public final MediaPeriodSource inner;
    /**
     * Set by prepare; a callback that arrives before it is set throws NullPointerException from
     * requireNonNull.
     */
    public PeriodCallback parent;
    /**
     * Example: an offset of 1000000 makes inner position 0 appear as 1000000 to callers.
     */
    public final long offsetUs;

    public OffsetMediaPeriod(MediaPeriodSource mediaPeriodSource, long offsetUs) {
        this.inner = mediaPeriodSource;
        this.offsetUs = offsetUs;
    }

    @Override // unnamed.PeriodCallback
    public final void onContinueLoadingRequested(SequenceableLoader source) {
        MediaPeriodSource period = (MediaPeriodSource) source;
        PeriodCallback periodCallback = this.parent;
        Objects.requireNonNull(periodCallback);
        // The parent sees this wrapper, not the inner period, as the loader asking to continue.
        periodCallback.onContinueLoadingRequested(this);
    }

    @Override // unnamed.PeriodCallback
    public final void onPrepared(MediaPeriodSource mediaPeriodSource) {
        PeriodCallback periodCallback = this.parent;
        Objects.requireNonNull(periodCallback);
        periodCallback.onPrepared(this);
    }

    @Override // unnamed.MediaPeriodSource
    public final void discardBuffer(long positionUs, boolean toKeyframe) {
        long offset = this.offsetUs;
        this.inner.discardBuffer(positionUs - offset, toKeyframe);
    }

    @Override // unnamed.MediaPeriodSource
    public final long getAdjustedSeekPositionUs(long positionUs, SeekOptions seekOptions) {
        long offset = this.offsetUs;
        // Example: with offset 1000000, a request at 5000000 asks the inner period about 4000000,
        // and an inner answer of 3900000 is returned as 4900000.
        return this.inner.getAdjustedSeekPositionUs(positionUs - offset, seekOptions) + offset;
    }

    @Override // unnamed.MediaPeriodSource, unnamed.PositionTracker
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = this.inner.getBufferedPositionUs();
        // Long.MIN_VALUE passes through unshifted, because adding the offset would turn it into an
        // ordinary negative position.
        return bufferedPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : this.offsetUs + bufferedPositionUs;
    }

    @Override // unnamed.MediaPeriodSource, unnamed.PositionTracker
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.inner.getNextLoadPositionUs();
        return nextLoadPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : this.offsetUs + nextLoadPositionUs;
    }

    @Override // unnamed.MediaPeriodSource
    public final TrackGroups getTrackGroups() {
        return this.inner.getTrackGroups();
    }

    @Override // unnamed.MediaPeriodSource, unnamed.PositionTracker
    public final boolean continueLoading(long positionUs) {
        return this.inner.continueLoading(positionUs - this.offsetUs);
    }

    @Override // unnamed.MediaPeriodSource, unnamed.PositionTracker
    public final boolean isLoading() {
        return this.inner.isLoading();
    }

    @Override // unnamed.MediaPeriodSource
    public final void maybeThrowPrepareError() {
        this.inner.maybeThrowPrepareError();
    }

    @Override // unnamed.MediaPeriodSource
    public final long readDiscontinuity() {
        long readDiscontinuity = this.inner.readDiscontinuity();
        // The value -9223372036854775807, which is Long.MIN_VALUE plus one, stays unshifted for
        // the same reason.
        return readDiscontinuity == -9223372036854775807L ? -9223372036854775807L : this.offsetUs + readDiscontinuity;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.inner.reevaluateBuffer(positionUs - this.offsetUs);
    }

    @Override // unnamed.MediaPeriodSource
    public final long seekToUs(long positionUs) {
        long offset = this.offsetUs;
        return this.inner.seekToUs(positionUs - offset) + offset;
    }

    @Override
    public final void prepare(PeriodCallback periodCallback, long positionUs) {
        this.parent = periodCallback;
        // Passing this rather than the parent routes the inner period's callbacks through the
        // wrapper methods above.
        this.inner.prepare(this, positionUs - this.offsetUs);
    }

    @Override // unnamed.MediaPeriodSource
    public final long selectTracks(TrackChoice[] selections, boolean[] mayRetainStreamFlags, SampleReader[] streams, boolean[] streamResetFlags, long positionUs) {
        // Every non-null entry must be an OffsetSampleStream or the cast throws; the inner period
        // only ever sees the wrapped stream.
        SampleReader[] innerStreams = new SampleReader[streams.length];
        for (int i = 0; i < streams.length; i++) {
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) streams[i];
            innerStreams[i] = offsetSampleStream != null ? offsetSampleStream.stream : null;
        }
        MediaPeriodSource mediaPeriodSource = this.inner;
        long offset = this.offsetUs;
        long selectTracks = mediaPeriodSource.selectTracks(selections, mayRetainStreamFlags, innerStreams, streamResetFlags, positionUs - offset);
        // The inner period may clear or replace entries. A cleared entry is cleared here as well,
        // and an existing wrapper is kept only while it still wraps the same stream; otherwise a
        // new wrapper is made.
        for (int i2 = 0; i2 < streams.length; i2++) {
            SampleReader sampleStream = innerStreams[i2];
            if (sampleStream == null) {
                streams[i2] = null;
            } else {
                SampleReader sampleStream2 = streams[i2];
                if (sampleStream2 == null || ((OffsetSampleStream) sampleStream2).stream != sampleStream) {
                    streams[i2] = new OffsetSampleStream(sampleStream, offset);
                }
            }
        }
        // The inner result is shifted back onto the outer timeline.
        return offset + selectTracks;
    }
}
