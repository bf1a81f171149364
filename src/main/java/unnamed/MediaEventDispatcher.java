/*
 * Sends media load events to every listener entry in a CopyOnWriteArrayList. Each notification
 * goes to the entry's handler through Util.postOrRun. There are two families. notifyLoad* and
 * notifyDrmEvent read MediaListenerEntry and pass a LoadEventInfo. notifyMediaItemEvent and
 * notifyMedia* read DrmListenerEntry and pass an IdGenerator. Each family assumes every entry in
 * the list is its own entry type. Each event becomes a runnable class plus an int code, and the
 * parallel methods share codes: started 0, completed 1, canceled 2.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaEventDispatcher {

    public int type;
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final Object mediaPeriodId;
    public final long mediaTimeOffsetMs;

    /**
     * The list is stored by reference, so entries the caller adds later are seen. The offset is
     * always 0.
     */
    public MediaEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex1, Object mediaPeriodId, int type)
    {
        this.type = type;
        this.listeners = listeners;
        windowIndex = windowIndex1;
        this.mediaPeriodId = mediaPeriodId;
        mediaTimeOffsetMs = 0L;
    }

    public MediaEventDispatcher(int type)
    {
        // Any type other than 1 becomes 0; for example, type 5 becomes 0. The list is new and
        // empty, the window index is 0 and the period id is null.
        this(new CopyOnWriteArrayList(), 0, null, type == 1 ? 1 : 0);
    }

    public final long toMediaTimeUs(long mediaTimeUs) {
        long mediaTime;
        // type is public and mutable, so changing it after construction changes every later
        // conversion.
        switch (type) {
            // Example: an input of 5000 gives 5 with type 0 (Util.usToMs) and 5,000,000 with any
            // other type (Util.msToUs).
            case 0:
                mediaTime = androidx.media3.common.util.Util.usToMs(mediaTimeUs);
                break;
            default:
                mediaTime = androidx.media3.common.util.Util.msToUs(mediaTimeUs);
                break;
        }
        // -9223372036854775807L marks an unset time and is passed through unchanged.
        return mediaTime != -9223372036854775807L ? mediaTimeOffsetMs + mediaTime : -9223372036854775807L;
    }

    public final void notifyMediaItemEvent(MediaLoadContext mediaLoadContext) {
        // The iterator is a snapshot, so listeners added or removed during this loop do not affect
        // this dispatch.
        Iterator var3 = listeners.iterator();
        while (var3.hasNext()) {
            DrmListenerEntry dispatcher2 = (DrmListenerEntry) var3.next();
            TransferObserver handler = dispatcher2.listener;
            DelegatingRunnable runnable6 = new DelegatingRunnable(8, this, handler, mediaLoadContext);
            // postOrRun runs the task inline when the handler's looper belongs to the calling
            // thread, and posts it otherwise.
            androidx.media3.common.util.Util.postOrRun(dispatcher2.handler, runnable6);
        }
    }

    public final void notifyDrmEvent(MediaLoadContext mediaLoadContext) {
        Iterator var3 = listeners.iterator();
        while (var3.hasNext()) {
            MediaListenerEntry dispatcher = (MediaListenerEntry) var3.next();
            MediaEventListenerHolder eventListenerHolder4 = dispatcher.listenerHolder;
            // Uses DelegatingRunnable like notifyMediaItemEvent, but with code 17 instead of 8.
            DelegatingRunnable runnable5 = new DelegatingRunnable(17, this, eventListenerHolder4, mediaLoadContext);
            androidx.media3.common.util.Util.postOrRun(dispatcher.handler, runnable5);
        }
    }

    public final void notifyLoadCanceled(LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext) {
        Iterator var3 = listeners.iterator();
        while (var3.hasNext()) {
            MediaListenerEntry dispatcher = (MediaListenerEntry) var3.next();
            MediaEventListenerHolder listenerHolder = dispatcher.listenerHolder;
            // Code 2 is the canceled variant of MediaEventTask; started uses 0 and completed uses
            // 1.
            androidx.media3.common.util.Util.postOrRun(dispatcher.handler, new MediaEventTask(this, listenerHolder, loadEventInfo, mediaLoadContext, 2));
        }
    }

    public final void notifyMediaLoadCompleted(IdGenerator idGenerator, MediaLoadContext mediaLoadContext) {
        Iterator var3 = listeners.iterator();
        while (var3.hasNext()) {
            DrmListenerEntry dispatcher2 = (DrmListenerEntry) var3.next();
            TransferObserver handler = dispatcher2.listener;
            // Code 1 here, matching notifyLoadCompleted's MediaEventTask code.
            DispatchRunnable3 runnable3 = new DispatchRunnable3(this, handler, idGenerator, mediaLoadContext, 1);
            androidx.media3.common.util.Util.postOrRun(dispatcher2.handler, runnable3);
        }
    }


    public final void notifyLoadCompleted(LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext) {
        Iterator var3 = listeners.iterator();
        while (var3.hasNext()) {
            MediaListenerEntry dispatcher = (MediaListenerEntry) var3.next();
            MediaEventListenerHolder listenerHolder = dispatcher.listenerHolder;
            androidx.media3.common.util.Util.postOrRun(dispatcher.handler, new MediaEventTask(this, listenerHolder, loadEventInfo, mediaLoadContext, 1));
        }
    }

    public final void notifyMediaLoadCanceled(IdGenerator idGenerator, MediaLoadContext mediaLoadContext) {
        Iterator var3 = listeners.iterator();
        while (var3.hasNext()) {
            DrmListenerEntry dispatcher2 = (DrmListenerEntry) var3.next();
            TransferObserver handler = dispatcher2.listener;
            // Code 2 matches the canceled code of the LoadEventInfo family.
            DispatchRunnable3 runnable = new DispatchRunnable3(this, handler, idGenerator, mediaLoadContext, 2);
            androidx.media3.common.util.Util.postOrRun(dispatcher2.handler, runnable);
        }
    }

    public final void notifyLoadError(LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext, IOException var3, boolean var4) {
        Iterator var6 = listeners.iterator();
        while (var6.hasNext()) {
            MediaListenerEntry dispatcher = (MediaListenerEntry) var6.next();
            MediaEventListenerHolder listenerHolder = dispatcher.listenerHolder;
            // The exception and flag go through unchanged; this family uses TaskRunnable3 code 4.
            androidx.media3.common.util.Util.postOrRun(dispatcher.handler, new TaskRunnable3(this, listenerHolder, loadEventInfo, mediaLoadContext, var3, var4, 4));
        }
    }

    public final void notifyMediaLoadError(IdGenerator idGenerator, MediaLoadContext mediaLoadContext, IOException var3, boolean var4) {
        Iterator var6 = listeners.iterator();
        while (var6.hasNext()) {
            DrmListenerEntry dispatcher2 = (DrmListenerEntry) var6.next();
            TransferObserver handler = dispatcher2.listener;
            // The IdGenerator family uses TaskRunnable3 code 2 for the same error event.
            androidx.media3.common.util.Util.postOrRun(dispatcher2.handler, new TaskRunnable3(this, handler, idGenerator, mediaLoadContext, var3, var4, 2));
        }
    }

    public final void notifyLoadStarted(LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext) {
        Iterator var3 = listeners.iterator();
        while (var3.hasNext()) {
            MediaListenerEntry dispatcher = (MediaListenerEntry) var3.next();
            MediaEventListenerHolder listenerHolder = dispatcher.listenerHolder;
            androidx.media3.common.util.Util.postOrRun(dispatcher.handler, new MediaEventTask(this, listenerHolder, loadEventInfo, mediaLoadContext, 0));
        }
    }

    public final void notifyMediaLoadStarted(IdGenerator idGenerator, MediaLoadContext mediaLoadContext) {
        Iterator var3 = listeners.iterator();
        while (var3.hasNext()) {
            DrmListenerEntry dispatcher2 = (DrmListenerEntry) var3.next();
            TransferObserver handler = dispatcher2.listener;
            // Code 0 pairs with notifyLoadStarted.
            androidx.media3.common.util.Util.postOrRun(dispatcher2.handler, new DispatchRunnable3(this, handler, idGenerator, mediaLoadContext, 0));
        }
    }

}
