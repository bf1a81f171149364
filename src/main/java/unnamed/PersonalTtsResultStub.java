/*
 * A Binder stub for the IResultListener descriptor that turns incoming transactions into calls on
 * a ResultCallback13. Code 1 calls onSuccess, and code 2 reads an int and then a string and passes
 * them to onError. Code 1598968902 is answered by writing the descriptor into the reply. Any other
 * code falls back to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class PersonalTtsResultStub extends Binder implements IInterface {
    public final ResultCallback13 listener;

    public PersonalTtsResultStub(ResultCallback13 resultCallback13) {
        attachInterface(this, "com.hihonor.aipluginengine.personaltts.service.IResultListener");
        // getClass() throws NullPointerException for a null callback, so construction fails before
        // a null listener can be stored.
        resultCallback13.getClass();
        this.listener = resultCallback13;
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
        ResultCallback13 resultCallback13 = this.listener;
        if (code != 1) {
            if (code == 2) {
                // enforceInterface checks that the caller wrote the same descriptor first; a
                // mismatch throws SecurityException before anything is read.
                data.enforceInterface("com.hihonor.aipluginengine.personaltts.service.IResultListener");
                // The reads must follow the sender's write order, an int and then a string, or the
                // values come out wrong.
                int readInt = data.readInt();
                String readString = data.readString();
                if (resultCallback13 != null) {
                    resultCallback13.onError(readInt, readString);
                }
                // writeNoException marks the reply as successful so the calling side's exception
                // check passes.
                reply.writeNoException();
                return true;
            }
            if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("com.hihonor.aipluginengine.personaltts.service.IResultListener");
            return true;
        }
        data.enforceInterface("com.hihonor.aipluginengine.personaltts.service.IResultListener");
        if (resultCallback13 != null) {
            resultCallback13.onSuccess();
        }
        reply.writeNoException();
        return true;
    }
}
