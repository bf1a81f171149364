/*
 * Receiving side of a sign-in callback binder. onTransact passes each call to dispatchTransaction,
 * which checks the interface token, reads the typed arguments for codes 3, 4 and 6 to 9, and
 * writes a reply with no exception. Only code 8 uses its data: it posts a SignInResultTask with
 * the response to the handler of this object viewed as zact. The other handled codes read their
 * arguments and do nothing more.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInServiceStub extends Binder implements RemoteInterface2, IInterface {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        return dispatchTransaction(i, parcel, parcel2, i2);
    }

    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // 16777215 is Binder.LAST_CALL_TRANSACTION, so higher codes are system requests that
        // Binder handles first. Any code Binder does not handle falls through to the switch and
        // returns false there.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        switch (i) {
            case 3:
                ParcelReader.readTyped(parcel, ConnectionResult.CREATOR);
                ParcelReader.readTyped(parcel, zaa.CREATOR);
                break;
            case 4:
                ParcelReader.readTyped(parcel, Status.CREATOR);
                break;
            case 5:
            default:
                // Code 5 and unknown codes report the call as not handled, and no reply is
                // written.
                return false;
            case 6:
                ParcelReader.readTyped(parcel, Status.CREATOR);
                break;
            case 7:
                ParcelReader.readTyped(parcel, Status.CREATOR);
                ParcelReader.readTyped(parcel, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                zak response = (zak) ParcelReader.readTyped(parcel, zak.CREATOR);
                // This works only when the stub is a zact; any other subclass fails the cast.
                zact callbacks = (zact) this;
                callbacks.handler.post(new SignInResultTask(callbacks, response));
                break;
            case 9:
                ParcelReader.readTyped(parcel, zag.CREATOR);
                break;
        }
        parcel2.writeNoException();
        return true;
    }
}
