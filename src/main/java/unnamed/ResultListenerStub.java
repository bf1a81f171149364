/*
 * Receives binder calls for the IResultListener interface and forwards them to a ResultCallback12.
 * Transaction 1 calls onSuccess, transaction 2 reads an error code and message and calls onError,
 * the interface query returns the descriptor, and any other code goes to Binder.onTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultListenerStub extends Binder implements IInterface {
    public final ResultCallback12 listener;

    public ResultListenerStub(ResultCallback12 resultCallback12) {
        attachInterface(this, "com.hihonor.voicekit.voiceadd.service.IResultListener");
        // getClass() throws NullPointerException for a null callback, so the constructor rejects
        // null.
        resultCallback12.getClass();
        this.listener = resultCallback12;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, data, reply, flags);
    }

    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        ResultCallback12 resultCallback12 = this.listener;
        if (code == 1) {
            // Parcel.enforceInterface throws SecurityException when the caller's token does not
            // match this descriptor, before the callback is reached.
            data.enforceInterface("com.hihonor.voicekit.voiceadd.service.IResultListener");
            if (resultCallback12 != null) {
                resultCallback12.onSuccess();
            }
            reply.writeNoException();
            return true;
        }
        if (code != 2) {
            // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION; the reply carries only the
            // descriptor, with no interface check and no exception header.
            if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("com.hihonor.voicekit.voiceadd.service.IResultListener");
            return true;
        }
        data.enforceInterface("com.hihonor.voicekit.voiceadd.service.IResultListener");
        // The int is read before the string, so the sending side must write the error code first
        // and then the message.
        int errorCode = data.readInt();
        String message = data.readString();
        if (resultCallback12 != null) {
            resultCallback12.onError(errorCode, message);
        }
        reply.writeNoException();
        return true;
    }
}
