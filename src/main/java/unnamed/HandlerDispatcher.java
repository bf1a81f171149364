/*
 * Holds a Handler together with a DispatchTarget, both fixed at construction.
 */
package unnamed;

import android.os.Handler;

public final class HandlerDispatcher {
    public final DispatchTarget dispatcher;
    public final Handler handler;

    public HandlerDispatcher(Handler handler, DispatchTargetImpl dispatcher) {
        this.handler = handler;
        this.dispatcher = dispatcher;
    }
}
