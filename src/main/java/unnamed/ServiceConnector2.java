/*
 * Binds to a voice engine service in another package and tracks in bindState whether a bind has
 * been requested. Each of the two bind overloads targets its own service component. Both store the
 * listener, create a cached thread pool on first use for connection callbacks and pass the shared
 * connection object. If the system refuses a bind, they unbind and drop that pool. unbind resets
 * the state, unbinds, shuts the pool and clears the listener and the handler's queued messages.
 * connect is an alias for the plug-in bind, and disconnect, release and reset are aliases for
 * unbind.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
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
    /**
     * 1 once bindService has accepted a request, which can be before the service connects, and 0
     * otherwise.
     */
    public final AtomicInteger bindState;
    public ExecutorService executor;
    public final ServiceConnection connection;
    /**
     * Volatile, so that threads other than the one calling bind or unbind see the latest listener
     * or null.
     */
    public volatile VoiceEngineBindListener callback;
    public final HandlerWrapper handler;
    /** Name of the sub-service binder fetched from the voice engine's plug-in service once bound. */
    public String subServiceName;
    /** The kind its callers build it with (0 or 1); every kind binds the same way. */
    public final int kind;

    public ServiceConnector2(Context context) {
        this(context, 0);
    }

    /**
     * The voice engine connector under the names its callers use (ServiceConnector,
     * EngineServiceConnector, VoiceServiceConnector, BoundServiceClient, ServiceDispatcher).
     */
    public ServiceConnector2(Context context, int kind) {
        // Holding the application context keeps this long-lived connector from retaining a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.kind = kind;
        this.bindState = new AtomicInteger(0);
        // The handler runs on the looper of the shared thread held by ThreadHolder2.
        this.handler = new HandlerWrapper(new QueueWorkerHandler(TAG, ThreadHolder2.INSTANCE.thread.getLooper(), null));
        this.connection = new ServiceConnectionListener2(this);
    }

    /**
     * Binds the voice engine's plug-in service and, once connected, hands the sub-service binder
     * named binderName to the listener. A bind that the system refuses (no such service) reports
     * through the listener's onBindFailed.
     */
    public final void bind(String binderName, VoiceEngineBindListener listener) {
        if (listener == null) {
            EngineLog.logWarning(TAG, "bind callback is null");
            return;
        }
        // A second bind while one is outstanding is ignored and keeps the first listener and name.
        if (bindState.get() == 1) {
            EngineLog.logWarning(TAG, "bind service not repeat call");
            return;
        }
        this.callback = listener;
        this.subServiceName = binderName;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.hihonor.voiceengine", "com.hihonor.voiceengine.plugin.PluginService"));
        // The pool is reused across binds until unbind or a refused bind shuts it and sets the
        // field to null.
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        try {
            // This bindService overload delivers the connection callbacks on the executor instead
            // of the main thread.
            if (context.bindService(intent, Context.BIND_AUTO_CREATE, executor, connection)) {
                EngineLog.logInfo(TAG, "bind service succ");
                bindState.set(1);
            } else {
                EngineLog.logWarning(TAG, "bind service fail");
                releaseFailedBind();
                listener.onBindFailed("bind service fail");
            }
        } catch (SecurityException exception) {
            EngineLog.logError(TAG, "no permission to bind service");
            listener.onBindFailed("no permission");
        }
    }

    public final void connect(String binderName, VoiceEngineBindListener listener) {
        bind(binderName, listener);
    }

    public final void disconnect() {
        unbind();
    }

    public final void release() {
        unbind();
    }

    public final void reset() {
        unbind();
    }

    /**
     * 绑定服务
     */
    public final void bind(VoiceEngineBindListener callback) {
        if (callback == null) {
            EngineLog.logWarning(TAG, "bind callback is null");
            return;
        }
        if (bindState.get() == 1) {
            EngineLog.logWarning(TAG, "bind service not repeat call");
            return;
        }
        this.callback = callback;
        // Clears the name so a plug-in bind made earlier does not leave its name behind for this
        // bind.
        this.subServiceName = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.hihonor.voiceengine",
                "com.hihonor.voiceengine.service.AiCapabilityEngineService"));
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        try {
            // Unlike the plug-in bind, this one also passes BIND_IMPORTANT.
            boolean isBind = context.bindService(intent, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT,
                    executor, connection);
            if (isBind) {
                EngineLog.logInfo(TAG, "bind service succ");
                bindState.set(1);
            } else {
                EngineLog.logWarning(TAG, "bind service fail");
                releaseFailedBind();
                callback.onBindFailed("bind service fail");
            }
        } catch (SecurityException exception) {
            EngineLog.logError(TAG, "no permission to bind service");
            callback.onBindFailed("no permission");
        }
    }

    /**
     * A refused bind still holds the connection: it is unbound, and this bind's executor is shut.
     */
    private void releaseFailedBind() {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException ignored) {
            EngineLog.logWarning(TAG, "unbind after failed bind error");
        }
        // Relies on executor being non-null, which both bind methods ensure just before calling
        // bindService.
        executor.shutdown();
        executor = null;
    }

    /**
     * 解绑服务
     */
    public final void unbind() {
        // compareAndSet lets only one caller perform the unbind when several race. When nothing is
        // bound, the unbind is skipped but the listener and the queued messages are still cleared.
        if (bindState.compareAndSet(1, 0)) {
            try {
                context.unbindService(connection);
                if (executor != null) {
                    executor.shutdown();
                    executor = null;
                }
                EngineLog.logInfo(TAG, "unbind service succ");
            } catch (SecurityException | IllegalArgumentException exception) {
                // The error is written to the log only when error logging is enabled.
                if (EngineLog.isErrorLogEnabled) {
                    Log.w("BASE_SDK", EngineLog.escapeLogMessage("ServiceConnector: unbind service error"), exception);
                }
            }
        }
        this.callback = null;
        // All pending messages are dropped.
        this.handler.target.removeCallbacksAndMessages(null);
    }
}
