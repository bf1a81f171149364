/*
 * Defines a Binder callback that receives a query result as an optional Bundle. The Stub decodes
 * each incoming transaction and passes the Bundle to onQueryResult, which a subclass implements.
 */
package com.hihonor.dlinstall.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface QueryResultListener extends IInterface {
    abstract class Stub extends Binder implements QueryResultListener {
        public Stub() {
            attachInterface(this, "com.hihonor.dlinstall.ipc.IQueryResultListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String str = "com.hihonor.dlinstall.ipc.IQueryResultListener";
            // Only code 1 carries a result; every other code is either answered with the
            // descriptor or left to Binder.
            if (code != 1) {
                // INTERFACE_TRANSACTION: report the descriptor
                if (code == 1598968902) {
                    reply.writeString(str);
                    return true;
                }
            } else {
                // Throws SecurityException if the caller wrote a different interface descriptor.
                data.enforceInterface(str);
                // A leading int flag marks presence: nonzero means a Bundle follows, zero passes
                // null.
                onQueryResult(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
            // Unrecognised codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    void onQueryResult(Bundle bundle) throws RemoteException;
}
