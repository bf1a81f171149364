package unnamed;

import android.os.Handler;

/**
 * One listener of a MediaEventDispatcher's load events (notifyLoadStarted / Completed / Canceled / Error,
 * notifyDrmEvent): the listener and the handler its events are posted on. Used by MediaEventDispatcher.
 */
public final class MediaListenerEntry {
    public Handler handler;
    public MediaEventListenerHolder listenerHolder;
}
