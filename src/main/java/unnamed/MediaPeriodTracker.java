/*
 * Assigns string ids to media periods seen in playback events and tracks which one is current.
 * getOrCreatePeriod matches a window index or period key against stored TrackedPeriod entries and
 * creates a new one, with an id from idGenerator, when none matches. updateQueue and
 * onTimelineChanged move currentId and mark periods created and active, driving the listener. The
 * field windowIndex, a Timeline.Period, is reused as scratch storage by lookups. The three public
 * entry points are synchronized, while getOrCreatePeriod, which they call, is not.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class MediaPeriodTracker {
    public static final ProviderSupplier idGenerator = new ProviderSupplier(1);
    public static final Random random = new Random();
    public final Timeline.Window periodIndex = new Timeline.Window();
    public final Timeline.Period windowIndex = new Timeline.Period();
    public Timeline timeline = Timeline.EMPTY;
    public final HashMap periodsById = new HashMap();
    public String currentId;
    public SessionListener listener;

    public final TrackedPeriod getOrCreatePeriod(int windowSequenceNumber, MediaPeriodKey mediaPeriodId) {
        TrackedPeriod bestCandidate = null;
        long bestStartTimeMs = Long.MAX_VALUE;
        for (TrackedPeriod candidate : (Collection<TrackedPeriod>) periodsById.values()) {
            // A period created without a key (sequence number -1) takes the sequence number of the
            // first key seen for its window.
            if (candidate.sequenceNumber == -1 && windowSequenceNumber == candidate.windowIndex && mediaPeriodId != null) {
                candidate.sequenceNumber = mediaPeriodId.sequenceNumber;
            }
            PeriodKey candidateMediaPeriodId = candidate.periodId;
            boolean matches;
            // Without a key only the window must match; a keyless candidate matches any non-ad key
            // with its sequence number; otherwise sequence, ad group and ad index must all agree.
            if (mediaPeriodId == null) {
                matches = windowSequenceNumber == candidate.windowIndex;
            } else if (candidateMediaPeriodId == null) {
                matches = !mediaPeriodId.isAd() && mediaPeriodId.sequenceNumber == candidate.sequenceNumber;
            } else {
                matches = mediaPeriodId.sequenceNumber == candidateMediaPeriodId.sequenceNumber
                        && mediaPeriodId.adGroupIndex == candidateMediaPeriodId.adGroupIndex
                        && mediaPeriodId.adIndexInAdGroup == candidateMediaPeriodId.adIndexInAdGroup;
            }
            if (matches) {
                // Ranking uses the candidate's sequence number: -1 always replaces the best, else
                // the lower wins. With 5 then 3, 3 wins; a later -1 then wins, and a following 2
                // cannot beat it.
                long candidateStartTimeMs = candidate.sequenceNumber;
                if (candidateStartTimeMs == -1 || candidateStartTimeMs < bestStartTimeMs) {
                    bestCandidate = candidate;
                    bestStartTimeMs = candidateStartTimeMs;
                } else if (candidateStartTimeMs == bestStartTimeMs) {
                    int sdkInt = ArrayUtil.SDK_INT;
                    if (bestCandidate.periodId != null && candidateMediaPeriodId != null) {
                        bestCandidate = candidate;
                    }
                }
            }
        }
        // With no match a fresh id is generated and the new period is stored under it.
        if (bestCandidate == null) {
            String id = (String) idGenerator.get();
            bestCandidate = new TrackedPeriod(this, id, windowSequenceNumber, mediaPeriodId);
            periodsById.put(id, bestCandidate);
        }
        return bestCandidate;
    }

    public final synchronized String resolvePeriodId(Timeline timeline, MediaPeriodKey mediaPeriodId) {
        // Fills the scratch Period for the key's uid and uses its windowIndex to pick or create
        // the period, returning its id.
        return getOrCreatePeriod(timeline.getPeriodByUid(mediaPeriodId.periodUid, windowIndex).windowIndex, mediaPeriodId).id;
    }

    public final synchronized void updateQueue(AnalyticsListener.EventTime eventData) {
        // An empty timeline clears the current period and nothing else changes.
        if (eventData.timeline.isEmpty()) {
            currentId = null;
            return;
        }
        // Read before currentId is overwritten so the ad check below can compare against the
        // period that was current.
        TrackedPeriod previousPeriod = (TrackedPeriod) periodsById.get(currentId);
        int eventWindowIndex = eventData.windowIndex;
        MediaPeriodKey eventMediaPeriodId = eventData.mediaPeriodId;
        currentId = getOrCreatePeriod(eventWindowIndex, eventMediaPeriodId).id;
        onTimelineChanged(eventData);
        // For an ad event, the method returns early when the previous period has the same sequence
        // number and the same ad group and ad index. Otherwise it makes sure a content period
        // keyed only by uid and sequence number exists.
        if (eventMediaPeriodId != null && eventMediaPeriodId.isAd()) {
            long sequenceNumber = eventMediaPeriodId.sequenceNumber;
            if (previousPeriod != null && previousPeriod.sequenceNumber == sequenceNumber) {
                PeriodKey previousPeriodId = previousPeriod.periodId;
                if (previousPeriodId != null && previousPeriodId.adGroupIndex == eventMediaPeriodId.adGroupIndex
                        && previousPeriodId.adIndexInAdGroup == eventMediaPeriodId.adIndexInAdGroup) {
                    return;
                }
            }
            getOrCreatePeriod(eventWindowIndex, new MediaPeriodKey(eventMediaPeriodId.periodUid, sequenceNumber));
            // getClass on listener throws NullPointerException when no listener is set.
            listener.getClass();
        }
    }

    public final synchronized void onTimelineChanged(AnalyticsListener.EventTime eventData) {
        this.listener.getClass();
        if (eventData.timeline.isEmpty()) {
            return;
        }
        TrackedPeriod previousPeriod = (TrackedPeriod) this.periodsById.get(this.currentId);
        MediaPeriodKey eventMediaPeriodId = eventData.mediaPeriodId;
        // Stale events are dropped: if the current period has no sequence number, events from
        // another window are ignored; otherwise an event with sequence 5 is ignored while the
        // current period is at 7.
        if (eventMediaPeriodId != null && previousPeriod != null) {
            long sequenceNumber = previousPeriod.sequenceNumber;
            if (sequenceNumber == -1) {
                if (previousPeriod.windowIndex != eventData.windowIndex) {
                    return;
                }
            } else if (eventMediaPeriodId.sequenceNumber < sequenceNumber) {
                return;
            }
        }
        TrackedPeriod period = getOrCreatePeriod(eventData.windowIndex, eventMediaPeriodId);
        // The new period becomes current only when nothing is current yet.
        if (this.currentId == null) {
            this.currentId = period.id;
        }
        PeriodKey adPeriodId = eventData.mediaPeriodId;
        if (adPeriodId != null && adPeriodId.isAd()) {
            // also track the content period the ad belongs to
            PeriodKey eventPeriodId = eventData.mediaPeriodId;
            Object periodUid = eventPeriodId.periodUid;
            long sequenceNumber = eventPeriodId.sequenceNumber;
            int adGroupIndex = eventPeriodId.adGroupIndex;
            // For an ad, the content period key is built from the ad's group index, sequence
            // number and uid.
            MediaPeriodKey contentPeriodId = new MediaPeriodKey(adGroupIndex, sequenceNumber, periodUid);
            TrackedPeriod contentPeriod = getOrCreatePeriod(eventData.windowIndex, contentPeriodId);
            // The created flag makes this block run once per content period.
            if (!contentPeriod.created) {
                contentPeriod.created = true;
                eventData.timeline.getPeriodByUid(eventData.mediaPeriodId.periodUid, this.windowIndex);
                Math.max(
                        0L,
                        ArrayUtil.usToMs(this.windowIndex.getAdGroupTimeUs(eventData.mediaPeriodId.adGroupIndex))
                                + ArrayUtil.usToMs(this.windowIndex.positionInWindowUs));
                this.listener.getClass();
            }
        }
        // Each period is marked created once, the first time an event reaches it here.
        if (!period.created) {
            period.created = true;
            this.listener.getClass();
        }
        // Only the current period is activated, once; for an ad event it is marked active without
        // touching the metrics listener.
        if (period.id.equals(this.currentId) && !period.active) {
            period.active = true;
            SessionListener sessionListener = this.listener;
            String periodId = period.id;
            // The cast requires the listener to be a MetricsSessionListener, otherwise
            // ClassCastException is thrown.
            MetricsSessionListener metricsListener = (MetricsSessionListener) sessionListener;
            metricsListener.getClass();
            PeriodKey currentPeriodId = eventData.mediaPeriodId;
            if (currentPeriodId != null && currentPeriodId.isAd()) {
                return;
            }
            // For content, the metrics are reset, bound to this period's id, given a fresh builder
            // and fed the event's timeline before use.
            metricsListener.reset();
            metricsListener.sessionId = periodId;
            metricsListener.metricsBuilder = MediaBuilders.withPlayerVersion(
                    MetricsBuilderHelper.setPlayerName(MediaBuilders.newPlaybackMetricsBuilder()));
            metricsListener.updateTimeline(eventData.timeline, eventData.mediaPeriodId);
        }
    }
}
