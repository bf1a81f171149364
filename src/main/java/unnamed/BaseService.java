/*
 * Binder stub for update callbacks from a remote engine. Transaction 1 carries an integer progress
 * and transaction 2 carries an optional UpdateResultInfo, and both are logged after reading. The
 * descriptor query returns the interface name, and any other code goes to Binder's default
 * handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.hihonor.voiceengine.base.remote.UpdateResultInfo;

public abstract class BaseService extends Binder implements IInterface {
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                // This code asks for the interface descriptor, so it is answered without
                // enforceInterface and without reading any data.
                if (code != 1598968902) {
                    return super.onTransact(code, parcel, reply, flags);
                }
                reply.writeString("com.hihonor.voiceengine.base.interfaces.IUpdateCallBack");
                return true;
            }
            parcel.enforceInterface("com.hihonor.voiceengine.base.interfaces.IUpdateCallBack");
            UpdateResultInfo info = null;
            // A leading int of zero marks a null parcelable. Any other value means the
            // UpdateResultInfo fields follow in the parcel.
            if (parcel.readInt() != 0) {
                info = UpdateResultInfo.CREATOR.createFromParcel(parcel);
            }
            Log.i("EventListenerAdapter", "updateResult " + (info == null ? null : info.resultMessage));
            // always fails with a NullPointerException
            throw null;
        }
        parcel.enforceInterface("com.hihonor.voiceengine.base.interfaces.IUpdateCallBack");
        // The progress value is the single int that follows the interface token.
        int readInt = parcel.readInt();
        Log.i("EventListenerAdapter", "onUpdateProgress progress" + readInt);
        // always fails with a NullPointerException
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
