/*
 * Client-side Binder proxy that sends a Bundle and a callback to a remote service in one blocking
 * transaction. It then reads back any exception the remote side reported.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class MessageServiceProxy implements BinderInterface {
    public IBinder mRemote;

    public final void sendBundle(Bundle data, BaseMessageCallbackStub callback) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                parcelObtain.writeInterfaceToken("com.hihonor.magicvoice.IMessageService");
                // In the AIDL parcel layout, the 1 marks a non-null Bundle, so the remote side
                // reads the Bundle written next.
                parcelObtain.writeInt(1);
                data.writeToParcel(parcelObtain, 0);
                parcelObtain.writeStrongInterface(callback);
                // Flags 0 make the call wait for the reply; readException then rethrows any error
                // the service wrote into it.
                this.mRemote.transact(1, parcelObtain, parcelObtain2, 0);
                parcelObtain2.readException();
            } finally {
                // Both parcels are recycled even when transact or readException throws.
                parcelObtain2.recycle();
                parcelObtain.recycle();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
