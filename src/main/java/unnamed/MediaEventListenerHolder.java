package unnamed;

import java.io.IOException;

/**
 * Listener of a media source's load events, as the player copy's MediaEventDispatcher posts them
 * (MediaEventTask, TaskRunnable3 kind 4, DelegatingRunnable): each call names the window index and
 * the media period the load belongs to.
 */
public interface MediaEventListenerHolder {
    void onStarted(int windowIndex, KeyedValue2 mediaPeriodId, MediaLoadContext mediaLoadContext);

    void onLoadStarted(int windowIndex, KeyedValue2 mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext);

    void onLoadCompleted(int windowIndex, KeyedValue2 mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext);

    void onLoadCanceled(int windowIndex, KeyedValue2 mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext);

    void onLoadError(int windowIndex, KeyedValue2 mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext, IOException error, boolean wasCanceled);
}
