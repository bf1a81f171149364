package unnamed;

import android.os.Looper;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Base for a media source that tracks who has prepared it and who has it enabled. The first
 * prepareSource fixes the playback looper and starts subclass preparation; setTimeline then sends
 * the timeline to every registered consumer. Enable and disable hooks fire only when the enabled
 * set changes between empty and non-empty. Releasing the last consumer resets all state and calls
 * releaseSourceInternal, so a later prepare starts over.
 */
public abstract class MediaSourceBase implements MediaSourceConfig {
    /**
     * Null until first prepared and again after the last release; later prepares must come from
     * this same looper.
     */
    public Looper playbackLooper;
    public Timeline timeline;
    public PlayerId transferListener;
    /**
     * All consumers that called prepareSource; a consumer added twice sits here twice.
     */
    public final ArrayList sourceCallbacks = new ArrayList(1);
    /**
     * Set of enabled consumers, so adding the same one twice has no further effect.
     */
    public final HashSet enabledCallbacks = new HashSet(1);
    public final MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher = new MediaSourceEventListener.EventDispatcher();
    public final DrmSessionEventListener.EventDispatcher drmEventDispatcher = new DrmSessionEventListener.EventDispatcher();

    public final void addEnabledCallback(ResultConsumer resultConsumer) {
        // the source must have been prepared on a looper before it can be enabled
        this.playbackLooper.getClass();
        HashSet hashSet = this.enabledCallbacks;
        // The size is checked before adding, so onFirstEnabled runs only when the set goes from
        // empty to one.
        boolean isEmpty = hashSet.isEmpty();
        hashSet.add(resultConsumer);
        if (isEmpty) {
            onFirstEnabled();
        }
    }

    public void onEnabledCallbacksEmpty() {
    }

    public void onFirstEnabled() {
    }

    public final void prepareSource(ResultConsumer resultConsumer, TransferListener prepareInfo, PlayerId playerToken) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.playbackLooper;
        // A second prepare from another looper fails this check.
        Assertions.checkArgument(looper == null || looper == myLooper);
        this.transferListener = playerToken;
        // Read before the consumer is added, so a source whose timeline is not ready yet leaves
        // later callers waiting for setTimeline.
        Timeline timeline = this.timeline;
        this.sourceCallbacks.add(resultConsumer);
        if (this.playbackLooper == null) {
            this.playbackLooper = myLooper;
            // The first consumer is enabled directly, without onFirstEnabled.
            this.enabledCallbacks.add(resultConsumer);
            prepareSourceInternal(prepareInfo);
        } else if (timeline != null) {
            addEnabledCallback(resultConsumer);
            resultConsumer.onResult(this, timeline);
        }
    }

    public abstract void prepareSourceInternal(TransferListener prepareInfo);

    public final void releaseSource(ResultConsumer resultConsumer) {
        ArrayList arrayList = this.sourceCallbacks;
        arrayList.remove(resultConsumer);
        // Once no consumer remains, enabled consumers are cleared without onEnabledCallbacksEmpty
        // and the subclass releases.
        if (arrayList.isEmpty()) {
            this.playbackLooper = null;
            this.timeline = null;
            this.transferListener = null;
            this.enabledCallbacks.clear();
            releaseSourceInternal();
            return;
        }
        removeEnabledCallback(resultConsumer);
    }

    public abstract void releaseSourceInternal();

    public final void removeEnabledCallback(ResultConsumer resultConsumer) {
        HashSet hashSet = this.enabledCallbacks;
        boolean isEmpty = hashSet.isEmpty();
        hashSet.remove(resultConsumer);
        // The hook runs only when this removal empties a set that was non-empty; removing an
        // absent consumer from an empty set does nothing.
        if (isEmpty || !hashSet.isEmpty()) {
            return;
        }
        onEnabledCallbacksEmpty();
    }

    public final void setTimeline(Timeline timeline) {
        this.timeline = timeline;
        // Every registered consumer is told, enabled or not.
        Iterator it = this.sourceCallbacks.iterator();
        while (it.hasNext()) {
            ((ResultConsumer) it.next()).onResult(this, timeline);
        }
    }

    public final void removeDrmEventListener(DrmSessionEventListener mediaEventListenerHolder) {
        // Every registration of that listener is removed.
        this.drmEventDispatcher.removeEventListener(mediaEventListenerHolder);
    }

    public final void removeEventListener(MediaSourceEventListener transferCallback) {
        this.mediaSourceEventDispatcher.removeEventListener(transferCallback);
    }
}
