/*
 * Sends one request and an optional callback to a remote Binder object as a blocking call, then
 * rethrows any exception the remote side wrote into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdsServiceProxy extends ads_mobile_sdk.zl implements NodeContract {
    public AdsServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    /**
     * The parcel holds the interface token, a presence marker, the request, then the callback
     * binder or null, and the receiving side must read them in that order. A non-null callback
     * must be an AdResultCallbackBinder, or the cast throws.
     */
    public final void sendAdResponse(ads_mobile_sdk.hc0 request, AdResultCallback callback) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.b);
        // marks the parcelable that follows as present
        parcelObtain.writeInt(1);
        request.writeToParcel(parcelObtain, 0);
        if (callback == null) {
            parcelObtain.writeStrongBinder(null);
        } else {
            parcelObtain.writeStrongBinder(((AdResultCallbackBinder) callback).asBinder());
        }
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            // Flags 0 make this call wait for the reply, and readException then rethrows a remote
            // failure here.
            this.a.transact(8, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            parcelObtain.recycle();
            parcelObtain2.recycle();
        }
    }
}
