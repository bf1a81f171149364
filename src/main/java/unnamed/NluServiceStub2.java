/*
 * Binder stub that turns an IBinder from a remote service into an IRemoteCallback.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** 
 * NLU 服务代理端与服务端通信的接口。
 */
public abstract class NluServiceStub2 extends Binder implements IRemoteCallback {
    public static final int DEFAULT_CODE = 0;

    /** 
     * 将一个IBinder对象转化为INLUService或其代理对象。
     *
     * @param binder 远端服务返回的 binder 对象
     * @return INLUService
     */
    public static IRemoteCallback asInterface(IBinder binder) {
        // A binder in the same process that already implements IRemoteCallback under this
        // descriptor is returned as is. Any other binder is wrapped in a new NluServiceProxy that
        // holds it as remote. A null binder throws here.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.hihonor.voicekit.ccnlu.service.INLUService");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteCallback)) {
            NluServiceProxy proxy = new NluServiceProxy();
            proxy.remote = binder;
            return proxy;
        }
        return (IRemoteCallback) queryLocalInterface;
    }


}
