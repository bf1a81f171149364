/*
 * Receiving side of a binder callback interface. Transaction 1 reads an optional
 * VoicekitCallbackInfo and passes it to dispatchCallback. An interface query gets the descriptor
 * string back, and every other code goes to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.aipluginengine.voiceservice.common.VoicekitCallbackInfo;

public abstract class VoicekitCallbackStub extends Binder implements IInterface {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            if (i != Binder.INTERFACE_TRANSACTION) {
                return super.onTransact(i, parcel, parcel2, i2);
            }
            parcel2.writeString("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoicekitCallback");
            return true;
        }
        // enforceInterface throws SecurityException if the caller wrote a different descriptor. A
        // nonzero flag int means an info object follows; zero passes null. The cast requires this
        // stub to be a VoicekitCallbackBinder.
        parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoicekitCallback");
        ((VoicekitCallbackBinder) this).dispatchCallback(parcel.readInt() != 0 ? VoicekitCallbackInfo.CREATOR.createFromParcel(parcel) : null);
        parcel2.writeNoException();
        return true;
    }
}
