/*
 * Holds the state of a capability-check engine. The constructor creates a service connector from
 * the given context and a callback binder built around this engine, and sets interfaceName to an
 * empty string. The request, callbacks, service client and extras are public fields that the
 * constructor leaves null.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.hihonor.voiceengine.base.request.CheckCapabilityStatusRequest;

public final class AiCapabilityEngine {

    public CapabilityResultCallback resultData;
    public String interfaceName;
    public BaseEventStub capabilityCallback;
    public CheckCapabilityStatusRequest capabilityRequest;
    public CapabilityEngine serviceClient;
    public Bundle extras;
    public final ServiceCallbackBinder interfaceHandler;
    public final ServiceConnector2 connection;

    public AiCapabilityEngine(Context context) {
        ServiceConnector2 serviceConnection = new ServiceConnector2(context);
        this.connection = serviceConnection;
        this.interfaceName = "";
        EngineLog.logInfo("AiCapabilityEngineImpl", "create AiCapabilityEngineImpl interfaceName:" + this.interfaceName);
        // The binder is built after connection and interfaceName are assigned and receives this
        // engine, so it can reach the engine's fields later.
        ServiceCallbackBinder interfaceHandler = new ServiceCallbackBinder(this, 6);
        this.interfaceHandler = interfaceHandler;
    }
}
