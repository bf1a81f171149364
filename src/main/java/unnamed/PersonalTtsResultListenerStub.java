/*
 * Receives IResultListener binder calls and forwards them to a ResultCallback13. Code 1 calls
 * onSuccess, code 2 reads an int and a string and calls onError, and INTERFACE_TRANSACTION replies
 * with the descriptor. Any other code goes to Binder.onTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder implementation of IResultListener.
 */
public final class PersonalTtsResultListenerStub extends Binder implements IInterface {
    public final ResultCallback13 listener;

    /**
     * attachInterface lets a caller in the same process get this object back from
     * queryLocalInterface. getClass() throws NullPointerException for a null callback, so listener
     * is non-null after construction.
     */
    public PersonalTtsResultListenerStub(ResultCallback13 resultCallback) {
        attachInterface(this,  "com.hihonor.voicekit.personaltts.service.IResultListener");
        resultCallback.getClass();
        this.listener = resultCallback;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(
            int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return this.dispatchTransact(code, data, reply, flags);
    }

    public final boolean dispatchTransact(
            int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        ResultCallback13 resultCallback = this.listener;
        if (code != 1) {
            if (code != 2) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.hihonor.voicekit.personaltts.service.IResultListener");
                return true;
            }
            // The int then the string must be read in the order the caller wrote them.
            // writeNoException lets the caller's readException return normally.
            data.enforceInterface("com.hihonor.voicekit.personaltts.service.IResultListener");
            int errorCode = data.readInt();
            String errorMessage = data.readString();
            if (resultCallback != null) {
                resultCallback.onError(errorCode, errorMessage);
            }
            reply.writeNoException();

            return true;
        }
        data.enforceInterface("com.hihonor.voicekit.personaltts.service.IResultListener");
        if (resultCallback != null) {
            resultCallback.onSuccess();
        }
        reply.writeNoException();
        return true;
    }
}
