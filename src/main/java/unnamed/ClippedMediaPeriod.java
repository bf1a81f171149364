/*
 * Wraps an upstream media period and confines it to the window from startUs to endUs, where an
 * endUs of Long.MIN_VALUE means the clip has no end. Calls are forwarded to upstream, while
 * positions reported outward are capped at the end, seek tolerances are narrowed to the window,
 * and results outside it fail a precondition check. prepare registers this period as upstream's
 * callback, and upstream's events are relayed to the stored callback with this period as the
 * source. selectTracks unwraps the ClippedSampleStream wrappers for upstream and rewraps the child
 * streams it gets back. pendingPositionUs holds a start position that readDiscontinuity still has
 * to report once.
 */
package unnamed;

import androidx.media3.exoplayer.source.ClippingMediaSource;
import com.google.common.base.Preconditions;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.SequenceableLoader;

public final class ClippedMediaPeriod implements MediaPeriodSource, EventSink {
    public final MediaPeriodSource upstream;
    public long startUs;
    public long endUs;
    public ClippedSampleStream[] streams;
    /**
     * The value -9223372036854775807L in this field means no pending position, as
     * hasPendingPosition checks.
     */
    public long pendingPositionUs;
    public EventSink callback;
    /**
     * When set, maybeThrowPrepareError throws it and onEventB stops forwarding.
     */
    public ClippingMediaSource.IllegalClippingException loadError;

