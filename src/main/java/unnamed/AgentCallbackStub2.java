/*
 * Receiving side of a binder callback: incoming transactions are checked against the interface
 * descriptor, and code 1 is unpacked into a string and an optional Bundle and handed to
 * onCallback.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AgentCallbackStub2 extends Binder implements AgentCallback {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes from 1 to 16777215 must carry the descriptor header; enforceInterface rejects a
        // parcel whose header names a different interface.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface("com.hihonor.library.agent.IAgentCallback");
        }
        // This code is answered with the interface descriptor alone, and nothing is read from the
        // incoming parcel.
        if (i == 1598968902) {
            parcel2.writeString("com.hihonor.library.agent.IAgentCallback");
            return true;
        }
        if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        // Read order must match the sender: the string first, then an int flag where 0 means the
        // Bundle is absent and null is passed. onCallback takes the Bundle before the string, and
        // the cast needs this object to be an AgentCallbackStub.
        String value = parcel.readString();
        Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
        ((AgentCallbackStub) this).onCallback(bundle, value);
        return true;
    }
}
