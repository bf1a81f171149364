/*
 * Defines a Binder contract for asking a remote service about an account. A client turns an
 * IBinder into this interface with Stub.asInterface and then calls queryAccount. Proxy2 packs the
 * arguments into a parcel and sends them as transaction 1. The IHnIDCallback binder passed with
 * the call is how the remote side reports back.
 */
package cloud.melberio.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICloudAccount extends IInterface {
    void queryAccount(String value, Bundle bundle, IHnIDCallback callback)
            throws RemoteException;

    public static abstract class Stub extends Binder implements ICloudAccount {
        public static ICloudAccount asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.hihonor.cloudservice.ICloudAccount");
            // If the binder lives in this process and already implements the interface, it is used
            // directly; otherwise every call goes through a new Proxy2.
            return (iInterface != null && iInterface instanceof ICloudAccount)
                    ? (ICloudAccount)iInterface : new Proxy2(binder);
        }

        public static ICloudAccount getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        public static class Proxy2 implements ICloudAccount {
            /**
             * Consulted only when transact returns false, meaning the remote did not handle the
             * call; stays null unless assigned elsewhere.
             */
            public static ICloudAccount defaultImpl;

            private IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void queryAccount(String value, Bundle bundle, IHnIDCallback callback) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.hihonor.cloudservice.ICloudAccount");
                    parcel1.writeString(value);
                    // Write order is token, string, presence flag (1 with the bundle after it, or
                    // 0 alone), then the callback binder; the receiver must read in exactly this
                    // order.
                    if (bundle != null) {
                        parcel1.writeInt(1);
                        bundle.writeToParcel(parcel1, 0);
                    } else {
                        parcel1.writeInt(0);
                    }
                    parcel1.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    // When transact succeeds, readException rethrows any exception the remote
                    // wrote into the reply; otherwise the call is repeated on defaultImpl if one
                    // is set.
                    if (!this.remote.transact(1, parcel1, parcel2, 0) && Stub
                            .getDefaultImpl() != null) {
                        Stub.getDefaultImpl().queryAccount(value, bundle, callback);
                        return;
                    }
                    parcel2.readException();
                    return;
                } finally {
                    // Both parcels are recycled on every path, including the early return after
                    // delegating to defaultImpl.
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }
        }
    }
}
