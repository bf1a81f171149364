/*
 * Holds the state of a bound voice service connection and tears it down. a() unbinds only when the
 * atomic bind state moves from bound to unbound, shutting down the executor on that path; it then
 * always clears the service reference and removes pending callbacks and messages from the handler
 * that handlerHolder carries.
 */
package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class VoiceEngineConnection {

    public Context context;
    public ServiceConnectionListener2 serviceConnection;
    public WallpaperTaskHolder handlerHolder;
    public ExecutorService executor;
    public AtomicInteger bindState;
    public volatile ServiceCallbackBinder service;
    public String serviceName;

    public final void a() {
        // 1 means bound, 0 means unbound
        if (this.bindState.compareAndSet(1, 0)) {
            try {
                this.context.unbindService(this.serviceConnection);
                ExecutorService executorService = this.executor;
                if (executorService != null) {
                    executorService.shutdown();
                    this.executor = null;
                }
                LogUtil.debug("VoiceServiceEngineService", "unbind service succ");
            } catch (SecurityException | IllegalArgumentException e) {
                LogUtil.error("unbind service error", e);
            }
        }
        // Runs whether or not this call unbound, so state is also cleared after a failed unbind or
        // when the service was never bound.
        this.service = null;
        WallpaperTaskHolder wallpaperTaskHolder = this.handlerHolder;
        int type = wallpaperTaskHolder.type;
        Object obj = wallpaperTaskHolder.value;
        // Type 5 means the held value is a QueueWorkerHandler2 and any other type a QueueHandler;
        // a value of the other type throws ClassCastException.
        switch (type) {
            case 5:
                ((QueueWorkerHandler2) obj).removeCallbacksAndMessages(null);
                return;
            default:
                ((QueueHandler) obj).removeCallbacksAndMessages(null);
                return;
        }
    }
}