    public ClippedMediaPeriod(MediaPeriodSource upstream, boolean enableInitialDiscontinuity, long startUs, long endUs) {
        this.upstream = upstream;
        this.streams = new ClippedSampleStream[0];
        // With the initial discontinuity enabled, the first readDiscontinuity reports startUs
        // once.
        this.pendingPositionUs = enableInitialDiscontinuity ? startUs : -9223372036854775807L;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public void prepare(EventSink callback, long positionUs) {
        // prepare must run before any event reaches this period, because the event methods forward
        // to callback without a null check.
        this.callback = callback;
        this.upstream.prepare(this, positionUs);
    }

    @Override
    public TrackGroupList getTrackGroups() {
        return this.upstream.getTrackGroups();
    }

    @Override
    public long getBufferedPositionUs() {
        // Long.MIN_VALUE from upstream passes through, and a buffered position at or past endUs is
        // also reported as Long.MIN_VALUE; e.g. with endUs 10000, a buffered 10000 gives
        // Long.MIN_VALUE and a buffered 9000 gives 9000.
        long bufferedPositionUs = this.upstream.getBufferedPositionUs();
        if (bufferedPositionUs != Long.MIN_VALUE) {
            long endUs = this.endUs;
            if (endUs == Long.MIN_VALUE || bufferedPositionUs < endUs) {
                return bufferedPositionUs;
            }
        }

        return Long.MIN_VALUE;
    }

    @Override
    public long getAdjustedSeekPositionUs(long n, ByteRange byteRange) {
        // Seeking exactly to startUs returns startUs without asking upstream. Otherwise the
        // tolerance before n is limited to 0..n-startUs, and the tolerance after it to 0..endUs-n,
        // or left unlimited when there is no end. E.g. startUs 1000, n 5000 and a minValue of
        // 10000 give 4000, so the adjusted seek cannot land before startUs. A new ByteRange is
        // built only if a bound changed.
        if (n != this.startUs) {
            long minValue = BinarySearch.clamp(byteRange.minValue, 0L, n - this.startUs);
            long maxValue = byteRange.maxValue;
            long endUs = this.endUs;
            long maxAfter;
            if (endUs == Long.MIN_VALUE) {
                maxAfter = Long.MAX_VALUE;
            } else {
                maxAfter = endUs - n;
            }

            long clampedMax = BinarySearch.clamp(maxValue, 0L, maxAfter);
            if (minValue != byteRange.minValue || clampedMax != byteRange.maxValue) {
                byteRange = new ByteRange(minValue, clampedMax);
            }

            return this.upstream.getAdjustedSeekPositionUs(n, byteRange);
        } else {
            return this.startUs;
        }
    }

    @Override
    public void maybeThrowPrepareError() {
        try {
            ClippingMediaSource.IllegalClippingException loadError = this.loadError;
            if (loadError != null) {
                throw loadError;
            }
            this.upstream.maybeThrowPrepareError();
        } catch (Throwable thrown) {
            // The loadError check comes first, so it wins over any upstream error; sneakyThrow
            // rethrows checked throwables as they are, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public long seekToUs(long positionUs) {
        // A seek clears any pending start position and lets every stream send its end of stream
        // again.
        this.pendingPositionUs = -9223372036854775807L;
        for (ClippedSampleStream stream : this.streams) {
            if (stream != null) {
                stream.sentEos = false;
            }
        }

        long seekUs = this.upstream.seekToUs(positionUs);
        // An exact result is always accepted; any other result must lie in the window, otherwise
        // checkArgument throws IllegalArgumentException.
        boolean positionValid = seekUs == positionUs ? true : seekUs >= this.startUs && (this.endUs == Long.MIN_VALUE || seekUs <= this.endUs);
        Preconditions.checkArgument(positionValid);
        return seekUs;
    }

    @Override
    public long readDiscontinuity() {
        long positionUs;
        // The pending position is cleared first, so the recursive call takes the upstream branch;
        // upstream's discontinuity is returned if it has one, otherwise the pending position is.
        if (this.hasPendingPosition()) {
            positionUs = pendingPositionUs;
            this.pendingPositionUs = -9223372036854775807L;
            long discontinuity = this.readDiscontinuity();
            return discontinuity != -9223372036854775807L ? discontinuity : positionUs;
        } else {
            positionUs = this.upstream.readDiscontinuity();
            if (positionUs == -9223372036854775807L) {
                return -9223372036854775807L;
            } else {
                boolean discontinuity = true;
                // Upstream positions must lie within startUs..endUs, otherwise checkArgument
                // throws.
                Preconditions.checkArgument(positionUs >= this.startUs);
                long endUs = this.endUs;
                if (endUs != Long.MIN_VALUE && positionUs > endUs) {
                    discontinuity = false;
                }

                Preconditions.checkArgument(discontinuity);
                return positionUs;
            }
        }
    }

    @Override
    public long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.upstream.getNextLoadPositionUs();
        // Same capping as getBufferedPositionUs: a next load position at or past endUs is reported
        // as Long.MIN_VALUE.
        if (nextLoadPositionUs != Long.MIN_VALUE) {
            long endUs = this.endUs;
            if (endUs == Long.MIN_VALUE || nextLoadPositionUs < endUs) {
                return nextLoadPositionUs;
            }
        }

        return Long.MIN_VALUE;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return this.upstream.continueLoading(positionUs);
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        this.upstream.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        this.upstream.reevaluateBuffer(positionUs);
    }

    @Override
    public boolean isLoading() {
        return this.upstream.isLoading();
    }

    @Override
    public void onEventA(SequenceableLoader source) {
        this.callback.onEventA(this);
    }

    @Override
    public void onEventB(MediaPeriodSource source) {
        // Once loadError is set, onEventB is no longer passed on.
        if (this.loadError != null) {
            return;
        }
        this.callback.onEventB(this);
    }

    @Override
    public long selectTracks(PlayerControl[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // The caller's streams array holds ClippedSampleStream wrappers or nulls, and upstream
        // receives each wrapper's childStream instead.
        this.streams = new ClippedSampleStream[streams.length];
        SampleStream[] childStreams = new SampleStream[streams.length];
        int i = 0;

        for(int count = streams.length; i < count; ++i) {
            ClippedSampleStream stream = (ClippedSampleStream) streams[i];
            this.streams[i] = stream;
            childStreams[i] = stream != null ? stream.childStream : null;
        }

        long selectTracksPositionUs = this.upstream.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
        boolean enableInitialPositionDiscontinuity = false;
        // The initial discontinuity is kept only when a start position is pending, the position is
        // exactly a non-zero startUs, and some selected track's format fails
        // MimeTypeUtil.allSamplesAreSync; in every other case it is cleared.
        if (this.hasPendingPosition() && positionUs == this.startUs && this.startUs != 0L) {
            int count = selections.length;

            for(i = 0; i < count; ++i) {
                PlayerControl control = selections[i];
                if (control != null) {
                    Format format = control.getCurrentTrack();
                    if (!MimeTypeUtil.allSamplesAreSync(format.sampleMimeType, format.codecs)) {
                        enableInitialPositionDiscontinuity = true;
                        break;
                    }
                }
            }
        }

        this.pendingPositionUs = enableInitialPositionDiscontinuity ? selectTracksPositionUs : -9223372036854775807L;
        boolean positionValid = selectTracksPositionUs == positionUs ? true : selectTracksPositionUs >= this.startUs && (this.endUs == Long.MIN_VALUE || selectTracksPositionUs <= this.endUs);
        Preconditions.checkArgument(positionValid);
        i = 0;

        // Each child stream upstream returned is rewrapped, reusing the existing wrapper when it
        // already wraps the same child, and the results are written back into the caller's array.
        for(int count = streams.length; i < count; ++i) {
            SampleStream childStream = childStreams[i];
            if (childStream == null) {
                this.streams[i] = null;
            } else {
                ClippedSampleStream current = this.streams[i];
                if (current == null || current.childStream != childStream) {
                    this.streams[i] = new ClippedSampleStream(this, childStream);
                }
            }

            streams[i] = this.streams[i];
        }

        return selectTracksPositionUs;
    }

    public boolean hasPendingPosition() {
        return this.pendingPositionUs != -9223372036854775807L;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
