/*
 * Wraps a child media source and publishes a placeholder timeline until the child reports a real
 * one, so a player can create periods early. Before the first real timeline, createPeriod keeps
 * one pending MaskingMediaPeriod and starts preparing the child once. onTimelineChanged swaps in
 * the real timeline, keeps or adopts period and window ids, clamps the pending start position,
 * publishes the timeline, and then creates the pending period's child period under the resolved
 * id. resolveMediaPeriodId maps the real first period uid back to the placeholder uid, so ids seen
 * outside stay stable.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.Objects;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.source.WrappingMediaSource;
import com.google.android.exoplayer2.source.MaskingMediaPeriod;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.source.MediaPeriod;

public final class PlaceholderMediaSource extends WrappingMediaSource {

    @Nullable
    public MaskingMediaPeriod pendingPeriod;
    /**
     * Makes sure the child is prepared only once per preparation. resetState sets it back to
     * false.
     */
    public boolean prepareScheduled;
    public PlaceholderTimeline2 timeline;
    /**
     * Becomes true once any timeline is known, either given up front or reported by the child.
     * After that, later timelines keep the existing window and period ids.
     */
    public boolean timelineInitialized;
    /**
     * Becomes true after the first onTimelineChanged. From then on, createPeriod makes child
     * periods directly.
     */
    public boolean timelineSet;
    public final Timeline.Window window;
    public final Timeline.Period period;
    public final boolean useLazyPrepare;

    public PlaceholderMediaSource(MediaSourceConfig configColls, boolean z) {
        super(configColls);
        // Lazy preparation applies only when it is requested and the source is single-window. In
        // that case preparing the child waits for the first createPeriod.
        this.useLazyPrepare = z && configColls.isSingleWindow();
        this.window = new Timeline.Window();
        this.period = new Timeline.Period();
        Timeline initialTimeline = configColls.getInitialTimeline();
        if (initialTimeline != null) {
            // An initial timeline is wrapped with null ids, so no placeholder uid mapping applies
            // to it.
            this.timeline = new PlaceholderTimeline2(initialTimeline, null, null);
            this.timelineInitialized = true;
        } else {
            // Without an initial timeline, a placeholder for the media item is published under the
            // fixed placeholder window and period uids.
            this.timeline = new PlaceholderTimeline2(new MaskingMediaSource.PlaceholderTimeline(configColls.getMediaItem()), Timeline.Window.SINGLE_WINDOW_UID, PlaceholderTimeline2.PLACEHOLDER_UID);
        }
    }

    /**
     * pendingPeriod must not be null here. If its period uid is not in the current timeline,
     * nothing changes.
     */
    public void updateClipStart(long j) {
        MaskingMediaPeriod pending = this.pendingPeriod;
        int periodIndex = this.timeline.getIndexOfPeriod(pending.id.periodUid);
        if (periodIndex == -1) {
            return;
        }
        this.timeline.getPeriod(periodIndex, this.period, false);
        long j2 = this.period.durationUs;
        // Unless durationUs equals the constant it is compared to, a position at or past the end
        // is clamped to the last microsecond. For example, a duration of 5000000 with j=6000000
        // gives 4999999, and a duration of 0 gives 0.
        if (j2 != -9223372036854775807L && j >= j2) {
            j = Math.max(0L, j2 - 1);
        }
        pending.overridePreparePositionUs(j);
    }

    @Override
    public MaskingMediaPeriod createPeriod(KeyedValue2 id, Allocator allocator, long j) {
        MaskingMediaPeriod mediaPeriod = new MaskingMediaPeriod(id, allocator, j);
        // A newly created period must not have a source yet.
        StateAssertions.checkState(mediaPeriod.source == null);
        mediaPeriod.source = this.childSource;
        // Once a real timeline is set, the child period is created at once, and a placeholder uid
        // is swapped for the real first period uid when one is known.
        if (this.timelineSet) {
            Object periodId = this.timeline.periodId;
            Object value = id.periodUid;
            mediaPeriod.createChildPeriod(id.withValue(periodId != null && value.equals(PlaceholderTimeline2.PLACEHOLDER_UID) ? this.timeline.periodId : value));
        } else {
            // Before the real timeline arrives, only the latest period is remembered. The first
            // such call starts preparing the child if it has not started yet.
            this.pendingPeriod = mediaPeriod;
            if (!this.prepareScheduled) {
                this.prepareScheduled = true;
                prepareChildSource();
            }
        }
        return mediaPeriod;
    }

    @Override
    public void maybeThrowSourceError() {
    }

    @Override
    public void onTimelineChanged(Timeline timeline) {
        KeyedValue2 resolvedId = null;
        // For later timelines, the new timeline is wrapped under the existing ids and the pending
        // start position is clamped again to the new duration.
        if (this.timelineSet) {
            PlaceholderTimeline2 placeholderTimeline2 = this.timeline;
            this.timeline = new PlaceholderTimeline2(timeline, placeholderTimeline2.windowPlaceholderId, placeholderTimeline2.periodId);
            MaskingMediaPeriod pending = this.pendingPeriod;
            if (pending != null) {
                updateClipStart(pending.getPreparePositionOverrideUs());
            }
        } else if (timeline.isEmpty()) {
            this.timeline = this.timelineInitialized ? new PlaceholderTimeline2(timeline, this.timeline.windowPlaceholderId, this.timeline.periodId) : new PlaceholderTimeline2(timeline, Timeline.Window.SINGLE_WINDOW_UID, PlaceholderTimeline2.PLACEHOLDER_UID);
        } else {
            // This is the first non-empty real timeline. The start position defaults to window 0's
            // default position.
            timeline.getWindow(0, this.window);
            Object windowUid = this.window.uid;
            MaskingMediaPeriod pending = this.pendingPeriod;
            long defaultPositionUs = this.window.defaultPositionUs;
            if (pending != null) {
                Timeline timeline2 = this.timeline;
                Object periodUid = pending.id.periodUid;
                Timeline.Period period = this.period;
                timeline2.getPeriodByUid(periodUid, period);
                // The pending period's requested position within the placeholder window. It
                // replaces the real default only if it differs from the placeholder window's
                // default. For example, a request of 2000000 against a placeholder default of 0
                // keeps 2000000.
                long j = period.positionInWindowUs + pending.preparePositionUs;
                this.timeline.getWindow(0, this.window, 0L);
                defaultPositionUs = j == this.window.defaultPositionUs ? defaultPositionUs : j;
            }
            // Converts the window position into the uid of the period that holds it and the offset
            // inside that period.
            Pair<Object, Long> position = timeline.getPeriodPosition(this.window, this.period, 0, defaultPositionUs);
            Object firstPeriodUid = position.first;
            long positionUs = ((Long) position.second).longValue();
            if (this.timelineInitialized) {
                this.timeline = new PlaceholderTimeline2(timeline, this.timeline.windowPlaceholderId, this.timeline.periodId);
            } else {
                // When no timeline was known before, the real window uid and first period uid
                // become the ids that the placeholder uids map to.
                this.timeline = new PlaceholderTimeline2(timeline, windowUid, firstPeriodUid);
            }
            MaskingMediaPeriod pending2 = this.pendingPeriod;
            if (pending2 != null) {
                updateClipStart(positionUs);
                KeyedValue2 id = pending2.id;
                Object value = id.periodUid;
                // The pending period's id is resolved here, but its child period is created only
                // after the timeline has been published.
                resolvedId = id.withValue(this.timeline.periodId != null && value.equals(PlaceholderTimeline2.PLACEHOLDER_UID) ? this.timeline.periodId : value);
            }
        }
        // Both flags are set before publishing, so any createPeriod call from now on takes the
        // direct path.
        this.timelineInitialized = true;
        this.timelineSet = true;
        publishTimeline(this.timeline);
        if (resolvedId != null) {
            // pendingPeriod is not null at this point, because resolvedId is set only when a
            // pending period existed earlier in this call.
            Objects.requireNonNull(this.pendingPeriod).createChildPeriod(resolvedId);
        }
    }

    @Override
    public void prepareSourceInternal() {
        // With lazy preparation, the child is prepared later by the first createPeriod.
        if (this.useLazyPrepare) {
            return;
        }
        this.prepareScheduled = true;
        prepareChildSource();
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((MaskingMediaPeriod) mediaPeriod).releaseChildPeriod();
        // Clearing the pending reference stops a later timeline from creating a child period for a
        // period that has been released.
        if (mediaPeriod == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    @Override
    public void resetState() {
        // A new preparation starts without a timeline and can schedule the child again.
        // timelineInitialized is not reset, so ids that are already known carry over.
        this.timelineSet = false;
        this.prepareScheduled = false;
        super.resetState();
    }

    @Override
    public KeyedValue2 resolveMediaPeriodId(KeyedValue2 id) {
        Object value = id.periodUid;
        Object periodId = this.timeline.periodId;
        // A child id that carries the real first period uid is reported under the placeholder uid.
        // Other uids pass through unchanged.
        return id.withValue(periodId != null && periodId.equals(value) ? PlaceholderTimeline2.PLACEHOLDER_UID : value);
    }
}
