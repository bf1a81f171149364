/*
 * Holds one media period in a chain of periods linked through next, together with its track
 * selection and the sample streams handed to renderers. The constructor registers the period with
 * MediaSourceList and creates it. handleTrackSelection asks the track selector for a result,
 * selectTracks applies that result to the period and rebuilds sampleStreams, and release hands the
 * period back to the list. Track selections are started and stopped only while this holder has no
 * next holder.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.BaseMediaSource;
import com.google.common.base.Preconditions;

import android.util.Pair;

import java.util.Objects;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.TrackGroupArray;

public final class MediaPeriodHolder {

    public MediaPeriodHolder next;
    public boolean prepared;
    public final MediaSourceList mediaSourceList;
    public final BaseRenderer[] renderers;
    public final com.google.android.exoplayer2.trackselection.TrackSelector trackSelector;
    public final MediaPeriodSource mediaPeriod;
    public final Object uid;
    public MediaPeriodInfo info;
    public TrackGroupArray trackGroups;
    public IndexedEntryPair trackSelectorResult;
    public final SampleStream[] sampleStreams;
    /**
     * One entry per renderer. An entry is true only when the previous selection at that index
     * equals the new one and no full reset was requested. The array is passed to the period's
     * selectTracks.
     */
    public final boolean[] streamResetFlags;
    public long rendererPositionOffsetUs;
    public boolean hasEnabledTracks;
    public boolean hasPendingSeek;

    public MediaPeriodHolder(BaseRenderer[] renderers, long j, com.google.android.exoplayer2.trackselection.TrackSelector trackSelector, Allocator allocator, MediaSourceList mediaSourceList, MediaPeriodInfo mediaPeriodInfo, IndexedEntryPair trackSelectorResult) {
        this.renderers = renderers;
        this.rendererPositionOffsetUs = j;
        this.trackSelector = trackSelector;
        this.mediaSourceList = mediaSourceList;
        MediaSource.MediaPeriodId id = mediaPeriodInfo.id;
        this.uid = id.periodUid;
        this.info = mediaPeriodInfo;
        this.trackGroups = TrackGroupArray.EMPTY;
        this.trackSelectorResult = trackSelectorResult;
        this.sampleStreams = new SampleStream[renderers.length];
        this.streamResetFlags = new boolean[renderers.length];
        long j2 = mediaPeriodInfo.endPositionUs;
        // The period uid pairs the owning source's uid with the child period's uid.
        Pair uidPair = (Pair) id.periodUid;
        Object childSourceUid = uidPair.first;
        MediaSource.MediaPeriodId childPeriodId = id.copyWithPeriodUid(uidPair.second);
        MediaSourceHolder holder = (MediaSourceHolder) mediaSourceList.mediaSourceByUid.get(childSourceUid);
        // The owning source must already be registered in mediaSourceByUid. A missing one throws
        // NullPointerException here.
        Objects.requireNonNull(holder);
        // The holder is marked enabled and its period id active before createPeriod.
        // disableUnusedMediaSources runs only after the new period is mapped to its holder.
        mediaSourceList.enabledMediaSourceHolders.add(holder);
        MediaSourceAndListener childSource = (MediaSourceAndListener) mediaSourceList.childSources.get(holder);
        if (childSource != null) {
            ((BaseMediaSource) childSource.mediaSource).enable(childSource.caller);
        }
        holder.activeMediaPeriodIds.add(childPeriodId);
        MediaPeriodSource period = holder.mediaSource.createPeriod(childPeriodId, allocator, mediaPeriodInfo.startPositionUs);
        mediaSourceList.mediaSourceByMediaPeriod.put(period, holder);
        mediaSourceList.disableUnusedMediaSources();
        // Any end position other than -9223372036854775807 (Long.MIN_VALUE + 1) wraps the period
        // in a ClippedMediaPeriod from 0 to that end. release unwraps this wrapper and
        // updateClipping adjusts it.
        this.mediaPeriod = j2 != -9223372036854775807L ? new ClippedMediaPeriod(period, true, 0L, j2) : period;
    }

    /**
     * Applies newResult to the period and returns the position the period reports from its own
     * selectTracks. When z is true, every streamResetFlags entry becomes false. Renderers of track
     * type -2 get no stream from the period. Instead, each one whose index has a value in the new
     * result receives a SearchCallbackHub.
     */
    public final long selectTracks(IndexedEntryPair newResult, long j, boolean z, boolean[] zArr) {
        int i2 = 0;
        while (true) {
            int i3 = newResult.size;
            boolean z1 = true;
            if (i2 >= i3) {
                break;
            }
            boolean[] zArr2 = this.streamResetFlags;
            if (z || !newResult.isSameAt(this.trackSelectorResult, i2)) {
                z1 = false;
            }
            zArr2[i2] = z1;
            i2++;
        }
        int i4 = 0;
        while (true) {
            BaseRenderer[] logoService = this.renderers;
            if (i4 >= logoService.length) {
                break;
            }
            if (logoService[i4].trackType == -2) {
                this.sampleStreams[i4] = null;
            }
            i4++;
        }
        // stop must run on the old result before trackSelectorResult is replaced, and start must
        // run on the new one after, because both methods read that field.
        stopTrackSelections();
        this.trackSelectorResult = newResult;
        startTrackSelections();
        long jSelectTracks = this.mediaPeriod.selectTracks(newResult.selections, this.streamResetFlags, this.sampleStreams, zArr, j);
        int i5 = 0;
        while (true) {
            BaseRenderer[] logoService2 = this.renderers;
            if (i5 >= logoService2.length) {
                break;
            }
            if (logoService2[i5].trackType == -2 && this.trackSelectorResult.hasValueAt(i5)) {
                this.sampleStreams[i5] = new SearchCallbackHub();
            }
            i5++;
        }
        // Recomputed from scratch: it becomes true only if some renderer other than track type -2
        // ends up with a stream. Every non-null stream needs a value in newResult and every null
        // stream needs a null selection, or Preconditions throws IllegalStateException.
        this.hasEnabledTracks = false;
        int i6 = 0;
        while (true) {
            SampleStream[] safeMappedGroups = this.sampleStreams;
            if (i6 >= safeMappedGroups.length) {
                break;
            }
            if (safeMappedGroups[i6] != null) {
                Preconditions.checkState(newResult.hasValueAt(i6));
                if (this.renderers[i6].trackType != -2) {
                    this.hasEnabledTracks = true;
                }
            } else {
                Preconditions.checkState(newResult.selections[i6] == null);
            }
            i6++;
        }
        return jSelectTracks;
    }

    public final void stopTrackSelections() {
        // Acts only on the last holder of the chain, calling stop on each selection that has a
        // value and is non-null.
        if (this.next == null) {
            int i2 = 0;
            while (true) {
                IndexedEntryPair iIndexedEntryPair = this.trackSelectorResult;
                if (i2 >= iIndexedEntryPair.length) {
                    return;
                }
                boolean enabled = iIndexedEntryPair.hasValueAt(i2);
                CommonUtil playerControl = this.trackSelectorResult.selections[i2];
                if (enabled && playerControl != null) {
                    playerControl.stop();
                }
                i2++;
            }
        }
    }

    public final void startTrackSelections() {
        // Mirrors stopTrackSelections, calling start under the same conditions.
        if (this.next == null) {
            int i2 = 0;
            while (true) {
                IndexedEntryPair iIndexedEntryPair = this.trackSelectorResult;
                if (i2 >= iIndexedEntryPair.length) {
                    return;
                }
                boolean enabled = iIndexedEntryPair.hasValueAt(i2);
                CommonUtil playerControl = this.trackSelectorResult.selections[i2];
                if (enabled && playerControl != null) {
                    playerControl.start();
                }
                i2++;
            }
        }
    }

    /**
     * Before preparation the period's start position is returned. Afterwards the buffered position
     * is returned, or info.durationUs when no tracks are enabled or the period reports
     * Long.MIN_VALUE.
     */
    public final long getNextLoadPosition() {
        if (!this.prepared) {
            return this.info.startPositionUs;
        }
        long bufferedPositionUs = this.hasEnabledTracks ? this.mediaPeriod.getBufferedPositionUs() : Long.MIN_VALUE;
        return bufferedPositionUs == Long.MIN_VALUE ? this.info.durationUs : bufferedPositionUs;
    }

    public final long getRendererOffset() {
        // Example: a start of 2,000,000 plus an offset of 1,000,000 gives 3,000,000.
        return this.info.startPositionUs + this.rendererPositionOffsetUs;
    }

    public final void release() {
        // A failure while releasing is logged, not thrown. A clipped period is unwrapped so the
        // list releases the period it created.
        stopTrackSelections();
        MediaPeriodSource logoMetaData = this.mediaPeriod;
        try {
            if (logoMetaData instanceof ClippedMediaPeriod) {
                this.mediaSourceList.releasePeriod(((ClippedMediaPeriod) logoMetaData).upstream);
            } else {
                this.mediaSourceList.releasePeriod(logoMetaData);
            }
        } catch (RuntimeException e) {
            Logger6.errorWithThrowable("MediaPeriodHolder", "Period release failed.", e);
        }
    }

    public final IndexedEntryPair handleTrackSelection(float f2, Timeline timeline) {
        TrackGroupArray trackGroupArray = this.trackGroups;
        MediaSource.MediaPeriodId mediaPeriodId = this.info.id;
        // The result is only prepared here, with playback speed f2 set on each non-null selection.
        // It takes effect only when passed to selectTracks.
        IndexedEntryPair result = this.trackSelector.selectTracks(this.renderers, trackGroupArray, mediaPeriodId, timeline);
        for (CommonUtil logoContentInfo : result.selections) {
            if (logoContentInfo != null) {
                logoContentInfo.setSpeed(f2);
            }
        }
        return result;
    }

    public final void updateClipping() {
        MediaPeriodSource logoMetaData = this.mediaPeriod;
        if (logoMetaData instanceof ClippedMediaPeriod) {
            long j = this.info.endPositionUs;
            // The unclipped value Long.MIN_VALUE + 1 is turned into Long.MIN_VALUE before being
            // used as the clip end, and the start is reset to 0.
            if (j == -9223372036854775807L) {
                j = Long.MIN_VALUE;
            }
            ClippedMediaPeriod clippedPeriod = (ClippedMediaPeriod) logoMetaData;
            clippedPeriod.startUs = 0L;
            clippedPeriod.endUs = j;
        }
    }
}
