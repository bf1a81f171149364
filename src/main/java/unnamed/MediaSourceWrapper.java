/*
 * Wraps one MediaSource as the single child of a HandlerRegistry and puts a placeholder timeline
 * in front of it until real data is known. Preparing the child is deferred: prepareSourceInternal
 * does it at once only for sources that are not single-window. Otherwise the first createPeriod
 * does it. Periods created before started is true are kept as pendingPeriod, and updatePosition
 * clamps their start position against the timeline. The child lives in entries under the null key
 * together with its caller and callback, and releaseSource detaches and clears it.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.MediaItem;

import java.util.Collection;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.Timeline;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.MaskingMediaSource;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaPeriod;

public final class MediaSourceWrapper extends HandlerRegistry {
    public final MediaSource mediaSource;
    /**
     * Wraps either the child's initial timeline or a placeholder; its periodUid replaces the
     * placeholder UID in createPeriod when set.
     */
    public PlaceholderTimeline3 timeline;
    /**
     * Set once preparing the child has been requested, so addChildSource runs only once until
     * releaseSource resets it.
     */
    public boolean preparing;
    /**
     * When true, createPeriod builds the inner period at once; releaseSource resets it to false.
     */
    public boolean started;
    /**
     * The period created before start, kept so updatePosition can adjust its start; cleared when
     * that period is released.
     */
    public MediaPeriodHolder pendingPeriod;
    public final boolean singleWindow;
    public final Timeline.Window window;
    public final Timeline.Period period;
    public boolean childAdded;

    public MediaSourceWrapper(MediaSource mediaSource, boolean singleWindow) {
        this.mediaSource = mediaSource;
        // Single-window handling needs both the caller's request and the child's own report.
        this.singleWindow = singleWindow && mediaSource.isSingleWindow();
        this.window = new Timeline.Window();
        this.period = new Timeline.Period();
        Timeline initialTimeline = mediaSource.getInitialTimeline();
        // A child with an initial timeline is wrapped with null UIDs and counted as added;
        // otherwise a placeholder built from its MediaItem uses the window and period placeholder
        // UIDs.
        if (initialTimeline != null) {
            timeline = new PlaceholderTimeline3(initialTimeline, null, null);
            childAdded = true;
        } else {
            MediaItem mediaItem = mediaSource.getMediaItem();
            timeline = new PlaceholderTimeline3(new MaskingMediaSource.PlaceholderTimeline(mediaItem), Timeline.Window.SINGLE_WINDOW_UID, PlaceholderTimeline3.PLACEHOLDER_UID);
        }
    }

    @Override
    public final MediaItem getMediaItem() {
        return mediaSource.getMediaItem();
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final boolean isSingleWindow() {
        return mediaSource.isSingleWindow();
    }

    @Override
    public final Timeline getInitialTimeline() {
        return mediaSource.getInitialTimeline();
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        // Every period passed in must be a MediaPeriodHolder from createPeriod, or the cast
        // throws.
        MediaPeriodHolder holder = (MediaPeriodHolder) mediaPeriod;
        // The inner period exists only after setMediaPeriod has run, so a still-pending holder
        // releases nothing on the child.
        if (holder.mediaPeriod != null) {
            (holder.mediaSource).releasePeriod(holder.mediaPeriod);
        }
        // Dropping the reference keeps updatePosition from touching a released period.
        if (mediaPeriod == pendingPeriod) {
            pendingPeriod = null;
        }
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        this.listener = transferListener;
        // addChildSource needs this handler and listener, so this must run before it on either
        // path.
        this.handler = ArrayUtil.createHandler(null);
        // Single-window sources skip this and prepare the child on the first createPeriod.
        if (!singleWindow) {
            preparing = true;
            addChildSource();
        }
    }

    @Override
    public final void releaseSource() {
        started = false;
        preparing = false;
        HashMap entries = this.entries;
        // For each child, the caller is released and both event listeners are removed before the
        // map is cleared.
        for (ChildSourceHolder holder : (Collection<ChildSourceHolder>) entries.values()) {
            ((BaseMediaSource2) holder.mediaSource).releaseCaller(holder.caller);
            BaseMediaSource2 source = (BaseMediaSource2) holder.mediaSource;
            SourceCallback callback = holder.callback;
            source.removeEventListener(callback);
            source.removeDrmEventListener(callback);
        }
        entries.clear();
    }

    @Override
    public final MediaPeriodHolder createPeriod(Annotations id, Allocator allocator, long startPositionUs) {
        MediaPeriodHolder mediaPeriodHolder = new MediaPeriodHolder(id, allocator, startPositionUs);
        
        // A fresh holder must not yet have a source; otherwise checkState throws
        // IllegalStateException.
        com.google.common.base.Preconditions.checkState(mediaPeriodHolder.mediaSource == null);
        mediaPeriodHolder.mediaSource = this.mediaSource;
        if (started) {
            Object timelinePeriodUid = this.timeline.periodUid;
            // The real period UID replaces the placeholder UID only when the timeline knows it;
            // any other UID is kept as given.
            Annotations periodId = id.copyWithPeriodUid(timelinePeriodUid != null && id.periodUid.equals(PlaceholderTimeline3.PLACEHOLDER_UID) ? timeline.periodUid : id.periodUid);
            mediaPeriodHolder.setMediaPeriod(periodId);
        } else {
            this.pendingPeriod = mediaPeriodHolder;
            // preparing stops a second early createPeriod from adding the child again; only the
            // latest holder stays pending.
            if (!this.preparing) {
                this.preparing = true;
                addChildSource();
            }
        }
        return mediaPeriodHolder;
    }

    public final void addChildSource() {
        // The child is stored under the null key, so a second add fails with
        // IllegalArgumentException.
        com.google.common.base.Preconditions.checkArgument(!this.entries.containsKey(null));
        ChildSourceCaller caller = new ChildSourceCaller(this);
        SourceCallback sourceCallback = new SourceCallback();
        sourceCallback.owner = this;
        sourceCallback.mediaEventDispatcher = new MediaEventDispatcher(this.mediaEventDispatcher.listeners, 0, null, 0);
        sourceCallback.drmEventDispatcher = new DrmEventDispatcher(this.drmEventDispatcher.listeners, 0, null);
        sourceCallback.childId = null;
        MediaSource mediaSource = this.mediaSource;
        // Storing the entry first lets releaseSource find it even if the prepare call below
        // throws.
        this.entries.put(null, new ChildSourceHolder(mediaSource, caller, sourceCallback));
        Handler handler = this.handler;
        handler.getClass();
        BaseMediaSource2 baseSource = (BaseMediaSource2) mediaSource;
        MediaEventDispatcher mediaEventDispatcher = baseSource.mediaEventDispatcher;
        mediaEventDispatcher.getClass();
        DrmListenerEntry listenerEntry = new DrmListenerEntry();
        listenerEntry.handler = handler;
        listenerEntry.callback = sourceCallback;
        // Registers the callback for media events on the child, to be delivered on this source's
        // handler.
        mediaEventDispatcher.listeners.add(listenerEntry);
        Handler handler2 = this.handler;
        handler2.getClass();
        DrmEventDispatcher drmEventDispatcher2 = baseSource.drmEventDispatcher;
        drmEventDispatcher2.getClass();
        DrmEventEntry drmMediaSourceEventListener = new DrmEventEntry();
        drmMediaSourceEventListener.handler = handler2;
        drmMediaSourceEventListener.callback = sourceCallback;
        // Registers the same callback on the child's DRM event dispatcher.
        drmEventDispatcher2.listeners.add(drmMediaSourceEventListener);
        TransferListener transferListener = this.listener;
        AudioSessionWrapper playerId = this.audioSession;
        // audioSession must already be set, or checkNotNull throws NullPointerException.
        Intrinsics.checkNotNull(playerId);
        baseSource.prepareSource(caller, transferListener, playerId);
        // The child is disabled while there are no callers yet.
        if (this.callers.isEmpty()) {
            baseSource.disableSource(caller);
        }
    }

    /**
     * pendingPeriod must be non-null, or reading its id throws NullPointerException.
     */
    public final void updatePosition(long startPositionMs) {
        MediaPeriodHolder mediaPeriodHolder = pendingPeriod;
        Annotations periodId = (Annotations) mediaPeriodHolder.id;
        PlaceholderTimeline3 timeline = this.timeline;
        Object periodUid = periodId.periodUid;
        int indexOfPeriod = timeline.getIndexOfPeriod(periodUid);
        // If the timeline does not know the period UID, the start position is left unchanged.
        if (indexOfPeriod == -1) {
            return;
        }
        this.timeline.getPeriod(indexOfPeriod, this.period, false);
        long durationUs = this.period.durationUs;
        // Unless durationUs equals the constant tested, a start at or past the end is pulled back
        // to one below it: duration 5000000 and start 7000000 give 4999999, and duration 0 gives
        // 0.
        if (durationUs != -9223372036854775807L && startPositionMs >= durationUs) {
            startPositionMs = Math.max(0L, durationUs - 1);
        }
        mediaPeriodHolder.startPositionUs = startPositionMs;
    }

}
