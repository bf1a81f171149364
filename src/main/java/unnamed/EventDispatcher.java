/*
 * Binds an EventSource to a Handler on the creating thread's Looper, which must exist, and to a
 * DispatchTask that refers back to this dispatcher.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class EventDispatcher {
    public final Handler handler;
    public final EventSource owner;
    public final DispatchTask helper;

    public EventDispatcher(EventSource provider) {
        this.owner = provider;
        this.handler = new Handler(Looper.myLooper());
        this.helper = new DispatchTask(this);
    }
}
