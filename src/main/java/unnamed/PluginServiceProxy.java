/*
 * Client-side binder proxy for the plugin service, which sends transaction code 1 carrying the
 * interface token and a string, then reads back a binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PluginServiceProxy implements PluginService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final IBinder getPluginBinder(String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // The interface token is written first so the receiving stub can check that the call
            // targets the expected interface.
            obtain.writeInterfaceToken("com.hihonor.voicekit.IPluginService");
            obtain.writeString(str);
            if (!this.remote.transact(1, obtain, obtain2, 0)) {
                // The value read here is not used
                int fallbackCode = PluginServiceStub.INITIAL_VALUE;
            }
            // A remote exception written by the service is rethrown here before the reply binder
            // is read.
            obtain2.readException();
            return obtain2.readStrongBinder();
        } finally {
            // Both parcels go back to the pool on every path, including when transact or
            // readException throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
