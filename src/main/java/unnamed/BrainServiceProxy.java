/*
 * Client-side binder proxy for the "com.hihonor.brain.IBrain" interface; binder must be set before
 * any call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.ArrayMap;

public final class BrainServiceProxy implements BrainApiHolder {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Writes the token, map and callback stub, then makes a synchronous transaction with code 1.
     * readException rethrows a remote failure, and both parcels are recycled either way.
     */
    public final void registerCallback(ArrayMap arrayMap, BrainCallbackStub callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.hihonor.brain.IBrain");
            parcel.writeMap(arrayMap);
            parcel.writeStrongInterface(callback);
            binder.transact(1, parcel, parcel2, 0);
            parcel2.readException();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }
}
