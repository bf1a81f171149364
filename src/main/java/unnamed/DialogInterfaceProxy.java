/*
 * One class with two roles chosen by mode. Mode 0 wraps another dialog interface: it forwards each
 * call and, on RemoteException, only logs and returns normally or returns an empty string. Any
 * other mode treats remote as a binder and turns each call into a Parcel transaction: code 1 for
 * init, 2 for query, 3 for queryWithCallback and 4 for destroy. The reply is then read back, and
 * binder-mode parcels are recycled in finally blocks.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DialogInterfaceProxy implements IDialogInterface {
    /**
     * 0 selects the forwarding wrapper; any other value selects the binder proxy.
     */
    public final int mode;

    /**
     * An IDialogInterface in mode 0 and an IBinder otherwise; every cast in this class depends on
     * that pairing.
     */
    public final Object remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        switch (this.mode) {
            case 0:
                // In wrapper mode the binder comes from the wrapped interface.
                return ((IDialogInterface) this.remote).asBinder();
            default:
                return (IBinder) this.remote;
        }
    }

    public final void destroy() {
        try {
            switch (this.mode) {
                case 0:
                    // Logged before forwarding, so the entry appears even if the call then fails.
                    DmLogger.logInfo("DmServiceWrapper", "destroy ability engine");
                    try {
                        // The nested proxy may rethrow an undeclared RemoteException; this lets the catch compile.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ((DialogInterfaceProxy) ((IDialogInterface) this.remote)).destroy();
                    } catch (RemoteException e) {
                        // A remote failure in wrapper mode is only logged; destroy still returns
                        // normally.
                        DmLogger.logRemoteException(e);
                    }
                    return;
                default:
                    // One parcel carries the request and one the reply; both come from the pool
                    // and go back in the finally block.
                    Parcel parcelObtain = Parcel.obtain();
                    Parcel parcelObtain2 = Parcel.obtain();
                    try {
                        // The token must match the descriptor that the receiving stub enforces, or
                        // that side rejects the call.
                        parcelObtain.writeInterfaceToken("com.hihonor.voicekit.dm.service.IDialogInterface");
                        // Code 4 is destroy, and flags 0 make it a two-way call that waits for the
                        // reply.
                        if (!((IBinder) this.remote).transact(4, parcelObtain, parcelObtain2, 0)) {
                            int i = DialogInterfaceStub.fallbackCode;
                        }
                        // Rethrows on this side any exception the remote side wrote into the
                        // reply.
                        parcelObtain2.readException();
                        return;
                    } finally {
                        parcelObtain2.recycle();
                        parcelObtain.recycle();
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the transaction leave through sneakyThrow, because destroy
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    public final void init(DialogListenerStub dialogListenerStub) {
        try {
            switch (this.mode) {
                case 0:
                    DmLogger.logInfo("DmServiceWrapper", "init");
                    try {
                        // The nested proxy may rethrow an undeclared RemoteException; this lets the catch compile.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ((DialogInterfaceProxy) ((IDialogInterface) this.remote)).init(dialogListenerStub);
                        return;
                    } catch (RemoteException e) {
                        // Wrapper mode swallows the failure after logging, so callers cannot tell
                        // that init did not reach the service.
                        DmLogger.logRemoteException(e);
                        return;
                    }
                default:
                    Parcel parcelObtain = Parcel.obtain();
                    Parcel parcelObtain2 = Parcel.obtain();
                    try {
                        parcelObtain.writeInterfaceToken("com.hihonor.voicekit.dm.service.IDialogInterface");
                        // The listener is written as a strong binder, so the remote side receives
                        // a handle it can call back on.
                        parcelObtain.writeStrongBinder(dialogListenerStub);
                        // Code 1 is init.
                        if (!((IBinder) this.remote).transact(1, parcelObtain, parcelObtain2, 0)) {
                            int i = DialogInterfaceStub.fallbackCode;
                        }
                        parcelObtain2.readException();
                        return;
                    } finally {
                        parcelObtain2.recycle();
                        parcelObtain.recycle();
                    }
            }
        } catch (Throwable thrown) {
            // As in destroy, checked failures are rethrown unchecked because init declares none.
            throw sneakyThrow(thrown);
        }
    }

    public final String query(String str) throws RemoteException {
        String string;
        switch (this.mode) {
            case 0:
                try {
                    return ((DialogInterfaceProxy) ((IDialogInterface) this.remote)).query(str);
                } catch (RemoteException e) {
                    // Wrapper mode returns an empty string on failure; binder mode instead lets
                    // RemoteException reach the caller as declared.
                    DmLogger.logRemoteException(e);
                    return "";
                }
            default:
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("com.hihonor.voicekit.dm.service.IDialogInterface");
                    parcelObtain.writeString(str);
                    // Code 2 is query; the reply holds an exception marker followed by the result
                    // string.
                    if (!((IBinder) this.remote).transact(2, parcelObtain, parcelObtain2, 0)) {
                        int i = DialogInterfaceStub.fallbackCode;
                    }
                    parcelObtain2.readException();
                    // Parcel.readString returns null when the remote side wrote null.
                    string = parcelObtain2.readString();
                    return string;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
        }
    }

    public final String queryWithCallback(String str, DialogStreamListener dialogStreamListener) throws RemoteException {
        String string;
        switch (this.mode) {
            case 0:
                try {
                    return ((DialogInterfaceProxy) ((IDialogInterface) this.remote)).queryWithCallback(str, dialogStreamListener);
                } catch (RemoteException e) {
                    DmLogger.logRemoteException(e);
                    // Same failure rule as query: an empty string in wrapper mode.
                    return "";
                }
            default:
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("com.hihonor.voicekit.dm.service.IDialogInterface");
                    parcelObtain.writeString(str);
                    parcelObtain.writeStrongBinder(dialogStreamListener);
                    // Code 3; the string is written before the listener binder, and the remote
                    // side must read them in that order.
                    if (!((IBinder) this.remote).transact(3, parcelObtain, parcelObtain2, 0)) {
                        int i = DialogInterfaceStub.fallbackCode;
                    }
                    parcelObtain2.readException();
                    string = parcelObtain2.readString();
                    return string;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
        }
    }

    /**
     * obj must match mode as described for remote, or the first call fails with a
     * ClassCastException.
     */
    public DialogInterfaceProxy(Object obj, int i) {
        this.mode = i;
        this.remote = obj;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
