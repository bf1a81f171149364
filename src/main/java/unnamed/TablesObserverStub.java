/*
 * Receives Room's multi-instance invalidation callback over Binder. dispatchTransaction unmarshals
 * the table names for call code 1. onInvalidation then hands them to the connector's executor, so
 * the work leaves the binder thread.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import androidx.room.IMultiInstanceInvalidationCallback;
import kotlin.jvm.internal.Intrinsics;

public final class TablesObserverStub extends Binder implements IMultiInstanceInvalidationCallback {
    public static final int NO_FLAGS;
    public final ServiceConnector3 tracker;

    static {
        NO_FLAGS = 0;
    }

    public TablesObserverStub(ServiceConnector3 serviceConnector3) {
        this.tracker = serviceConnector3;
        // Registering under the interface descriptor lets a same-process queryLocalInterface
        // return this object directly.
        attachInterface(this, IMultiInstanceInvalidationCallback.DESCRIPTOR);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // androidx.room.IMultiInstanceInvalidationCallback
    public final void onInvalidation(String[] tables) {
        Intrinsics.checkNotNullParameter(tables, "tables");
        ServiceConnector3 serviceConnector3 = this.tracker;
        // Posts the work to the executor rather than running it on the calling binder thread.
        serviceConnector3.executor.execute(new DispatchRunnable10(17, serviceConnector3, tables));
    }

    @Override // android.os.Binder, android.os.IBinder
    public final boolean onTransact(int i, Parcel data, Parcel reply, int i2) throws RemoteException {
        return dispatchTransaction(i, data, reply, i2);
    }

    public final boolean dispatchTransaction(int i, Parcel data, Parcel reply, int i2) throws RemoteException {
        String str = IMultiInstanceInvalidationCallback.DESCRIPTOR;
        // Codes 1 through 16777215 are the user call range, so only those must carry the interface
        // token.
        if (i >= 1 && i <= 16777215) {
            data.enforceInterface(str);
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION; it answers with the descriptor string.
        if (i == 1598968902) {
            reply.writeString(str);
            return true;
        }
        if (i != 1) {
            // Any other code falls back to the base Binder handling.
            return super.onTransact(i, data, reply, i2);
        }
        onInvalidation(data.createStringArray());
        return true;
    }
}
