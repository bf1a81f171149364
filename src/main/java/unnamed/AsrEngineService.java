/*
 * Connects to an AI plugin engine service through an explicit component and hands one sub-binder
 * from it to a caller-supplied callback. bind stores the callback and split id, then asks the
 * system to bind with connection callbacks run on a cached thread pool; onServiceConnected2 turns
 * the plugin binder into an IPluginService and requests the binder for the stored split id. unbind
 * releases the binding and clears the callback and pending worker messages.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.hihonor.aipluginengine.pdk.pluginservice.IPluginService;

import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsrEngineService {
    public final ServiceConnectionHandler2 connection;
    public final Context context;
    public ExecutorService executor;
    public final MessageQueueHandler workerHandler;
    /**
     * 0 means not bound and 1 means bound; bind refuses while it is 1, and unbind releases the
     * binding only when it can swap 1 back to 0.
     */
    public final AtomicInteger bindState = new AtomicInteger(0);
    public int splitId = 0;
    /**
     * Volatile so a callback set in bind or cleared in unbind is seen by whichever thread later
     * runs onServiceConnected2.
     */
    public volatile BoundServiceConnection2 callback;

    public AsrEngineService(Context context) {
        // The application context is used for binding, so the caller's own context is not
        // retained.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        AsrWorkerQueue threadHolder = AsrWorkerQueue.instance;
        // The worker handler runs on the shared AsrWorkerQueue thread; unbind drops anything
        // queued on it.
        LoggingQueueHandler queueHandler = new LoggingQueueHandler("AsrEngineService", AsrWorkerQueue.instance.workerThread.getLooper(), null);
        MessageQueueHandler messageQueueHandler = new MessageQueueHandler();
        messageQueueHandler.handler = queueHandler;
        this.workerHandler = messageQueueHandler;
        this.connection = new ServiceConnectionHandler2(this);
    }

    public final void bind(int splitId, BoundServiceConnection2 boundServiceConnection2) {
        if (boundServiceConnection2 == null) {
            LogUtils.INSTANCE.w("AsrEngineService", "bind callback is null");
        } else if (this.bindState.get() == 1) {
            LogUtils.INSTANCE.w("AsrEngineService", "bind service not repeat call");
        } else {
            this.callback = boundServiceConnection2;
            this.splitId = splitId;
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.hihonor.aipluginengine", "com.hihonor.aipluginengine.plugin.PluginService"));
            // The executor is shut down and nulled in unbind or after a failed bind, so a fresh
            // pool is created for each new binding.
            if (this.executor == null) {
                this.executor = Executors.newCachedThreadPool();
            }
            try {
                // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if needed;
                // connection callbacks run on the executor.
                if (!this.context.bindService(intent, 1, this.executor, this.connection)) {
                    LogUtils.INSTANCE.w("AsrEngineService", "bind service fail");
                    // A false result still unbinds so no connection registration lingers; an
                    // IllegalArgumentException here only means none was registered.
                    try {
                        this.context.unbindService(this.connection);
                    } catch (IllegalArgumentException ignored) {
                        LogUtils.INSTANCE.w("AsrEngineService", "unbind after failed bind error");
                    }
                    this.executor.shutdown();
                    this.executor = null;
                    ((RemoteServiceConnection) boundServiceConnection2).onConnectError("bind service fail");
                } else {
                    LogUtils.INSTANCE.i("AsrEngineService", "bind service succ");
                    // bindState becomes 1 only after the system accepted the request, so a failed
                    // bind can be retried.
                    this.bindState.set(1);
                }
            } catch (SecurityException e) {
                LogUtils.INSTANCE.e("AsrEngineService", "no permission to bind service");
                ((RemoteServiceConnection) boundServiceConnection2).onConnectError("no permission");
            }
        }
    }

    public final void onServiceConnected2(ComponentName componentName, IBinder iBinder) {
        LogUtils.INSTANCE.i("AsrEngineService", "service connected ");
        // The callback is read once into a local so a concurrent unbind that nulls the field
        // cannot break this method halfway.
        BoundServiceConnection2 boundServiceConnection2 = this.callback;
        if (boundServiceConnection2 == null) {
            LogUtils.INSTANCE.w("AsrEngineService", "service connected, but callback has dead");
            // With no callback to take the binder, the binding is released at once.
            unbind();
            return;
        }
        try {
            IPluginService asInterface = IPluginService.Stub.asInterface(iBinder);
            if (asInterface != null) {
                // A null plugin interface, a null split binder or a RemoteException each end in
                // onConnectError with its own message.
                IBinder splitBinder = asInterface.getSplitBinder(this.splitId);
                if (splitBinder != null) {
                    ((RemoteServiceConnection) boundServiceConnection2).onServiceConnected(componentName, splitBinder);
                } else {
                    ((RemoteServiceConnection) boundServiceConnection2).onConnectError("sub service is null");
                }
            } else {
                ((RemoteServiceConnection) boundServiceConnection2).onConnectError("plu service is null");
            }
        } catch (RemoteException e) {
            LogUtils.INSTANCE.e("AsrEngineService", "service connected error", e);
            ((RemoteServiceConnection) boundServiceConnection2).onConnectError("connected error");
        }
    }

    public final void unbind() {
        // compareAndSet lets only the first of several unbind calls release the binding and the
        // executor.
        if (this.bindState.compareAndSet(1, 0)) {
            try {
                this.context.unbindService(this.connection);
                ExecutorService executorService = this.executor;
                if (executorService != null) {
                    executorService.shutdown();
                    this.executor = null;
                }
                LogUtils.INSTANCE.i("AsrEngineService", "unbind service succ");
            } catch (SecurityException | IllegalArgumentException | NoSuchElementException e) {
                LogUtils.INSTANCE.e("AsrEngineService", "unbind service error", e);
            }
        }
        // These are cleared even when nothing was bound, so a connection arriving afterwards finds
        // no callback and unbinds.
        this.callback = null;
        this.workerHandler.handler.removeCallbacksAndMessages(null);
    }
}
