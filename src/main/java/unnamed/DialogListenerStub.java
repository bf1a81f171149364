/*
 * Receives binder transactions for a dialog-listener interface and forwards them to an
 * InitCallback3. Code 1 reports initialization, code 2 unmarshals an int and a string and reports
 * an error, and IBinder.INTERFACE_TRANSACTION answers with the descriptor string; any other code
 * goes to the superclass. Each handled listener call first checks the caller's interface token,
 * then writes a no-exception marker into the reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class DialogListenerStub extends BinderStub {

    public final InitCallback3 listener;

    /**
     * Registering the descriptor lets a same-process lookup return this object; a null listener is
     * rejected here, so the later null checks always pass.
     */
    public DialogListenerStub(InitCallback3 listener) {
        attachInterface(this, "com.hihonor.voicekit.dm.service.IDialogListener");
        if (listener == null) {
            throw new NullPointerException("DialogListener is null");
        }
        this.listener = listener;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel reply, int i2) throws RemoteException {
        switch (i) {
            case 1:
                parcel.enforceInterface("com.hihonor.voicekit.dm.service.IDialogListener");
                InitCallback3 initCallback3 = this.listener;
                if (initCallback3 != null) {
                    initCallback3.onInited();
                }
                reply.writeNoException();
                return true;
            case 2:
                parcel.enforceInterface("com.hihonor.voicekit.dm.service.IDialogListener");
                // Arguments are read in the order the sender wrote them: the int code first, then
                // the message string.
                int anInt = parcel.readInt();
                String string = parcel.readString();
                InitCallback3 initCallback32 = this.listener;
                if (initCallback32 != null) {
                    initCallback32.onError(anInt, string);
                }
                reply.writeNoException();
                return true;
            case 1598968902:
                reply.writeString("com.hihonor.voicekit.dm.service.IDialogListener");
                return true;
            default:
                return super.onTransact(i, parcel, reply, i2);
        }
    }
}
