/*
 * Every TransferObserver and TransferListener callback takes a window index and a period id, calls
 * updateSelection, and then forwards the event. updateSelection maps the id onto the masking
 * timeline's uid and, when the window or period changed, rebuilds the dispatchers held in
 * pendingTasks and searchCallback. Per-period lifecycle events then go to PeriodInfo, and load
 * events go to DrmEventDispatcher with their load data passed through normalizeTimes. The four
 * untyped fields change role with the path, so each member casts them to the type it needs.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MaskingMediaSource;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

// CompositeCallback2LibraryCopies.java: members of CompositeCallback2 (same package), unchanged, kept out
// of the build (build-excludes.txt): the constructor's kind 2 (graph sort setup), registerAnimator, visitNode, and the
// media event forwarding (updateSelection, normalizeTimes and the TransferObserver/TransferListener callbacks, with
// the class's "implements TransferObserver, TransferListener"). The tree creates CompositeCallback2 only as kinds 0
// (EmptyValues) and 5 (ConsentInfoFactory), registers none as a media listener and calls none of these members;
// their bodies are decompiled library internals (a composite media source's forwarding event listener, a
// dependency graph sort, an animator registry).
public final class CompositeCallback2LibraryCopies implements TransferObserver, TransferListener {
    /**
     * In the media callbacks, reason is cast to the masking source and the registry, pendingTasks
     * to a DrmEventDispatcher and searchCallback to a PeriodInfo; kind 2 of the constructor fills
     * the same fields with sort containers instead.
     */
    public Object listener;
    public Object reason;
    public Object searchCallback;
    public Object pendingTasks;

    /**
     * Only kind 2 assigns anything; any other kind leaves all four fields null, so they must be
     * set before updateSelection or visitNode dereferences them.
     */
    public CompositeCallback2LibraryCopies(int i) {
        switch (i) {
            case 2:
                this.pendingTasks = new BoundedQueue(10);
                // For the sort, searchCallback maps each node to the list of nodes it depends on.
                this.searchCallback = new SimpleArrayMap();
                this.reason = new ArrayList();
                this.listener = new HashSet();
                break;
        }
    }

    /**
     * Wraps the ids and the animator in an EventPublisher, attaches the shared listener to the
     * animator and queues the publisher in pendingTasks.
     */
    public final void registerAnimator(int[] iArr, ValueAnimator valueAnimator) {
        EventPublisher eventPublisher = new EventPublisher(iArr, valueAnimator);
        valueAnimator.addListener((Animator.AnimatorListener) this.listener);
        ((ArrayList) this.pendingTasks).add(eventPublisher);
    }

    /**
     * One depth-first step of a topological sort: arrayList collects finished nodes, dependencies
     * before dependents, and hashSet holds the nodes on the current path. For A depending on B and
     * B on C, visiting A appends C, B, A; if C also depended on A, A would be found on the path
     * and the cycle exception thrown.
     */
    public final void visitNode(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Nodes already placed return at once, so a dependency shared by several nodes is appended
        // only once.
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList arrayList2 = (ArrayList) ((SimpleArrayMap) this.searchCallback).getOrDefault(obj, null);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                visitNode(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // The node leaves the path before it is appended, so a later visit through another branch
        // sees it as finished, not as a cycle.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    /**
     * Ensures both dispatchers target window i and the remapped period id; a null id stays null
     * and is compared as such.
     */
    public final void updateSelection(int i, MediaPeriodId mediaPeriodId) {
        MediaPeriodId requestItemWithUid;
        if (mediaPeriodId != null) {
            HandlerRegistry mediaSourceEventDispatcher = (HandlerRegistry) this.reason;
            Object mediaSourceEventDispatcher2 = this.listener;
            MaskingMediaSource mediaSourceEventDispatcher3 = (MaskingMediaSource) this.reason;
            mediaSourceEventDispatcher3.getClass();
            mediaSourceEventDispatcher2 = (Void) mediaSourceEventDispatcher2;
            Timeline maskingTimeline = mediaSourceEventDispatcher3.getTimeline();
            Object mediaPeriodId2 = mediaPeriodId.periodUid;
            // The period uid the masking timeline replaced is handed on as its placeholder uid
            // before events are dispatched (its period uid read back through the masking timeline).
            int periodIndex = maskingTimeline.getIndexOfPeriod(mediaPeriodId2);
            // A uid the timeline does not know (C.INDEX_UNSET) is kept as given; only a known uid
            // is swapped for the timeline's uid at its index.
            if (periodIndex != C.INDEX_UNSET) {
                mediaPeriodId2 = maskingTimeline.getUidOfPeriod(periodIndex);
            }
            requestItemWithUid = mediaPeriodId.copyWithPeriodUid(mediaPeriodId2);
        } else {
            requestItemWithUid = null;
        }
        HandlerRegistry mediaSourceEventDispatcher4 = (HandlerRegistry) this.reason;
        Object mediaSourceEventDispatcher5 = this.listener;
        ((MaskingMediaSource) this.reason).getClass();
        Void voidListener3 = (Void) mediaSourceEventDispatcher5;
        DrmEventDispatcher drmEventDispatcher = (DrmEventDispatcher) this.pendingTasks;
        // The dispatcher is rebuilt, reusing the registry's listeners, only when the window index
        // or the period id changed, so repeated events for the same period keep one dispatcher
        // object.
        if (drmEventDispatcher.windowIndex != i || !Build2.isEqual((MediaPeriodId) drmEventDispatcher.mediaPeriodId, requestItemWithUid)) {
            DrmEventDispatcher drmEventDispatcher2 = mediaSourceEventDispatcher4.eventDispatcher;
            this.pendingTasks = new DrmEventDispatcher(drmEventDispatcher2.listeners, i, requestItemWithUid, 0);
        }
        PeriodInfo periodInfo = (PeriodInfo) this.searchCallback;
        // PeriodInfo follows the same rule, taking its timeline from the registry's PeriodInfo.
        if (periodInfo.index != i || !Build2.isEqual(periodInfo.item, requestItemWithUid)) {
            PeriodInfo periodInfo2 = mediaSourceEventDispatcher4.periodInfo;
            this.searchCallback = new PeriodInfo(periodInfo2.timeline, i, requestItemWithUid);
        }
    }

    /**
     * Both times are read from mediaLoadData and compared with its own fields, so the check finds
     * them equal and the input is returned; the copy branch would keep type, track, format and
     * selection data and swap only the two times.
     */
    public final MediaLoadContext normalizeTimes(MediaLoadContext mediaLoadData) {
        HandlerRegistry mediaSourceEventDispatcher = (HandlerRegistry) this.reason;
        Object mediaSourceEventDispatcher2 = this.listener;
        long startTimeMs = mediaLoadData.startTimeMs;
        ((MaskingMediaSource) this.reason).getClass();
        Void voidListener = (Void) mediaSourceEventDispatcher2;
        HandlerRegistry mediaSourceEventDispatcher3 = (HandlerRegistry) this.reason;
        Object mediaSourceEventDispatcher4 = this.listener;
        long endTimeMs = mediaLoadData.endTimeMs;
        ((MaskingMediaSource) this.reason).getClass();
        Void voidListener2 = (Void) mediaSourceEventDispatcher4;
        if (startTimeMs == mediaLoadData.startTimeMs && endTimeMs == mediaLoadData.endTimeMs) {
            return mediaLoadData;
        }
        return new MediaLoadContext(mediaLoadData.dataType, mediaLoadData.trackType, (androidx.media3.common.Format) mediaLoadData.format, mediaLoadData.selectionReason, mediaLoadData.selectionData, startTimeMs, endTimeMs);
    }

    /**
     * Calling updateSelection first makes the event reach dispatchers that match its window and
     * period; per-period events (error, progress, start, cancel, pause, complete) go to
     * PeriodInfo.
     */
    @Override
    public final void onError(int i, MediaPeriodId mediaPeriodId, Exception exc) {
        updateSelection(i, mediaPeriodId);
        ((PeriodInfo) this.searchCallback).onError(exc);
    }

    /**
     * Load events go to DrmEventDispatcher: onStarted as a media item event, onDataReceived as
     * load started, onDataSent as load completed, the four-argument onComplete as load canceled
     * and the six-argument onError as load error.
     */
    @Override
    public final void onStarted(int i, MediaPeriodId mediaPeriodId, MediaLoadContext loadData) {
        updateSelection(i, mediaPeriodId);
        ((DrmEventDispatcher) this.pendingTasks).notifyMediaItemEvent(normalizeTimes(loadData));
    }

    @Override
    public final void onProgress(int i, MediaPeriodId mediaPeriodId, int i2) {
        updateSelection(i, mediaPeriodId);
        ((PeriodInfo) this.searchCallback).onProgress(i2);
    }

    @Override
    public final void onDataReceived(int i, MediaPeriodId mediaPeriodId, TransferRequest mediaLoadData, MediaLoadContext loadData) {
        updateSelection(i, mediaPeriodId);
        ((DrmEventDispatcher) this.pendingTasks).notifyMediaLoadStarted(mediaLoadData, normalizeTimes(loadData));
    }

    @Override
    public final void onDataSent(int i, MediaPeriodId mediaPeriodId, TransferRequest mediaLoadData, MediaLoadContext loadData) {
        updateSelection(i, mediaPeriodId);
        ((DrmEventDispatcher) this.pendingTasks).notifyMediaLoadCompleted(mediaLoadData, normalizeTimes(loadData));
    }

    @Override
    public final void onComplete(int i, MediaPeriodId mediaPeriodId, TransferRequest mediaLoadData, MediaLoadContext loadData) {
        updateSelection(i, mediaPeriodId);
        ((DrmEventDispatcher) this.pendingTasks).notifyMediaLoadCanceled(mediaLoadData, normalizeTimes(loadData));
    }

    /**
     * The IOException and the flag are passed on unchanged together with the normalized load data.
     */
    @Override
    public final void onError(int i, MediaPeriodId mediaPeriodId, TransferRequest mediaLoadData, MediaLoadContext loadData, IOException iOException, boolean z) {
        updateSelection(i, mediaPeriodId);
        ((DrmEventDispatcher) this.pendingTasks).notifyMediaLoadError(mediaLoadData, normalizeTimes(loadData), iOException, z);
    }

    @Override
    public final void onStart(int i, MediaPeriodId mediaPeriodId) {
        updateSelection(i, mediaPeriodId);
        ((PeriodInfo) this.searchCallback).onStart();
    }

    @Override
    public final void onCancel(int i, MediaPeriodId mediaPeriodId) {
        updateSelection(i, mediaPeriodId);
        ((PeriodInfo) this.searchCallback).onCancel();
    }

    @Override
    public final void onPause(int i, MediaPeriodId mediaPeriodId) {
        updateSelection(i, mediaPeriodId);
        ((PeriodInfo) this.searchCallback).onPause();
    }

    @Override
    public final void onComplete(int i, MediaPeriodId mediaPeriodId) {
        updateSelection(i, mediaPeriodId);
        ((PeriodInfo) this.searchCallback).onComplete();
    }
}
