package unnamed;

import android.os.Handler;

/**
 * Pairs a handler with the listener it dispatches to; active marks whether it is in use.
 */
public final class HandlerState {
    public boolean active;

    public final Handler handler;

    public final DispatchListener listener;

    public HandlerState(Handler handler, DispatchListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
