/*
 * Binder callback object that unpacks incoming transactions and turns them into calls on a speech
 * listener. Codes 1 to 4 become onStart, onDone, onError and onAudioAvailable; every one checks
 * the interface descriptor first and writes an empty success reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class TtsCallback extends Binder
  implements IInterface {

  public final SpeechCallback listener;

  public TtsCallback(SpeechCallback listener) {
    // Registering this object under the descriptor lets a local caller get it back directly
    // through queryLocalInterface.
    attachInterface(this, "com.hihonor.voicekit.personaltts.service.ISynthesisListener");
    this.listener = listener;
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    return handleTransaction(code, data, reply, flags);
  }

  public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    SpeechCallback listener;
    String str;
    switch (code) {
      default:
        // Any unknown code goes to Binder's default handling; the one extra code handled here is
        // answered with the descriptor string.
        if (code != 1598968902)
          return super.onTransact(code, data, reply, flags); 
        reply.writeString("com.hihonor.voicekit.personaltts.service.ISynthesisListener");
        return true;
      case 1:
        data.enforceInterface("com.hihonor.voicekit.personaltts.service.ISynthesisListener");
        listener = this.listener;
        // With no listener set, the call is still acknowledged but goes nowhere.
        if (listener != null)
          listener.onStart(); 
        reply.writeNoException();
        return true;
      case 2:
        data.enforceInterface("com.hihonor.voicekit.personaltts.service.ISynthesisListener");
        listener = this.listener;
        if (listener != null)
          listener.onDone(); 
        reply.writeNoException();
        return true;
      case 3:
        data.enforceInterface("com.hihonor.voicekit.personaltts.service.ISynthesisListener");
        // The error code has to be read before the message, in the order the sending side wrote
        // them.
        code = data.readInt();
        str = data.readString();
        listener = this.listener;
        if (listener != null)
          listener.onError(code, str); 
        reply.writeNoException();
        return true;
      case 4:
        // Code 4 leaves the switch and is handled by the lines after it.
        break;
    } 
    data.enforceInterface("com.hihonor.voicekit.personaltts.service.ISynthesisListener");
    str = data.readString();
    if (str == null)
      throw new NullPointerException("audio callback is null"); 
    listener = this.listener;
    if (listener != null)
      listener.onAudioAvailable(str); 
    reply.writeNoException();
    return true;
  }
}
