package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local binder of the voice kit's ITranslationListener (TranslationListenerStub3 attaches it under
 * that descriptor and hands it to the remote translation service). It answers the descriptor
 * query; the remote's call codes are not in the tree, so other calls go to Binder.
 */
public abstract class TranslationListenerStub extends Binder implements IInterface {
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
