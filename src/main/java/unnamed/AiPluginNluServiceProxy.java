package unnamed;

import android.os.IBinder;

/**
 * Holds the AI plug-in engine's remote NLU binder (NluServiceStub.asNluService); NluServiceManager
 * writes its transactions on remote.
 */
public final class AiPluginNluServiceProxy implements AiPluginNluServiceInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
