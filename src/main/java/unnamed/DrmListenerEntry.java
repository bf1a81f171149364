package unnamed;

import android.os.Handler;

/**
 * One listener of a MediaEventDispatcher's media item and load events (notifyMediaItemEvent,
 * notifyMediaLoad*): the listener and the handler its events are posted on. Used by MediaEventDispatcher.
 */
public final class DrmListenerEntry {
    public Handler handler;
    public TransferObserver listener;
}
