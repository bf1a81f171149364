/*
 * A client-side Binder proxy that turns each call into one synchronous transaction on the remote
 * IBinder. Every method follows the same order: obtain a request Parcel and a reply Parcel, write
 * the DESCRIPTOR token and the arguments, transact with a fixed code, rethrow any remote
 * exception, read an int result, and recycle both parcels in finally.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

public final class RemoteServiceProxy2 implements CustomTabsServiceInterface {
    /**
     * Must be set before any call, because each method dereferences it without a null check;
     * asBinder returns it as it is.
     */
    public IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends transaction code 8 with the callback, the string and the bundle, and returns the reply
     * int unchanged.
     */
    public final int callWithExtras(ICustomTabsCallback callback, String str, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            obtain.writeString(str);
            // writeTypedObject writes an int marker before the object, 0 for null, so a null
            // bundle can be sent and the receiver sees the marker.
            obtain.writeTypedObject(bundle, 0);
            // Flag 0 means the call is not one-way, so it blocks until the remote side has written
            // the reply.
            this.remote.transact(8, obtain, obtain2, 0);
            // Rethrows an exception the remote side wrote into the reply; the result int follows
            // it in the reply.
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final boolean checkUri(ICustomTabsCallback callback, Uri uri) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            obtain.writeTypedObject(uri, 0);
            this.remote.transact(7, obtain, obtain2, 0);
            obtain2.readException();
            // Any nonzero reply int counts as true.
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final boolean checkUriWithExtras(ICustomTabsCallback callback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            obtain.writeTypedObject(uri, 0);
            obtain.writeTypedObject(bundle, 0);
            // Same layout as checkUri plus a trailing bundle, sent as code 11.
            this.remote.transact(11, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final boolean isEnabled() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
            // The only argument is the long 0.
            obtain.writeLong(0L);
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final boolean setCallback(ICustomTabsCallback callback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsServiceInterface.DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            // Code 3 carries just the callback, and the result follows the same nonzero rule.
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
