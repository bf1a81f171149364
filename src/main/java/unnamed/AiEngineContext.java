/*
 * Holds the binding to a remote engine service and tears it down. disconnect unbinds only when
 * bindState moves from 1 to 0, shuts down the executor, and then clears the cached service and
 * every pending handler message.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class AiEngineContext {
    public AtomicInteger bindState;
    public ServiceConnection connection;
    public Context context;
    public ExecutorService executor;
    public volatile ServiceCallbackBinder service;
    public MultiFacadeHandler handlerHolder;
    public String serviceName;

    public final void disconnect() {
        // compareAndSet makes the unbind run at most once, even if disconnect is called repeatedly
        // or from two threads. Any state other than 1 skips straight to the clearing steps.
        if (this.bindState.compareAndSet(1, 0)) {
            try {
                this.context.unbindService(this.connection);
                ExecutorService executorService = this.executor;
                if (executorService != null) {
                    executorService.shutdown();
                    this.executor = null;
                }
                Logger.info("AiEngineService", "VOICE_ADD_SDK unbind service successfully");
            } catch (SecurityException e) {
                Logger.warn("AiEngineService", "VOICE_ADD_SDK unbind service error: %s", e);
            } catch (IllegalArgumentException e) {
                Logger.warn("AiEngineService", "VOICE_ADD_SDK unbind service error: %s", e);
            }
        }
        // This runs even when the unbind was skipped or threw, so service reads null after any
        // disconnect. Passing null to removeCallbacksAndMessages drops every queued callback and
        // message on the handler.
        this.service = null;
        ((NamedQueueHandler2) this.handlerHolder.target).removeCallbacksAndMessages(null);
    }
}
