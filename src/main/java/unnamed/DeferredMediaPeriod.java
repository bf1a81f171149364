/*
 * Placeholder for a media period that is built later. createPeriod makes the real period through
 * mediaSource; after that, most calls are forwarded to it, and its events are relayed to callback
 * with this wrapper as the source. prepare and createPeriod may run in either order, and whichever
 * runs second starts preparation at the pending seek position if one is set, else at
 * startPositionUs. Forwarding methods such as getTrackGroups or seekToUs require createPeriod to
 * have run first.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.source.SequenceableLoader;

public final class DeferredMediaPeriod implements MediaPeriodSource, EventSink {

    public final MediaPeriodId periodId;
    public final Allocator allocator;
    public final long startPositionUs;
    /**
     * Assigned by prepare; createPeriod starts preparing the new period only when this is set.
     */
    public EventSink callback;

    /**
     * Overrides startPositionUs while it is set; the value -9223372036854775807 marks it unset,
     * which is how the constructor leaves it.
     */
    public long pendingSeekUs;
    public MediaPeriodSource mediaPeriod;
    /**
     * Must be assigned before createPeriod or releasePeriod is called; the getClass() call on it
     * throws NullPointerException early when it is null.
     */
    public MediaSourceConfig mediaSource;

    public DeferredMediaPeriod(MediaPeriodId periodId, Allocator allocator, long startPositionUs) {

        this.periodId = periodId;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        this.pendingSeekUs = -9223372036854775807L;

    }

    @Override
    public final void onEventB(MediaPeriodSource source) {
        EventSink eventSink = callback;
        int i = BinarySearch.a;
        // Reports this wrapper, not the inner period, as the source.
        eventSink.onEventB(this);
    }

    @Override
    public final void onEventA(SequenceableLoader positionTracker) {
        MediaPeriodSource source = (MediaPeriodSource) positionTracker;

        EventSink eventSink = callback;
        int i = BinarySearch.a;

        eventSink.onEventA(this);
    }

    /**
     * For example, with pendingSeekUs unset and startPositionUs 5000000, the period is created at
     * 5000000, and if prepare already ran it is also prepared at 5000000.
     */
    public final void createPeriod(MediaPeriodId mediaPeriodId) {

        long j = this.pendingSeekUs;

        if (j == -9223372036854775807L) {
            j = this.startPositionUs;
        }

        MediaSourceConfig mediaSourceConfig = this.mediaSource;
        mediaSourceConfig.getClass();
        this.mediaPeriod = mediaSourceConfig.e(mediaPeriodId, this.allocator, j);

        if (this.callback != null) {
            this.mediaPeriod.prepare(this, j);
        }
    }

    public final void releasePeriod() {

        // Does nothing if createPeriod never ran; otherwise the created period is passed to
        // mediaSource.f.
        if (this.mediaPeriod != null) {
            MediaSourceConfig mediaSourceConfig = this.mediaSource;
            mediaSourceConfig.getClass();
            mediaSourceConfig.f(this.mediaPeriod);
        }
    }

    @Override
    public final void maybeThrowPrepareError() {

        // Before the period exists, mediaSource is checked instead, and when neither is set the
        // call does nothing.
        MediaPeriodSource mediaPeriodSource = this.mediaPeriod;
        if (mediaPeriodSource != null) {
            mediaPeriodSource.maybeThrowPrepareError();
        } else {
            MediaSourceConfig mediaSourceConfig = this.mediaSource;
            if (mediaSourceConfig != null) {
                mediaSourceConfig.b();
            }
        }
    }

    @Override
    public final void prepare(EventSink eventSink, long j) {
        // The callback is recorded first so that a later createPeriod can start preparation. When
        // the period already exists, the position j given here is replaced by the pending seek
        // position or the start position.
        this.callback = eventSink;
        MediaPeriodSource mediaPeriodSource = this.mediaPeriod;
        if (mediaPeriodSource != null) {
            long j2 = this.pendingSeekUs;
            if (j2 != -9223372036854775807L) {
                j = j2;
            } else {
                j = this.startPositionUs;
            }
            mediaPeriodSource.prepare(this, j);
        }
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        MediaPeriodSource mediaPeriodSource = this.mediaPeriod;
        int i = BinarySearch.a;
        return mediaPeriodSource.getTrackGroups();
    }

    @Override
    public final long selectTracks(PlayerControl[] playerControlArr, boolean[] zArr, SampleStream[] sampleStreamArr, boolean[] zArr2, long j) {
        long j2 = this.pendingSeekUs;

        // A pending position only applies to the first selection made at the start position
        if (j2 != -9223372036854775807L && j == this.startPositionUs) {
            // Clearing the field uses up the pending value, so later selections keep their own
            // positions. For example, with pending 2000000 and start 0, a selection at 0 becomes
            // one at 2000000, while a selection at 1000000 passes through unchanged.
            this.pendingSeekUs = -9223372036854775807L;
            j = j2;
        }
        MediaPeriodSource mediaPeriodSource = this.mediaPeriod;
        int i = BinarySearch.a;
        return mediaPeriodSource.selectTracks(playerControlArr, zArr, sampleStreamArr, zArr2, j);
    }

    @Override
    public final long readDiscontinuity() {
        MediaPeriodSource mediaPeriodSource = this.mediaPeriod;
        int i = BinarySearch.a;
        return mediaPeriodSource.readDiscontinuity();
    }

    @Override
    public final long getLength() {
        SequenceableLoader positionTracker = this.mediaPeriod;
        int i = BinarySearch.a;
        return positionTracker.getLength();
    }

    @Override
    public final boolean trySeek(long j) {
        SequenceableLoader positionTracker = this.mediaPeriod;
        // Returns false rather than failing while no period exists.
        if (positionTracker != null && positionTracker.trySeek(j)) {
            return true;
        }
        return false;
    }

    @Override
    public final long getPosition() {
        SequenceableLoader positionTracker = this.mediaPeriod;
        int i = BinarySearch.a;
        return positionTracker.getPosition();
    }

    @Override
    public final void setPosition(long j) {
        SequenceableLoader positionTracker = this.mediaPeriod;
        int i = BinarySearch.a;
        positionTracker.setPosition(j);
    }

    @Override
    public final boolean isReady() {
        SequenceableLoader positionTracker = this.mediaPeriod;
        // Stays not ready until the period exists and reports ready itself.
        if (positionTracker != null && positionTracker.isReady()) {
            return true;
        }
        return false;
    }

    @Override
    public final long seekToUs(long j) {
        MediaPeriodSource mediaPeriodSource = this.mediaPeriod;
        int i = BinarySearch.a;
        return mediaPeriodSource.seekToUs(j);
    }

    @Override
    public final long getAdjustedSeekPositionUs(long j, ByteRange byteRange) {
        MediaPeriodSource mediaPeriodSource = this.mediaPeriod;
        int i = BinarySearch.a;
        return mediaPeriodSource.getAdjustedSeekPositionUs(j, byteRange);
    }

    @Override
    public final void discardBuffer(long j, boolean z) {
        MediaPeriodSource mediaPeriodSource = this.mediaPeriod;
        int i = BinarySearch.a;
        mediaPeriodSource.discardBuffer(j, z);
    }

}
