/*
 * Reacts to a child source's new timeline by wrapping it in a PlaceholderTimeline3 on the owning
 * MediaSourceWrapper. It keeps or assigns window and period uids. For a period created before the
 * real timeline arrived, it also works out the start position and the final period id. The first
 * call marks the wrapper started, so later timelines only replace the wrapped content and update
 * the pending position. The new wrapper timeline is always published before the pending period is
 * attached.
 */
package unnamed;

import android.util.Pair;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.common.Timeline;

public final class TimelineUpdateHandler implements TimelineListener {
    public final HandlerRegistry player;
    public final Object placeholder;

    public TimelineUpdateHandler(HandlerRegistry mediaSourceWrapper) {
        this.player = mediaSourceWrapper;
        this.placeholder = null;
    }

    @Override // unnamed.TimelineListener
    public final void onTimelineChanged(Timeline timeline) {
        MediaPeriodId newPeriodId;
        HandlerRegistry mediaSourceWrapper = (HandlerRegistry) this.player;
        // The registry must be a MediaSourceWrapper, or this cast throws.
        MediaSourceWrapper mediaSourceWrapper2 = (MediaSourceWrapper) mediaSourceWrapper;
        Void childId = (Void) this.placeholder;
        // Once started, the existing window and period uids are kept, and a pending period only
        // gets its position updated.
        if (mediaSourceWrapper2.started) {
            PlaceholderTimeline3 placeholderTimeline = mediaSourceWrapper2.timeline;
            mediaSourceWrapper2.timeline = new PlaceholderTimeline3(timeline, placeholderTimeline.windowUid, placeholderTimeline.periodUid);
            PendingPeriod pendingPeriod = mediaSourceWrapper2.pendingPeriod;
            if (pendingPeriod != null) {
                mediaSourceWrapper2.updatePosition(pendingPeriod.positionUs);
            }
            newPeriodId = null;
        } else if (timeline.isEmpty()) {
            // For an empty timeline: if childAdded is set, the current uids are kept; otherwise
            // the single-window uid and the placeholder period uid are used.
            mediaSourceWrapper2.timeline = mediaSourceWrapper2.childAdded ? new PlaceholderTimeline3(timeline, mediaSourceWrapper2.timeline.windowUid, mediaSourceWrapper2.timeline.periodUid) : new PlaceholderTimeline3(timeline, Timeline.Window.SINGLE_WINDOW_UID, PlaceholderTimeline3.PLACEHOLDER_UID);
            newPeriodId = null;
        } else {
            Timeline.Window window2 = mediaSourceWrapper2.window;
            timeline.getWindow(0, window2);
            // Saved to locals because window2 is filled again from the old timeline further down.
            long defaultPositionUs = window2.defaultPositionUs;
            Object windowUid = window2.uid;
            long windowPositionUs = defaultPositionUs;
            PendingPeriod pendingPeriod2 = mediaSourceWrapper2.pendingPeriod;
            if (pendingPeriod2 != null) {
                Object pendingPeriodUid = pendingPeriod2.periodId.periodUid;
                Timeline.Period period = mediaSourceWrapper2.period;
                mediaSourceWrapper2.timeline.getPeriodByUid(pendingPeriodUid, period);
                // The pending period's requested window position is its start in the window plus
                // its offset. For example, a start of 0 and an offset of 5000000 give 5000000 µs.
                windowPositionUs = period.positionInWindowUs + pendingPeriod2.offsetUs;
                mediaSourceWrapper2.timeline.getWindow(0, window2, 0L);
                // A request equal to the old timeline's default position follows the new
                // timeline's default instead.
                if (windowPositionUs == window2.defaultPositionUs) {
                    windowPositionUs = defaultPositionUs;
                }
            }
            // Turns the window position into the period that holds it and the position inside that
            // period.
            Pair<Object, Long> periodPosition = timeline.getPeriodPosition(mediaSourceWrapper2.window, mediaSourceWrapper2.period, 0, windowPositionUs);
            Object firstPeriodUid = periodPosition.first;
            long periodPositionUs = ((Long) periodPosition.second).longValue();
            Object newPeriodUid = firstPeriodUid;
            // With childAdded set, the old uids stay; otherwise the new window uid and the period
            // uid just found are used.
            mediaSourceWrapper2.timeline = mediaSourceWrapper2.childAdded ? new PlaceholderTimeline3(timeline, mediaSourceWrapper2.timeline.windowUid, mediaSourceWrapper2.timeline.periodUid) : new PlaceholderTimeline3(timeline, windowUid, newPeriodUid);
            if (pendingPeriod2 != null) {
                mediaSourceWrapper2.updatePosition(periodPositionUs);
                MediaPeriodId mediaPeriodId = pendingPeriod2.periodId;
                Object periodUid = mediaPeriodId.periodUid;
                // Swaps the placeholder uid in the pending id for the real period uid when the
                // wrapper has one; any other uid is kept.
                if (mediaSourceWrapper2.timeline.periodUid != null && periodUid.equals(PlaceholderTimeline3.PLACEHOLDER_UID)) {
                    periodUid = mediaSourceWrapper2.timeline.periodUid;
                }
                newPeriodId = mediaPeriodId.withPeriodUid(periodUid);
            } else {
                newPeriodId = null;
            }
        }
        // Both flags are set on every call, so the next timeline takes the started branch.
        mediaSourceWrapper2.childAdded = true;
        mediaSourceWrapper2.started = true;
        // Publishes the updated wrapper timeline before the pending period is attached.
        mediaSourceWrapper2.refreshSourceInfo(mediaSourceWrapper2.timeline);
        if (newPeriodId != null) {
            PendingPeriod pendingPeriod3 = ((MediaSourceWrapper) mediaSourceWrapper).pendingPeriod;
            pendingPeriod3.getClass();
            // Attaches the pending period under its resolved id; this happens only when the last
            // branch produced one.
            pendingPeriod3.attachPeriod(newPeriodId);
        }
    }
}
