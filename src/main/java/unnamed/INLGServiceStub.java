/*
 * Turns a binder into a ConnectionCallback: an object in this process registered under the service
 * descriptor is returned as is, and any other binder is wrapped in an INLGServiceProxy that
 * forwards calls through it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class INLGServiceStub extends Binder implements ConnectionCallback {
    public static final int DEFAULT_FLAG = 0;

    public static ConnectionCallback asInterface(IBinder iBinder) {
        IInterface interfaceC = iBinder.queryLocalInterface("com.hihonor.voicekit.nlg.service.INLGService");
        if (interfaceC == null || !(interfaceC instanceof ConnectionCallback)) {
            INLGServiceProxy p = new INLGServiceProxy();
            p.binder = iBinder;
            return p;
        }
        return (ConnectionCallback) interfaceC;
    }
}
