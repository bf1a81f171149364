/*
 * Handles a lost service connection. It logs the loss, clears the connector's callback and
 * listener, and reports code 1006 with "service disconnected" to the observer if one is set.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class ServiceDisconnectRunnable2 implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final ConnectorServiceConnection connection;

    public ServiceDisconnectRunnable2(ConnectorServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        EngineLog.logInfo("AsrServiceConnector", "lsm service disconnected");
        AsrServiceConnector asrServiceConnector = connection.connector;
        // The callback and listener are cleared before the observer is told, so code reacting to
        // the error already sees them as null.
        asrServiceConnector.callback = null;
        asrServiceConnector.listener = null;
        TranslationListener translationListener = asrServiceConnector.observer;
        if (translationListener != null) {
            translationListener.onError(1006, "service disconnected");
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
