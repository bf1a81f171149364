/*
 * Client-side binder proxy that sends a WorkingEvent to a remote WorkingEventListener as
 * transaction 1 over the IBinder in remote. After the interface token comes a 1 flag followed by
 * the event, or only a 0 flag when the event is null. Any exception the remote side writes into
 * the reply is rethrown to the caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.awareness.client.serviceInterface.WorkingEvent;

public final class WorkingEventListenerProxy implements WorkingEventCallback {
    /**
     * Must be set before onWorkingEvent is called; a null remote throws NullPointerException at
     * transact.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void onWorkingEvent(WorkingEvent workingEvent) throws RemoteException
    {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {

            obtain.writeInterfaceToken("com.hihonor.awareness.client.serviceInterface.WorkingEventListener");
            if (workingEvent != null) {
                obtain.writeInt(1);
                workingEvent.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }

            remote.transact(1, obtain, obtain2, 0);
            // Rethrows any exception the remote side wrote into the reply parcel.
            obtain2.readException();
        } finally {
            // Both parcels are recycled even if transact or readException throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
