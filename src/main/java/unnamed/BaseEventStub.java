package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local binder that carries a capability query's result callback to the voice engine (AiCapabilityEngineWrapper
 * makes one per query; ServiceCallbackBinder sends it with the query as CapabilityStatusCallback). The engine's
 * listener call codes are not in the tree (as for TranslationListenerStub), so it answers the descriptor query and
 * holds the callback for them.
 */
public class BaseEventStub extends Binder implements IInterface {
    public final CapabilityResultCallback callback;

    public BaseEventStub(CapabilityResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(getInterfaceDescriptor());
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
