/*
 * Client-side binder proxy that sends an awareness request to a remote service and reads back a
 * boolean; remote must be set before any call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.awareness.client.serviceInterface.AwarenessRequest;

public final class AwarenessServiceProxy implements RemoteServiceInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final boolean requestAwareness(AwarenessRequest request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.hihonor.awareness.client.serviceInterface.IAwarenessService");
            // Writes 1 as the non-null marker ahead of the flattened request, the usual layout for
            // a parcelable argument.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            this.remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote; only then is the result read, where a
            // nonzero int means true.
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
