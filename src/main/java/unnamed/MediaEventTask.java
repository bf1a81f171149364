/*
 * Runnable that delivers one load event to a media event listener holder. It passes the
 * dispatcher's window index and media period id together with the load event info and load
 * context. The kind chosen at construction decides whether the event is reported as started,
 * completed or canceled.
 */
package unnamed;

public final class MediaEventTask implements Runnable {
    public final int kind;
    public final MediaEventDispatcher context;
    public final LoadEventInfo callback;
    public final MediaEventListenerHolder presenter;
    public final MediaLoadContext listener;

    public MediaEventTask(MediaEventDispatcher mediaEventDispatcher, MediaEventListenerHolder mediaEventListenerHolder, LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext, int i) {
        this.kind = i;
        this.context = mediaEventDispatcher;
        this.presenter = mediaEventListenerHolder;
        this.callback = loadEventInfo;
        this.listener = mediaLoadContext;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MediaLoadContext mediaLoadContext = this.listener;
        LoadEventInfo loadEventInfo = this.callback;
        MediaEventListenerHolder mediaEventListenerHolder = this.presenter;
        MediaEventDispatcher mediaEventDispatcher = this.context;
        // Kind 0 reports onLoadStarted, kind 1 reports onLoadCompleted, and any other value, such
        // as 2, reports onLoadCanceled.
        switch (i) {
            case 0:
                // The period id is read when the task runs, not when it is built. The cast throws
                // ClassCastException if the field holds another type.
                KeyedValue2 keyedValue2 = (KeyedValue2) mediaEventDispatcher.mediaPeriodId;
                mediaEventListenerHolder.onLoadStarted(mediaEventDispatcher.windowIndex, keyedValue2, loadEventInfo, mediaLoadContext);
                return;
            case 1:
                KeyedValue2 keyedValue22 = (KeyedValue2) mediaEventDispatcher.mediaPeriodId;
                mediaEventListenerHolder.onLoadCompleted(mediaEventDispatcher.windowIndex, keyedValue22, loadEventInfo, mediaLoadContext);
                return;
            default:
                KeyedValue2 keyedValue23 = (KeyedValue2) mediaEventDispatcher.mediaPeriodId;
                mediaEventListenerHolder.onLoadCanceled(mediaEventDispatcher.windowIndex, keyedValue23, loadEventInfo, mediaLoadContext);
                return;
        }
    }
}
