/*
 * Pairs a Handler with a ClientWrapper, which is kept under its EventCallback type as listener.
 */
package unnamed;

import android.os.Handler;

public final class HandlerListenerHolder {
    public final Handler handler;
    public final EventCallback listener;

    public HandlerListenerHolder(Handler handler, ClientWrapper clientWrapper) {
        this.handler = handler;
        this.listener = clientWrapper;
    }
}
