/*
 * Wraps a child media source so that only a time range of its first window is exposed, and clips
 * every period it creates to that range. Each child timeline goes through updateClippedTimeline,
 * which works out the bounds, copies them into every live ClippedMediaPeriod and publishes a
 * ClippedTimelineHolder through refreshSourceInfo. If building the holder fails, the error is
 * stored, handed to live periods and thrown later from maybeThrowSourceInfoRefreshError, and
 * further child timelines are ignored until release clears it. Without dynamic updates, the bounds
 * stay fixed while any period is live.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ClippingMediaSource;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ForwardingTimeline;

public final class ClippingSource extends BaseMediaSource {
    public final ArrayList clippingPeriods;
    public ClippedTimelineHolder clippedTimeline;
    public long clippedEndUs;
    public long clippedStartUs;
    public ClippingMediaSource.IllegalClippingException clippingError;
    public final long endPositionUs;
    public final boolean enableInitialDiscontinuity;
    public final boolean allowDynamicClippingUpdates;
    public final boolean relativeToDefaultPosition;
    public final long startPositionUs;
    public final Timeline.Window window;

    public ClippingSource(MediaSourceConfig mediaSourceConfig, long startPositionUs, long endPositionUs, boolean enableInitialDiscontinuity, boolean allowDynamicClippingUpdates, boolean relativeToDefaultPosition) {
        super(mediaSourceConfig);
        // Only the start is checked; an end of Long.MIN_VALUE is treated as "no end" in
        // updateClippedTimeline.
        Preconditions.checkArgument(startPositionUs >= 0);
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
        this.enableInitialDiscontinuity = enableInitialDiscontinuity;
        this.allowDynamicClippingUpdates = allowDynamicClippingUpdates;
        this.relativeToDefaultPosition = relativeToDefaultPosition;
        this.clippingPeriods = new ArrayList();
        this.window = new Timeline.Window();
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        try {
            ClippingMediaSource.IllegalClippingException error = this.clippingError;
            if (error != null) {
                // A stored clipping error takes precedence over any error from the child source.
                throw error;
            }
            super.maybeThrowSourceInfoRefreshError();
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked IllegalClippingException escape this method, which
            // declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final MediaPeriodSource createPeriod(MediaSource.MediaPeriodId periodId, Allocator allocator, long positionUs) {
        // The period starts with the current absolute bounds, and it is tracked so that later
        // timeline updates can move them.
        ClippedMediaPeriod clippedMediaPeriod = new ClippedMediaPeriod(mediaSource.createPeriod(periodId, allocator, positionUs), this.enableInitialDiscontinuity, this.clippedStartUs, this.clippedEndUs);
        this.clippingPeriods.add(clippedMediaPeriod);
        return clippedMediaPeriod;
    }

    @Override
    public final void releasePeriod(MediaPeriodSource mediaPeriodSource) {
        ArrayList periods = this.clippingPeriods;
        // Fails if the period was not created here or was already released.
        Preconditions.checkState(periods.remove(mediaPeriodSource));
        mediaSource.releasePeriod(((ClippedMediaPeriod) mediaPeriodSource).upstream);
        // Once the last period is gone, frozen bounds can be recomputed from the child timeline
        // kept in the current wrapper; getClass serves as a null check.
        if (periods.isEmpty() && !this.allowDynamicClippingUpdates) {
            ForwardingTimeline timelineWrapper = this.clippedTimeline;
            timelineWrapper.getClass();
            updateClippedTimeline(timelineWrapper.timeline);
        }
    }

    @Override
    public final void releaseSourceInternal() {
        super.releaseSourceInternal();
        // Clearing these lets a re-prepared source accept timelines and compute its bounds again.
        this.clippingError = null;
        this.clippedTimeline = null;
    }

    @Override
    public final void onChildManifestRefreshed(Timeline timeline) {
        if (this.clippingError != null) {
            return;
        }
        updateClippedTimeline(timeline);
    }

    public final void updateClippedTimeline(Timeline timeline) {
        long startUs;
        long endUs;
        timeline.getWindow(0, this.window);
        long windowPositionUs = this.window.positionInFirstPeriodUs;
        long relativeEndUs = Long.MIN_VALUE;
        ClippedTimelineHolder currentTimeline = this.clippedTimeline;
        ArrayList periods = this.clippingPeriods;
        long requestedEndUs = this.endPositionUs;
        // Frozen bounds are shifted into the new window's coordinates: clippedStartUs 5000000 with
        // positionInFirstPeriodUs 2000000 gives startUs 3000000.
        if (currentTimeline != null && !periods.isEmpty() && !this.allowDynamicClippingUpdates) {
            // Keep the existing clip bounds, shifted to the new window position.
            startUs = this.clippedStartUs - windowPositionUs;
            if (requestedEndUs != Long.MIN_VALUE) {
                relativeEndUs = this.clippedEndUs - windowPositionUs;
            }
            endUs = relativeEndUs;
        } else {
            startUs = this.startPositionUs;
            if (this.relativeToDefaultPosition) {
                // For example, start 1000000, end 4000000 and a default position of 10000000 give
                // window-relative bounds of 11000000 to 14000000.
                long defaultPositionUs = this.window.defaultPositionUs;
                startUs += defaultPositionUs;
                endUs = requestedEndUs + defaultPositionUs;
            } else {
                endUs = requestedEndUs;
            }
            // Periods use period time, so the window's offset in its first period is added back.
            this.clippedStartUs = windowPositionUs + startUs;
            // A missing end stays Long.MIN_VALUE, the initial value of relativeEndUs.
            this.clippedEndUs = requestedEndUs != Long.MIN_VALUE ? windowPositionUs + endUs : relativeEndUs;
            int size = periods.size();
            for (int i = 0; i < size; i++) {
                ClippedMediaPeriod clippedMediaPeriod = (ClippedMediaPeriod) periods.get(i);
                long periodStartUs = this.clippedStartUs;
                long periodEndUs = this.clippedEndUs;
                clippedMediaPeriod.startUs = periodStartUs;
                clippedMediaPeriod.endUs = periodEndUs;
            }
        }
        ClippedTimelineHolder newTimeline;
        try {
            newTimeline = new ClippedTimelineHolder(timeline, startUs, endUs);
            this.clippedTimeline = newTimeline;
        } catch (ClippingMediaSource.IllegalClippingException e) {
            // The previous timeline stays published, because the method returns before calling
            // refreshSourceInfo, and each live period reports the error as its load error.
            this.clippingError = e;
            for (int i = 0; i < periods.size(); i++) {
                ((ClippedMediaPeriod) periods.get(i)).loadError = this.clippingError;
            }
            return;
        }
        refreshSourceInfo(newTimeline);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
