/*
 * Runs when the voice-engine service connects and wires the connector to the bound service. It
 * resolves the remote service from the binder and installs a ResultListener4 that passes to the
 * connector's observer. It then stores the remote, wrapped in a RemoteLoggingProxy, as the
 * callback and calls onEvent with the connector's extras and listener. The NBS calls bracket the
 * work.
 */
package unnamed;

import android.os.IBinder;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceServiceConnectRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final ConnectorServiceConnection outer;
    final IBinder service;

    public VoiceServiceConnectRunnable(ConnectorServiceConnection connection, IBinder binder) {
        this.outer = connection;
        this.service = binder;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        EngineLog.logInfo("AsrServiceConnector", "voice-engine service connected");

        try {
            IPersonTtsCallback remote = AsrServiceConnector.getAsrService(this.outer.connector, this.service);
            AsrServiceConnector connector = this.outer.connector;
            TranslationListener observer = this.outer.connector.observer;
            ResultListener4 listener = new ResultListener4();
            // Registers the listener as the local implementation for this interface descriptor.
            listener.attachInterface(listener, "com.hihonor.voicekit.multilingualtranslation.remote.IMultilingualTranslationListener");
            // Acts as a null check: a null observer throws NullPointerException, and because the
            // observer is null in the catch, no error is reported.
            observer.getClass();
            listener.listener = observer;
            connector.listener = listener;
            AsrServiceConnector proxyOwner = this.outer.connector;
            RemoteLoggingProxy proxy = new RemoteLoggingProxy();
            proxy.delegate = remote;
            proxyOwner.callback = proxy;
            AsrServiceConnector current = this.outer.connector;
            // Both listener and callback are assigned above, before onEvent reads them from the
            // connector.
            current.callback.onEvent(current.extras, current.listener);
        } catch (IllegalStateException | NullPointerException e) {
            AsrServiceConnector connector = this.outer.connector;
            // The message carries the exception text, for example "init error null" when the
            // exception has no message.
            String message = "init error " + e.getMessage();
            TranslationListener observer = connector.observer;
            if (observer != null) {
                observer.onError(1003, message);
            }
        }

        NBSRunnableInstrumentation.sufRunMethod(this);
    }

}
