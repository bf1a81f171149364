/*
 * Receives listener calls over Binder and forwards them to a SearchResultCallback: transaction
 * codes 1 to 4 become onStart, onDone, onError and onAddResultAvailable. Each of these four first
 * checks the interface descriptor and reads its arguments. It then calls the callback if one was
 * given and writes an empty success reply. onTransact only hands off to dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class DetectorListenerStub extends Binder implements IInterface {
   public final SearchResultCallback listener;

   public DetectorListenerStub(SearchResultCallback listener) {
      // Registering the descriptor lets queryLocalInterface return this object to callers in the
      // same process.
      this.attachInterface(this, "com.hihonor.voicekit.voiceadd.service.IDetectorListener");
      this.listener = listener;
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      return this.dispatchTransaction(code, data, reply, flags);
   }

   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      SearchResultCallback callback = this.listener;
      boolean handled = true;
      boolean result;
      switch (code) {
         case 1:
            // enforceInterface throws SecurityException when the caller wrote a different
            // descriptor, so a mismatched proxy never reaches the callback.
            data.enforceInterface("com.hihonor.voicekit.voiceadd.service.IDetectorListener");
            if (callback != null) {
               callback.onStart();
            }

            reply.writeNoException();
            return true;
         case 2:
            data.enforceInterface("com.hihonor.voicekit.voiceadd.service.IDetectorListener");
            if (callback != null) {
               callback.onDone();
            }

            reply.writeNoException();
            return true;
         case 3:
            data.enforceInterface("com.hihonor.voicekit.voiceadd.service.IDetectorListener");
            // The int is read before the string, in the order the sender wrote them.
            int errorCode = data.readInt();
            String errorMessage = data.readString();
            if (callback != null) {
               callback.onError(errorCode, errorMessage);
            }

            reply.writeNoException();
            return true;
         case 4:
            data.enforceInterface("com.hihonor.voicekit.voiceadd.service.IDetectorListener");
            float[] results = data.createFloatArray();
            // A null array fails before the callback, so onAddResultAvailable never receives null.
            if (results == null) {
               throw new NullPointerException("audio callback is null");
            }

            if (callback != null) {
               callback.onAddResultAvailable(results);
            }

            reply.writeNoException();
            return true;
         // 1598968902 is IBinder.INTERFACE_TRANSACTION. The reply is the descriptor alone, with no
         // status header written first.
         case 1598968902:
            reply.writeString("com.hihonor.voicekit.voiceadd.service.IDetectorListener");
            return true;
         default:
            // Other codes go to Binder.onTransact, and its result tells the caller whether the
            // code was handled.
            result = super.onTransact(code, data, reply, flags);
            break;
      }

      handled = result;
      return handled;
   }
}
