/*
 * Binds to a plugin engine service and hands a per-plugin binder to a listener. The service
 * connection adapter is built with this manager and calls back into onServiceConnected, which asks
 * the service for the binder of pluginType and forwards it, or reports a bind failure. disconnect
 * unbinds at most once per bound state, stops the optional executor, drops the listener and clears
 * queued work-handler messages. The listener and bindState are shared between that connection
 * callback and teardown.
 */
package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.hihonor.aipluginengine.pdk.pluginservice.IPluginService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class AiEngineServiceManager {

    public final Context context;

    public int pluginType;

    /**
     * Shared bind state. disconnect unbinds only when it can swap 1 to 0, so a second call, or a
     * call in state 0, skips unbindService.
     */
    public final AtomicInteger bindState;

    /**
     * Volatile because disconnect clears it while the connection callback may be reading it on
     * another thread.
     */
    public volatile AiPluginBindListener listener;

    public final ServiceConnectionAdapter serviceConnection;

    public final HandlerWrapper workHandler;

    public ExecutorService executor;

    public AiEngineServiceManager(Context context) {
        this.context = context.getApplicationContext();
        this.bindState = new AtomicInteger(0);
        ThreadHolder2 threadHolder = ThreadHolder2.INSTANCE;
        this.workHandler = new HandlerWrapper(new QueueWorkerHandler("AiEngineService", ThreadHolder2.INSTANCE.thread.getLooper(), null));
        this.serviceConnection = new ServiceConnectionAdapter(this);
    }

    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        LogUtil.info("AiEngineService", "PERSONAL_TTS_SDK service connected ");
        // Read once into a local so that a concurrent disconnect setting the field to null cannot
        // break the checks and calls below.
        AiPluginBindListener aiPluginBindListener = this.listener;
        if (aiPluginBindListener == null) {
            LogUtil.info("AiEngineService", "PERSONAL_TTS_SDK service connected, but callback has dead");
            disconnect();
            return;
        }
        try {
            IPluginService pluginService = IPluginService.Stub.asInterface(iBinder);
            LogUtil.info("AiEngineService", "PERSONAL_TTS_SDK pluginService " + pluginService.getPluginName(this.pluginType));
            // A null binder means the service gave nothing for this plugin type, and the listener
            // gets a bind failure instead.
            IBinder splitBinder = pluginService.getSplitBinder(this.pluginType);
            if (splitBinder != null) {
                aiPluginBindListener.onServiceConnected(componentName, splitBinder);
            } else {
                aiPluginBindListener.onBindFailed("bind service is null");
            }
        } catch (RemoteException e) {
            LogUtil.error("AiEngineService", "PERSONAL_TTS_SDK service connected error", e);
            aiPluginBindListener.onBindFailed("connected error");
        }
    }

    public final void disconnect() {
        if (this.bindState.compareAndSet(1, 0)) {
            try {
                this.context.unbindService(this.serviceConnection);
                ExecutorService executorService = this.executor;
                if (executorService != null) {
                    executorService.shutdown();
                    this.executor = null;
                }
                LogUtil.debug("AiEngineService", "PERSONAL_TTS_SDK unbind service successfully");
            } catch (SecurityException | IllegalArgumentException e) {
                LogUtil.error("AiEngineService", "PERSONAL_TTS_SDK unbind service error", e);
            }
        }
        // The listener and the queued handler messages are cleared even when no unbind happened,
        // for example when bindState was already 0.
        this.listener = null;
        ((QueueWorkerHandler) this.workHandler.target).removeCallbacksAndMessages(null);
    }
}
