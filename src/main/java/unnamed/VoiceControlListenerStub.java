/*
 * Receives calls for the voice-control listener interface over Binder and forwards each to a
 * VoiceCallbackDispatcher method. onTransact checks the caller's interface token, reads the
 * arguments in the order they were written, calls the matching method on this object and writes an
 * empty no-exception reply. Codes 1 to 15 are handled, the descriptor query returns the interface
 * name, and other codes go to Binder's own handling. Every handled code casts this to
 * VoiceCallbackDispatcher, so a subclass of another type throws ClassCastException on any of them.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.aipluginengine.voiceservice.common.RecognizeReportEvent;
import com.hihonor.aipluginengine.voiceservice.common.VoiceKitMessage;

public abstract class VoiceControlListenerStub extends Binder implements IInterface {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        VoiceKitMessage partialResult;
        VoiceKitMessage result;
        // The descriptor query carries no interface token, so it is answered below without
        // enforceInterface.
        if (i != 1598968902) {
            // uiResult starts as null, so case 9 only has to assign it when the flag says a
            // message follows.
            VoiceKitMessage uiResult = null;
            switch (i) {
                case 1:
                    // enforceInterface throws SecurityException when the parcel's interface token
                    // differs, so each case rejects calls meant for another interface before
                    // reading any argument.
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    ((VoiceCallbackDispatcher) this).onInited();
                    // The empty reply still needs the no-exception header, which the calling side
                    // checks before returning.
                    parcel2.writeNoException();
                    return true;
                case 2:
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    ((VoiceCallbackDispatcher) this).startRecord();
                    parcel2.writeNoException();
                    return true;
                case 3:
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    ((VoiceCallbackDispatcher) this).stopRecord();
                    parcel2.writeNoException();
                    return true;
                case 4:
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    ((VoiceCallbackDispatcher) this).onSpeechStart();
                    parcel2.writeNoException();
                    return true;
                case 5:
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    ((VoiceCallbackDispatcher) this).onRmsChanged(parcel.readInt());
                    parcel2.writeNoException();
                    return true;
                case 6:
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    ((VoiceCallbackDispatcher) this).onSpeechEnd();
                    parcel2.writeNoException();
                    return true;
                case 7:
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    // A leading int of 0 marks a null message; any other value means a
                    // VoiceKitMessage follows and is rebuilt through its CREATOR.
                    if (parcel.readInt() != 0) {
                        partialResult = VoiceKitMessage.CREATOR.createFromParcel(parcel);
                    } else {
                        partialResult = null;
                    }
                    ((VoiceCallbackDispatcher) this).onPartialResult(partialResult);
                    parcel2.writeNoException();
                    return true;
                case 8:
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    // Same null-flag rule as case 7, applied to the final result.
                    if (parcel.readInt() != 0) {
                        result = VoiceKitMessage.CREATOR.createFromParcel(parcel);
                    } else {
                        result = null;
                    }
                    ((VoiceCallbackDispatcher) this).onResult(result);
                    parcel2.writeNoException();
                    return true;
                case 9:
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    // Same null-flag rule again; when the flag is 0, uiResult keeps its initial
                    // null.
                    if (parcel.readInt() != 0) {
                        uiResult = VoiceKitMessage.CREATOR.createFromParcel(parcel);
                    }
                    ((VoiceCallbackDispatcher) this).onUiResult(uiResult);
                    parcel2.writeNoException();
                    return true;
                case 10:
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    ((VoiceCallbackDispatcher) this).onBusinessAbort();
                    parcel2.writeNoException();
                    return true;
                case 11:
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    ((VoiceCallbackDispatcher) this).onError(parcel.readInt(), parcel.readString());
                    parcel2.writeNoException();
                    return true;
                case 12:
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    ((VoiceCallbackDispatcher) this).onReportUpload(parcel.createTypedArrayList(RecognizeReportEvent.CREATOR));
                    parcel2.writeNoException();
                    return true;
                case 13:
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    ((VoiceCallbackDispatcher) this).onDmInited();
                    parcel2.writeNoException();
                    return true;
                case 14:
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    ((VoiceCallbackDispatcher) this).onNluResult(parcel.readString());
                    parcel2.writeNoException();
                    return true;
                case 15:
                    parcel.enforceInterface("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
                    ((VoiceCallbackDispatcher) this).onServiceConnected();
                    parcel2.writeNoException();
                    return true;
                // Unknown codes go to Binder's default handling instead of being treated as errors
                // here.
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }
        // INTERFACE_TRANSACTION: report the descriptor
        parcel2.writeString("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
        return true;
    }
}
