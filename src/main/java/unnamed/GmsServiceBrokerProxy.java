/*
 * Client-side binder proxy for IGmsServiceBroker: getService writes a callbacks binder and a
 * GetServiceRequest into a parcel, makes one synchronous transaction, and surfaces any exception
 * the remote side wrote back.
 */
package unnamed;

import com.google.android.gms.common.internal.IGmsServiceBroker;
import com.google.android.gms.common.internal.IGmsCallbacks;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class GmsServiceBrokerProxy implements IGmsServiceBroker {
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void getService(IGmsCallbacks callbacks, GetServiceRequest getServiceRequest) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                obtain.writeStrongBinder(callbacks);
                // The 1 marks that a non-null parcelable follows, as AIDL expects before the
                // request fields that ServiceRequestWriter writes.
                obtain.writeInt(1);
                ServiceRequestWriter.write(getServiceRequest, obtain, 0);
                // Transaction code 46 selects the remote method; flags 0 make the call block until
                // the reply parcel is filled.
                this.binder.transact(46, obtain, obtain2, 0);
                obtain2.readException();
            } finally {
                // Both parcels are recycled in finally, so they go back to the pool even when the
                // transaction or readException throws.
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            // Any failure leaves as the original throwable, not wrapped; sneakyThrow itself
            // throws, so the throw of its return value is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
