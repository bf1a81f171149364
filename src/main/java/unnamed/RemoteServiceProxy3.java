/*
 * Client-side binder proxy. transact sends a prepared request parcel over the stored IBinder with
 * a given code and returns the reply parcel after rethrowing any exception the remote side wrote
 * into it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy3 implements RemoteServiceInterface2, IInterface {
    public final IBinder remote;

    public RemoteServiceProxy3(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * The request parcel is recycled in every case. The caller owns the returned reply and must
     * recycle it; on a RuntimeException the reply is recycled before the rethrow. Flag 0 makes
     * this a blocking two-way call that waits for the reply.
     */
    public final Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            // Throws here if the remote side wrote an exception into the reply instead of a
            // result.
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return obtain;
    }
}
