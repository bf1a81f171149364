/*
 * When run, it logs the disconnect, captures the engine context's current service callback, and
 * resets the context. It then forwards onServiceDisconnected with the stored component name, or
 * logs a warning when no callback was set.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceDisconnectRunnable extends NamedRunnable {

    final ServiceConnectionHandler handler;

    final ComponentName componentName;

    public ServiceDisconnectRunnable(ServiceConnectionHandler serviceConnectionHandler, String str, ComponentName componentName) {
        super(str);
        this.handler = serviceConnectionHandler;
        this.componentName = componentName;
    }

    @Override
    public void run() {
        AiEngineContext aiEngineContext = this.handler.engineContext;
        ComponentName componentName = this.componentName;
        // Throws NullPointerException when the handler has no engine context.
        aiEngineContext.getClass();
        Logger.info("VOICE_ADD_SDK service disconnected");
        // The callback is captured before reset(), so it is the one present at disconnect time
        // that gets notified.
        ServiceCallbackBinder multiServiceConnection = aiEngineContext.service;
        aiEngineContext.reset();
        if (multiServiceConnection == null) {
            Logger.warn("AiEngineService", "VOICE_ADD_SDK service disconnected, but callback has dead");
        } else {
            multiServiceConnection.onServiceDisconnected(componentName);
        }
    }
}
