/*
 * Finishes a service connection on a named runnable. When run, it takes the callback from the
 * handler's engine context and, if that callback is gone, releases the context. Otherwise it asks
 * the connected binder for the plugin's binder by plugin id and passes it to onServiceConnected. A
 * null service, a null plugin binder or a RemoteException is reported through notifyError instead.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;

public final class BindServiceRunnable extends NamedRunnable {
    final ServiceConnectionHandler handler;
    final ComponentName componentName;
    final IBinder service;

    public BindServiceRunnable(ServiceConnectionHandler aiEngineService, String text, ComponentName componentName, IBinder iBinder) {
        super(text);
        this.handler = aiEngineService;
        this.componentName = componentName;
        this.service = iBinder;
    }

    @Override
    public void run() {
        // The engine context is read when run executes, not when the runnable is built.
        AiEngineContext aiEngineContext = this.handler.engineContext;
        ComponentName componentName = this.componentName;
        IBinder iBinder = this.service;
        Logger.info("VOICE_ADD_SDK service connected ");
        ServiceCallbackBinder multiServiceConnection = aiEngineContext.service;
        if (multiServiceConnection == null) {
            Logger.warn("AiEngineService", "VOICE_ADD_SDK service connected, but callback has dead");
            aiEngineContext.release();
        } else {
            try {
                PluginService asInterface = PluginServiceStub.asInterface(iBinder);
                if (asInterface != null) {
                    String str = aiEngineContext.pluginId;
                    // Assumes asInterface returned a PluginServiceProxy; the plugin id selects
                    // which binder comes back.
                    IBinder pluginBinder = ((PluginServiceProxy) asInterface).getPluginBinder(str);
                    if (pluginBinder != null) {
                        multiServiceConnection.onServiceConnected(componentName, pluginBinder);
                    } else {
                        multiServiceConnection.notifyError("bind service is null");
                    }
                } else {
                    multiServiceConnection.notifyError("plugin service is null");
                }
            } catch (RemoteException e) {
                Logger.error("VOICE_ADD_SDK service connected error", e);
                multiServiceConnection.notifyError("connected error");
            }
        }
    }
}
