/*
 * Client-side binder proxy that asks a remote service to create an object and returns the binder
 * it hands back, wrapped by WrapperStub.fromBinder. Both methods write the same parcel layout: the
 * first wrapper, a fixed module name string, the int, and then the second wrapper. This order must
 * match what the remote side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CronetServiceProxy
        extends BinderWrapper {
    /**
     * Sends the parcel as transaction code 2. The binder is read from the reply before the reply
     * is recycled, because a recycled parcel must not be read again.
     */
    public final CronetStub createCronetEngine(WrapperStub abstractSafeParcelable, int i, WrapperStub abstractSafeParcelable2) throws RemoteException {
        Parcel createParcel = createParcel();
        ParcelWriter.writeTo(createParcel, abstractSafeParcelable);
        createParcel.writeString("com.google.android.gms.cronet_dynamite");
        createParcel.writeInt(i);
        ParcelWriter.writeTo(createParcel, abstractSafeParcelable2);
        Parcel transactAndReadException = transact(createParcel, 2);
        CronetStub CronetStub = WrapperStub.fromBinder(transactAndReadException.readStrongBinder());
        transactAndReadException.recycle();
        return CronetStub;
    }

    /**
     * Same layout and reply handling as createCronetEngine, but sent as transaction code 3.
     */
    public final CronetStub createCronetDelegate(WrapperStub abstractSafeParcelable, int i, WrapperStub abstractSafeParcelable2) throws RemoteException {
        Parcel createParcel = createParcel();
        ParcelWriter.writeTo(createParcel, abstractSafeParcelable);
        createParcel.writeString("com.google.android.gms.cronet_dynamite");
        createParcel.writeInt(i);
        ParcelWriter.writeTo(createParcel, abstractSafeParcelable2);
        Parcel transactAndReadException = transact(createParcel, 3);
        CronetStub CronetStub = WrapperStub.fromBinder(transactAndReadException.readStrongBinder());
        transactAndReadException.recycle();
        return CronetStub;
    }

    public CronetServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
