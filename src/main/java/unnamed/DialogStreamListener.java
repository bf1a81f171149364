package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local binder that carries a streamed dialog's listener to the voice engine's dialog service (DialogManagerService
 * makes one per doDialogStream and registers it under the listener's descriptor; DialogInterfaceProxy writes it as a
 * strong binder). The engine's listener call codes are not in the tree (as for BaseEventStub), so it answers the
 * descriptor query and holds the listener for them.
 */
public class DialogStreamListener extends Binder implements IInterface {
    public VoiceDialogStreamListener listener;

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
