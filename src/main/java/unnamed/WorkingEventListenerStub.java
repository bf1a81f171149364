/*
 * Binder-side stub for the WorkingEventListener interface. Transaction code 1 is unmarshalled into
 * a WorkingEvent, or into null, and passed to onWorkingEvent. INTERFACE_TRANSACTION replies with
 * the descriptor, and other codes go to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.awareness.client.serviceInterface.WorkingEvent;

public abstract class WorkingEventListenerStub extends Binder implements WorkingEventCallback {
    public static final int NO_CODE = 0;

    public WorkingEventListenerStub() {
        // Registers this object as the local implementation for the descriptor, so same-process
        // callers get it back through queryLocalInterface.
        attachInterface(this, "com.hihonor.awareness.client.serviceInterface.WorkingEventListener");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 through 0xffffff are call transactions, so the caller's interface token is
        // checked before any data is read; INTERFACE_TRANSACTION lies above that range and skips
        // the check.
        if (code >= 1 && code <= 0xffffff) {
            data.enforceInterface("com.hihonor.awareness.client.serviceInterface.WorkingEventListener");
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("com.hihonor.awareness.client.serviceInterface.WorkingEventListener");
            return true;
        } else if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        WorkingEvent event;
        // A leading int of 0 means the sender wrote no event, so onWorkingEvent receives null.
        if (data.readInt() != 0) {
            event = WorkingEvent.CREATOR.createFromParcel(data);
        } else {
            event = null;
        }
        onWorkingEvent(event);
        // Writes the no-exception header into the reply before returning true to report that the
        // code was handled.
        reply.writeNoException();
        return true;
    }
}
