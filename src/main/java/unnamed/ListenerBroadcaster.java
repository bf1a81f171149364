/*
 * Fans out lifecycle events to every registered listener, each paired with a handler. For each
 * entry it wraps the callback in a runnable tagged with the event and hands it to Util.postOrRun,
 * which runs it directly when already on that handler's looper and posts it otherwise. The
 * broadcaster, carrying eventType and source, is passed into every runnable. CopyOnWriteArrayList
 * iteration uses a snapshot, so listeners added or removed during a broadcast do not affect that
 * broadcast.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerBroadcaster {
    public final CopyOnWriteArrayList listeners;
    /**
     * Read by the runnables through the broadcaster reference they are given, together with
     * source.
     */
    public final int eventType;
    public final KeyedValue2 source;

    public ListenerBroadcaster(CopyOnWriteArrayList copyOnWriteArrayList, int i, KeyedValue2 keyedValue2) {
        this.listeners = copyOnWriteArrayList;
        this.eventType = i;
        this.source = keyedValue2;
    }

    public final void notifyCancelled() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HandlerHolder2 handlerHolder2 = (HandlerHolder2) it.next();
            // The numeric tag is all that separates the events sent through CallbackRunnable2 from
            // these methods: 0 for created, 1 for started, 2 for cancelled, 3 for stopped.
            CallbackRunnable2 callbackRunnable2 = new CallbackRunnable2(this, handlerHolder2.callback, 2);
            Util.postOrRun(handlerHolder2.handler, callbackRunnable2);
        }
    }

    public final void notifyStarted() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HandlerHolder2 handlerHolder2 = (HandlerHolder2) it.next();
            CallbackRunnable2 callbackRunnable2 = new CallbackRunnable2(this, handlerHolder2.callback, 1);
            Util.postOrRun(handlerHolder2.handler, callbackRunnable2);
        }
    }

    public final void notifyStopped() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HandlerHolder2 handlerHolder2 = (HandlerHolder2) it.next();
            CallbackRunnable2 callbackRunnable2 = new CallbackRunnable2(this, handlerHolder2.callback, 3);
            Util.postOrRun(handlerHolder2.handler, callbackRunnable2);
        }
    }

    public final void notifyProgress(int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HandlerHolder2 handlerHolder2 = (HandlerHolder2) it.next();
            // Progress uses DispatchTask4 with tag 4, so the int value travels along with the
            // callback.
            DispatchTask4 dispatchTask4 = new DispatchTask4(this, handlerHolder2.callback, i, 4);
            Util.postOrRun(handlerHolder2.handler, dispatchTask4);
        }
    }

    public final void notifyError(Exception exc) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HandlerHolder2 handlerHolder2 = (HandlerHolder2) it.next();
            // Errors go through DelegatingRunnable with tag 16, carrying the exception to each
            // callback.
            DelegatingRunnable delegatingRunnable = new DelegatingRunnable(16, this, handlerHolder2.callback, exc);
            Util.postOrRun(handlerHolder2.handler, delegatingRunnable);
        }
    }

    public final void notifyCreated() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HandlerHolder2 handlerHolder2 = (HandlerHolder2) it.next();
            CallbackRunnable2 callbackRunnable2 = new CallbackRunnable2(this, handlerHolder2.callback, 0);
            Util.postOrRun(handlerHolder2.handler, callbackRunnable2);
        }
    }
}
