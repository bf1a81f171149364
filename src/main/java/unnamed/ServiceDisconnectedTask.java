/*
 * Queued job run when the voice engine service disconnects: it resets the dispatcher and, if a
 * callback is still set, forwards the component name to it.
 */
package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import android.content.ComponentName;

public final class ServiceDisconnectedTask extends QueueJob {
    final ComponentName componentName;
    final ServiceConnectionListener2 listener;

    public ServiceDisconnectedTask(ServiceConnectionListener2 listener, String name, ComponentName componentName) {
        super(name);
        this.listener = listener;
        this.componentName = componentName;
    }

    @Override public void run() {
        ServiceConnector2 dispatcher = listener.dispatcher;
        LogUtil.debug("VoiceServiceEngineService", "service disconnected");
        // The callback is read before reset so it can still be notified after the dispatcher state
        // is cleared.
        VoiceEngineBindListener callback = dispatcher.callback;
        dispatcher.reset();
        if (callback == null) {
            LogUtil.warning("VoiceServiceEngineService", "service disconnected, but callback has dead");
        } else {
            callback.onServiceDisconnected(componentName);
        }
    }
}
