/*
 * Wraps a child MediaPeriod, forwards most calls unchanged and checks that the positions it
 * reports stay within startUs to endUs. In prepare it registers itself as the child's callback,
 * and it passes prepared and continue-loading events on with itself as the source. selectTracks
 * swaps the caller's ClippingSampleStream wrappers for the child's streams and back. It also sets
 * a pending initial discontinuity, which readDiscontinuity reports once and seekToUs cancels. A
 * position outside the range fails a checkState, and buffered or next-load positions at or past
 * endUs come back as Long.MIN_VALUE.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.exoplayer.source.TrackGroupArray;

public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
    public final MediaPeriod mediaPeriod;
    /**
     * Set in prepare; onPrepared and onContinueLoadingRequested dereference it, so prepare must
     * run first.
     */
    public MediaPeriod.Callback childCallback;
    public ClippingSampleStream[] sampleStreamWrappers;
    /**
     * The unset marker Long.MIN_VALUE + 1 means nothing is pending. The constructor's 0 counts as
     * a pending discontinuity at position 0 until selectTracks or seekToUs replaces it.
     */
    public long pendingInitialDiscontinuityPositionUs;
    public long startUs;
    /**
     * Long.MIN_VALUE means no upper bound in every range check below.
     */
    public long endUs;

    public ClippingMediaPeriod(MediaPeriod mediaPeriod, long endUs) {
        this.mediaPeriod = mediaPeriod;
        sampleStreamWrappers = new ClippingSampleStream[0];
        pendingInitialDiscontinuityPositionUs = 0;
        startUs = 0;
        this.endUs = endUs;
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        this.childCallback = callback;
        // Passing this instead of the caller's callback routes the child's events through this
        // wrapper.
        mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public void maybeThrowPrepareError() {
        mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return mediaPeriod.getTrackGroups();
    }

    @Override
    public long selectTracks(
            ExoTrackSelection[] selections,
            boolean[] mayRetainStreamFlags,
            SampleStream[] streams,
            boolean[] streamResetFlags,
            long positionUs) {
        // Select tracks on the child.
        sampleStreamWrappers = new ClippingSampleStream[streams.length];
        SampleStream[] childStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            // Each entry must be a ClippingSampleStream or null, or the cast throws
            // ClassCastException; the child only sees the unwrapped streams.
            sampleStreamWrappers[i] = (ClippingSampleStream) streams[i];
            childStreams[i] = sampleStreamWrappers[i] != null ? sampleStreamWrappers[i].sampleStream : null;
        }
        long enablePositionUs =
                mediaPeriod.selectTracks(
                        selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
        // Update the pending discontinuity: keep it only if a selected format may start with a non-sync sample.
        long discontinuityPositionUs = -9223372036854775807L;
        // The discontinuity is kept only while one is pending, the selection starts exactly at a
        // nonzero startUs, and some non-null selection's chosen format does not consist of all
        // sync samples. For example, startUs 2_000_000 and positionUs 2_000_000 with such a format
        // store the enable position. Each non-null selection is cast to BaseTrackSelection.
        if (isPendingInitialDiscontinuity() && positionUs == startUs && startUs != 0L) {
            for (ExoTrackSelection selection : selections) {
                if (selection != null) {
                    androidx.media3.exoplayer.trackselection.BaseTrackSelection formatSelection = (androidx.media3.exoplayer.trackselection.BaseTrackSelection) selection;
                    int selectedIndex = formatSelection.getSelectedIndex();
                    Format selectedFormat = formatSelection.formats[selectedIndex];
                    if (!MimeTypeUtil.allSamplesAreSyncSamples(selectedFormat.sampleMimeType, selectedFormat.codecs)) {
                        discontinuityPositionUs = enablePositionUs;
                        break;
                    }
                }
            }
        }
        // Every other case stores the unset marker, which clears the pending state.
        pendingInitialDiscontinuityPositionUs = discontinuityPositionUs;
        boolean positionValid = false;
        // The child may move the position, but only within the clip: with startUs 0 and endUs
        // 10_000_000, a returned 12_000_000 fails checkState with IllegalStateException.
        if (enablePositionUs != positionUs) {
            if (enablePositionUs >= startUs
                    && (endUs == Long.MIN_VALUE || enablePositionUs <= endUs)) {
                positionValid = true;
            }
        } else {
            positionValid = true;
        }

        com.google.common.base.Preconditions.checkState(positionValid);
        // Update the streams.
        for (int i = 0; i < streams.length; i++) {
            // A wrapper is reused only if it still wraps the same child stream. The array is
            // written back so the caller holds wrappers, not child streams.
            if (childStreams[i] == null) {
                sampleStreamWrappers[i] = null;
            } else if (sampleStreamWrappers[i] == null
                    || sampleStreamWrappers[i].sampleStream != childStreams[i]) {
                sampleStreamWrappers[i] = new ClippingSampleStream(this, childStreams[i]);
            }
            streams[i] = sampleStreamWrappers[i];
        }
        return enablePositionUs;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        mediaPeriod.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public long readDiscontinuity() {
        if (isPendingInitialDiscontinuity()) {
            // The pending value is cleared before the recursive call, so that call takes the child
            // branch. A child discontinuity wins over the initial one, which is reported only
            // once.
            long initialDiscontinuityUs = pendingInitialDiscontinuityPositionUs;
            pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
            long discontinuityUs = readDiscontinuity();
            return discontinuityUs != -9223372036854775807L ? discontinuityUs : initialDiscontinuityUs;
        }

        var positionUs = mediaPeriod.readDiscontinuity();
        if (positionUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        com.google.common.base.Preconditions.checkState(positionUs >= startUs);
        com.google.common.base.Preconditions.checkState(endUs == Long.MIN_VALUE || positionUs <= endUs);
        return positionUs;
    }

    @Override
    public long getBufferedPositionUs() {
        var bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
        // With endUs 10_000_000, a child value of 10_000_000 returns Long.MIN_VALUE, and so does a
        // child value that is already Long.MIN_VALUE.
        if (bufferedPositionUs != Long.MIN_VALUE) {
            if (endUs == Long.MIN_VALUE || bufferedPositionUs < endUs) {
                return bufferedPositionUs;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public long seekToUs(long positionUs) {
        // A seek cancels both the period-level pending discontinuity and each stream's pending
        // discontinuity before the child seeks.
        pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
        for (ClippingSampleStream sampleStreamWrapper : sampleStreamWrappers) {
            if (sampleStreamWrapper != null) {
                sampleStreamWrapper.pendingDiscontinuity = false;
            }
        }
        var seekUs = mediaPeriod.seekToUs(positionUs);
        boolean seekValid = false;
        if (seekUs != positionUs) {
            if (seekUs >= startUs
                    && (endUs == Long.MIN_VALUE || seekUs <= endUs)) {
                seekValid = true;
            }
        } else {
            seekValid = true;
        }

        com.google.common.base.Preconditions.checkState(seekValid);
        return seekUs;
    }

    @Override
    public long adjustSeekPositionUs(long positionUs, NonNegativeLongPair seekPositionUs) {
        // A seek to exactly startUs needs no adjustment and skips the child.
        if (positionUs == startUs) {
            return startUs;
        }
        // The first tolerance may not reach before startUs and the second may not pass endUs. With
        // startUs 0, positionUs 3_000_000 and endUs 4_000_000, the pair (5_000_000, 2_000_000)
        // becomes (3_000_000, 1_000_000).
        var offsetStartUs = MediaUtil.constrainValue(seekPositionUs.first, 0L, positionUs - startUs);
        var offsetEndUs = MediaUtil.constrainValue(seekPositionUs.second, 0L, (endUs == Long.MIN_VALUE ? Long.MAX_VALUE : endUs - positionUs));
        // A new pair is built only when a bound changed a value.
        if (offsetStartUs != seekPositionUs.first || offsetEndUs != seekPositionUs.second) {
            seekPositionUs = new NonNegativeLongPair(offsetStartUs, offsetEndUs);
        }

        return mediaPeriod.adjustSeekPositionUs(positionUs, seekPositionUs);
    }

    @Override
    public long getNextLoadPositionUs() {
        var nextLoadPositionUs = mediaPeriod.getNextLoadPositionUs();
        if (nextLoadPositionUs != Long.MIN_VALUE) {
            if (endUs == Long.MIN_VALUE || nextLoadPositionUs < endUs) {
                return nextLoadPositionUs;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return mediaPeriod.continueLoading(positionUs);
    }

    @Override
    public boolean isLoading() {
        return mediaPeriod.isLoading();
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader source) {
        childCallback.onContinueLoadingRequested(this);
    }

    public boolean isPendingInitialDiscontinuity() {
        return pendingInitialDiscontinuityPositionUs != -9223372036854775807L;
    }

    // MediaPeriod.Callback implementation.

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        childCallback.onPrepared(this);
    }
}
