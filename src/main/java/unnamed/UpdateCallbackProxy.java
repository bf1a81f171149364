/*
 * Client-side Binder proxy for the UpdateCallback interface. Each call writes the interface token
 * and its arguments into pooled Parcels and transacts synchronously on remote (flags 0). It then
 * rethrows any exception the remote side wrote into the reply. onResult uses transaction code 2
 * and addListener uses code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UpdateCallbackProxy implements UpdateCallbackInterface {
  /**
   * Must be set before any call, since every method dereferences it.
   */
  public IBinder remote;

  @Override
  public final void onResult(int code, String message) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.hihonor.updater.iface.UpdateCallback");
      data.writeInt(code);
      data.writeString(message);
      if (!this.remote.transact(2, data, reply, 0)) {
        int defaultCode = UpdateCallbackStub.DEFAULT_CODE;
      }
      reply.readException();
    } finally {
      // Both Parcels are recycled in finally, so they return to the pool even when transact or
      // readException throws.
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }

  @Override
  public final void addListener(UpdateCallbackInterface updateCallbackInterface) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.hihonor.updater.iface.UpdateCallback");
      // A null listener is sent as a null binder rather than failing locally.
      data.writeStrongBinder(updateCallbackInterface != null ? updateCallbackInterface.asBinder() : null);
      if (!this.remote.transact(1, data, reply, 0)) {
        int defaultCode = UpdateCallbackStub.DEFAULT_CODE;
      }
      reply.readException();
    } finally {
      reply.recycle();
      data.recycle();
    }
  }
}
