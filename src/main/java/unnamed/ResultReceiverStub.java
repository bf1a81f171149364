/*
 * Binder stub that lets a remote process deliver results to a ResultReceiver. Transaction 1
 * carries a result code and an optional Bundle and calls receiver.send. An interface query returns
 * the descriptor, and any other code goes to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    /**
     * Always 0.
     */
    public static final int DEFAULT_CODE;
    public final ResultReceiver receiver;

    static {
        DEFAULT_CODE = 0;
    }

    public ResultReceiverStub(ResultReceiver receiver) {
        super();
        this.receiver = receiver;
        // Registers this object so a local interface query in the same process returns it
        // directly.
        this.attachInterface(this, DESCRIPTOR);
    }

    public final IBinder asBinder() {
        return this;
    }

    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        String descriptor = DESCRIPTOR;
        boolean handled;
        // Codes from 1 to 0xFFFFFF must start with the interface token, and enforceInterface
        // throws SecurityException on a mismatch. INTERFACE_TRANSACTION lies outside this range
        // and is not checked.
        if(code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }

        if(code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            handled = true;
        }else if(code == 1) {
            int resultCode = data.readInt();
            Parcelable resultData = null;
            // A leading int of 0 marks a null Bundle. Anything else means a Bundle follows.
            if(data.readInt() != 0) {
                resultData = Bundle.CREATOR.createFromParcel(data);
            }

            // The call returns true without writing a reply.
            this.receiver.send(resultCode,(Bundle)resultData);
            handled = true;
        }else {
            handled = super.onTransact(code, data, reply, flags);
        }

        return handled;
    }

    /**
     * All incoming calls go through handleTransaction.
     */
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return this.handleTransaction(code, data, reply, flags);
    }
}
