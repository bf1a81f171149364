/*
 * Tracks one playback session's window and optional ad period, and decides from analytics events
 * and timeline changes whether the session has been passed or still exists. targetPositionUs holds
 * the window sequence number from the creating period id, or -1 when no id was given. periodId is
 * kept only for ad periods. The owner supplies the reusable window and period objects used when
 * remapping across timelines.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaPeriodId;

public final class TrackedPeriod {
    public final MediaPeriodTracker owner;
    public final String uid;
    public int windowIndex;
    public long targetPositionUs;
    public boolean isDetached;
    public boolean forceReanchor;
    public MediaPeriodId periodId;

    public TrackedPeriod(MediaPeriodTracker mediaPeriodTracker, String str, int i2, MediaPeriodId mediaPeriodId) {
        this.owner = mediaPeriodTracker;
        this.uid = str;
        this.windowIndex = i2;
        this.targetPositionUs = mediaPeriodId == null ? -1L : mediaPeriodId.windowSequenceNumber;
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            this.periodId = mediaPeriodId;
        }
    }

    /**
     * Returns true when the event lies after this session. If the event has no period id, that
     * means a different window. Otherwise it means a higher window sequence number, or, for ad
     * sessions, a later period, a later ad, or content past the tracked ad group.
     */
    public final boolean shouldReanchor(AnalyticsListener.EventTime marker6) {
        MediaPeriodId mediaPeriodId = marker6.mediaPeriodId;
        if (mediaPeriodId == null) {
            return this.windowIndex != marker6.windowIndex;
        }
        long j2 = this.targetPositionUs;
        if (j2 == -1) {
            return false;
        }
        if (mediaPeriodId.windowSequenceNumber > j2) {
            return true;
        }
        if (this.periodId == null) {
            return false;
        }
        Timeline timeline2 = marker6.timeline;
        int iIndexOfPeriod = timeline2.getIndexOfPeriod(mediaPeriodId.periodUid);
        int iIndexOfPeriod2 = timeline2.getIndexOfPeriod(this.periodId.periodUid);
        if (mediaPeriodId.windowSequenceNumber >= this.periodId.windowSequenceNumber && iIndexOfPeriod >= iIndexOfPeriod2) {
            if (iIndexOfPeriod > iIndexOfPeriod2) {
                return true;
            }
            if (!mediaPeriodId.isAd()) {
                int i2 = mediaPeriodId.nextAdGroupIndex;
                // Content in the same period passes the session unless its next ad group is at or
                // before the tracked one. Example: with tracked group 1, a next group of 2 gives
                // true and a next group of 1 gives false.
                return (i2 != -1 && i2 <= this.periodId.adGroupIndex) ? false : true;
            }
            int i3 = mediaPeriodId.adGroupIndex;
            int i4 = this.periodId.adGroupIndex;
            return (i3 > i4 || (i3 == i4 && mediaPeriodId.adIndexInAdGroup > this.periodId.adIndexInAdGroup)) ? true : false;
        }
        return false;
    }

    /**
     * Remaps windowIndex from timeline to timeline2 using the first period of the old window that
     * still exists in timeline2. An index beyond the old timeline is kept only if timeline2 has
     * that many windows. Returns false when no window is found, or when an ad period's uid is
     * absent from timeline2.
     */
    public final boolean updateWindowIndex(Timeline timeline, Timeline timeline2) {
        int i2 = this.windowIndex;
        int windowCount = timeline.getWindowCount();
        boolean z = false;
        // Leaving the block early keeps the window index found in the new timeline.
        search:
        if (i2 < windowCount) {
            timeline.getWindow(i2, this.owner.periodIndex);
            for (int i3 = this.owner.periodIndex.firstPeriodIndex; i3 <= this.owner.periodIndex.lastPeriodIndex; i3++) {
                Object periodUid = timeline.getUidOfPeriod(i3);
                int newPeriodIndex = timeline2.getIndexOfPeriod(periodUid);
                if (newPeriodIndex != -1) {
                    i2 = timeline2.getPeriod(newPeriodIndex, this.owner.windowIndex, false).windowIndex;
                    break search;
                }
            }
            i2 = -1;
        } else if (i2 >= timeline2.getWindowCount()) {
            i2 = -1;
        }
        this.windowIndex = i2;
        if (i2 == -1) {
            return false;
        }
        MediaPeriodId mediaPeriodId = this.periodId;
        if (mediaPeriodId == null) {
            return true;
        }
        if (timeline2.getIndexOfPeriod(mediaPeriodId.periodUid) != -1) {
            z = true;
        }
        return z;
    }
}
