/*
 * Binder stub that receives snapshot responses from a remote listener interface and passes each
 * one to onSnapshotResponse, which subclasses implement. The constructor attaches the interface
 * descriptor, so local callers get this object back directly.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.awareness.client.serviceInterface.SnapshotResponse;

public abstract class SnapshotCallback extends Binder implements SnapshotCallback2 {
    public SnapshotCallback() {
        attachInterface(this, "com.hihonor.awareness.client.serviceInterface.SnapshotRspListener");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes in this range must carry the interface token, checked before any dispatch. A
        // caller with the wrong token fails with SecurityException.
        if (code >= 1 && code <= 16777215) {
            parcel.enforceInterface("com.hihonor.awareness.client.serviceInterface.SnapshotRspListener");
        }
        if (code == 1598968902) {
            reply.writeString("com.hihonor.awareness.client.serviceInterface.SnapshotRspListener");
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, parcel, reply, flags);
        }
        // A zero int means a null response. The no-exception marker is written only after the
        // callback returns.
        onSnapshotResponse(parcel.readInt() != 0 ? SnapshotResponse.CREATOR.createFromParcel(parcel) : null);
        reply.writeNoException();
        return true;
    }
}
