/*
 * Wraps a remote IBinder for IPC calls. newRequestParcel starts a request with the interface
 * token, and transact sends it and returns the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderWrapper implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    public BinderWrapper(IBinder iBinder, String str, int i) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * The request is always recycled. The caller owns the returned reply and must recycle it.
     * readException rethrows an exception reported by the remote side.
     */
    public final Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
