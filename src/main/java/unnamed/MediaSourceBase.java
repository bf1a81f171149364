package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reference-counts callers: the first prepare binds the looper and starts internal preparation,
 * and the last release tears it all down.
 */
public abstract class MediaSourceBase implements MediaSourceConfig {
    public Looper playbackLooper;
    public SourceTimeline timeline;
    public PlayerToken transferListener;
    public final ArrayList sourceCallbacks = new ArrayList(1);
    public final HashSet enabledCallbacks = new HashSet(1);
    public final EventListenerQueue mediaSourceEventDispatcher = new EventListenerQueue(1);
    public final MediaEventDispatcher drmEventDispatcher = new MediaEventDispatcher(new CopyOnWriteArrayList<>(), 0, null);

    public final void addEnabledCallback(ResultConsumer resultConsumer) {
        // the source must have been prepared on a looper before it can be enabled
        this.playbackLooper.getClass();
        HashSet hashSet = this.enabledCallbacks;
        // Emptiness is checked before adding so onFirstEnabled fires only on the empty-to-nonempty
        // transition; re-adding an existing callback never fires it.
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

    public final void prepareSource(ResultConsumer resultConsumer, PrepareInfo prepareInfo, PlayerToken playerToken) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.playbackLooper;
        // All callers must share the looper the source was first prepared on.
        StateChecks.checkArgument(looper == null || looper == myLooper);
        this.transferListener = playerToken;
        SourceTimeline timeline = this.timeline;
        this.sourceCallbacks.add(resultConsumer);
        if (this.playbackLooper == null) {
            this.playbackLooper = myLooper;
            // The first caller is enabled directly, without onFirstEnabled, because internal
            // preparation begins here.
            this.enabledCallbacks.add(resultConsumer);
            prepareSourceInternal(prepareInfo);
        } else if (timeline != null) {
            addEnabledCallback(resultConsumer);
            resultConsumer.onResult(this, timeline);
        }
    }

    public abstract void prepareSourceInternal(PrepareInfo prepareInfo);

    public final void releaseSource(ResultConsumer resultConsumer) {
        ArrayList arrayList = this.sourceCallbacks;
        arrayList.remove(resultConsumer);
        // When the last caller leaves, every piece of state is reset so the source can be prepared
        // again on any looper.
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
        // The hook fires only when this removal emptied a previously nonempty set.
        if (isEmpty || !hashSet.isEmpty()) {
            return;
        }
        onEnabledCallbacksEmpty();
    }

    public final void setTimeline(SourceTimeline timeline) {
        this.timeline = timeline;
        Iterator it = this.sourceCallbacks.iterator();
        while (it.hasNext()) {
            ((ResultConsumer) it.next()).onResult(this, timeline);
        }
    }

    public final void removeDrmEventListener(MediaEventListenerHolder mediaEventListenerHolder) {
        CopyOnWriteArrayList entries = this.drmEventDispatcher.entries;
        // Copy-on-write iteration lets matching entries be removed during the loop, and removes
        // every entry holding that listener.
        for (MediaListenerEntry mediaListenerEntry : (CopyOnWriteArrayList<MediaListenerEntry>) entries) {
            if (mediaListenerEntry.listener == mediaEventListenerHolder) {
                entries.remove(mediaListenerEntry);
            }
        }
    }

    public final void removeEventListener(TransferCallback transferCallback) {
        CopyOnWriteArrayList entries = this.mediaSourceEventDispatcher.entries;
        for (EventListenerHolder eventListenerHolder : (CopyOnWriteArrayList<EventListenerHolder>) entries) {
            if (eventListenerHolder.listener == transferCallback) {
                entries.remove(eventListenerHolder);
            }
        }
    }
}
