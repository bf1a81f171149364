package unnamed;

import android.os.Handler;

/**
 * A DRM session listener with the handler it registered with (the entries of
 * DrmEventDispatcher.listeners, which the decompiled code calls ListenerHolder, the name DispatchTask4
 * also gives the player listener set's holder): each event is posted to that handler.
 */
public final class DrmListenerHolder {
    public final Handler handler;
    public final TransferListener listener;

    public DrmListenerHolder(Handler handler, TransferListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
