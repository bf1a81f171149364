/*
 * Binder stub that receives listener calls from a remote service and forwards them to the callback
 * of the VoiceListenerStubImpl subclass. Transaction 1 calls onInited, and transaction 2 reads an
 * int and a string and calls onError. Both check the interface token and reply with no exception.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VoiceListenerStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = "com.hihonor.voicekit.voiceservice.remote.IVoiceServiceListener";
        if (code == 1) {
            data.enforceInterface(descriptor);

            VoiceListenerImpl callback = ((VoiceListenerStubImpl) this).callback;
            if (callback != null) {
                callback.onInited();
            }

            reply.writeNoException();
            return true;
        } else if (code == 2) {
            data.enforceInterface(descriptor);
            // The arguments are read as int then string, which must match the order the sender
            // wrote them.
            int arg0 = data.readInt();
            String arg1 = data.readString();
            VoiceListenerImpl callback2 = ((VoiceListenerStubImpl) this).callback;
            if (callback2 != null) {
                callback2.onError(arg0, arg1);
            }
            reply.writeNoException();
            return true;
        } else if (code == 1598968902) {
            // This code answers a descriptor query by writing the descriptor, without checking a
            // token.
            reply.writeString(descriptor);
            return true;
        }

        // Any other code goes to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
