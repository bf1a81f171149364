package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local binder of the voice service's upload callback (ViewStateHolder2): VoiceControlImpl2 attaches
 * it under the IUploadCallback descriptor and hands it to the remote voice service with
 * writeStrongBinder. It answers the descriptor query; other calls go to Binder.
 */
public abstract class BaseViewModel2 extends Binder implements IInterface {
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
