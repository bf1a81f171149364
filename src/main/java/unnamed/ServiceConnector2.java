package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * 描述: 引擎服务连接器
 */
public final class ServiceConnector2 {
    private static final String TAG = "ServiceConnector";
    public final Context context;
    public final AtomicInteger bindState;
    public ExecutorService executor;
    public final ServiceConnectionImpl connection;
    public volatile ServiceCallbackBinder callback;
    public final HandlerWrapper handler;

    public ServiceConnector2(Context context) {
        this.context = context.getApplicationContext();
        this.bindState = new AtomicInteger(0);
        this.handler = new HandlerWrapper(new NamedHandler(TAG, BackgroundThread.INSTANCE.thread.getLooper(), null));
        this.connection = new ServiceConnectionImpl(this);
    }

    /**
     * 绑定服务
     */
    public final void bind(ServiceCallbackBinder callback) {
        if (callback == null) {
            EngineLog.logWarning(TAG, "bind callback is null");
            return;
        }
        // Guards against a second bind while the state is 1; a failed or refused bind leaves it 0,
        // so a retry is allowed.
        if (bindState.get() == 1) {
            EngineLog.logWarning(TAG, "bind service not repeat call");
            return;
        }
        // Stored before binding so the connection can report through it once the executor delivers
        // callbacks.
        this.callback = callback;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.hihonor.voiceengine",
                "com.hihonor.voiceengine.service.AiCapabilityEngineService"));
        // The pool is created lazily and shut down on unbind, so each bind after an unbind gets a
        // fresh one.
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        try {
            // SecurityException is caught below and turned into a callback error instead of
            // propagating to the caller.
            boolean isBind = context.bindService(intent, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT,
                    executor, connection);
            if (isBind) {
                EngineLog.logInfo(TAG, "bind service succ");
                bindState.set(1);
            } else {
                EngineLog.logWarning(TAG, "bind service fail");
                callback.notifyError("bind service fail");
            }
        } catch (SecurityException exception) {
            EngineLog.logError(TAG, "no permission to bind service");
            callback.notifyError("no permission");
        }
    }

    /**
     * 解绑服务
     */
    public final void unbind() {
        // Only the thread that flips 1 to 0 unbinds, so concurrent or repeated unbind calls never
        // unbind twice.
        if (bindState.compareAndSet(1, 0)) {
            try {
                context.unbindService(connection);
                if (executor != null) {
                    executor.shutdown();
                    executor = null;
                }
                EngineLog.logInfo(TAG, "unbind service succ");
            } catch (SecurityException | IllegalArgumentException exception) {
                if (EngineLog.logEnabled) {
                    Log.w("BASE_SDK", EngineLog.escapeLogMessage("ServiceConnector: unbind service error"), exception);
                }
            }
        }
        // Cleared even when nothing was bound, so later messages find no callback.
        this.callback = null;
        HandlerWrapper handler = this.handler;
        // Kind 5 wraps a NamedHandler, every other kind a LooperHandler; both get all pending
        // messages dropped.
        switch (handler.kind) {
            case 5:
                ((NamedHandler) handler.target).removeCallbacksAndMessages(null);
                break;
            default:
                ((LooperHandler) handler.target).removeCallbacksAndMessages(null);
                break;
        }
    }
}
