/*
 * Binder base for the NLU service interface; asNluService turns a received IBinder into that
 * interface.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class NluServiceStub extends Binder implements AiPluginNluServiceInterface {
    public static final int TRANSACTION_ID = 0;

    public static AiPluginNluServiceInterface asNluService(IBinder iBinder) {
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.hihonor.aipluginengine.nlu.service.INLUService");
        // The local object is returned only when the binder is in this process and implements the
        // interface; any other binder is wrapped in a proxy that forwards to it.
        if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof AiPluginNluServiceInterface)) {
            AiPluginNluServiceProxy aiPluginNluServiceProxy = new AiPluginNluServiceProxy();
            aiPluginNluServiceProxy.remote = iBinder;
            return aiPluginNluServiceProxy;
        }
        return (AiPluginNluServiceInterface) iInterfaceQueryLocalInterface;
    }
}
