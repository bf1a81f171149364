/*
 * Receives listener calls from a remote speech recognizer over Binder and forwards each one to the
 * AipluginSpeechListener held in AipluginRecognizerState. onTransact checks the interface token
 * and reads any arguments in the order the caller wrote them. It then sets the inited or
 * recognizing flag for codes 1 and 2, calls the matching listener method if a listener is set, and
 * writes a reply with no exception. asBinder returns the stub itself, so the object is handed out
 * as its own Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.aipluginengine.voice.remote.asr.SpeechRecognizerResult;

/**
 * Binder side of ISpeechRecognizerListener. Codes 1 to 8 map to listener methods, and every case
 * casts this to AipluginRecognizerState, so each instance must be one.
 */
public abstract class SpeechRecognizerListenerStub2 extends Binder implements IInterface {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // This shared null becomes the argument whenever a result-bearing code arrives with its
        // leading int set to 0.
        SpeechRecognizerResult speechRecognizerResult = null;
        // This code is answered with the descriptor string alone, before the switch and without
        // reading the request parcel.
        if (i == 1598968902) {
            parcel2.writeString("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizerListener");
            return true;
        }
        switch (i) {
            case 1:
                // enforceInterface throws SecurityException when the caller's token differs from
                // this descriptor, so nothing below runs for a mismatched caller.
                parcel.enforceInterface("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizerListener");
                AipluginRecognizerState listenerStub = (AipluginRecognizerState) this;
                // The flag is set before the listener check, so the state updates even when no
                // listener is attached.
                listenerStub.inited = true;
                AipluginSpeechListener speechListener = listenerStub.listener;
                if (speechListener != null) {
                    speechListener.onInited();
                }
                // The no-exception reply is written even without a listener, so the caller always
                // sees success for a handled code.
                parcel2.writeNoException();
                return true;
            case 2:
                parcel.enforceInterface("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizerListener");
                AipluginRecognizerState listenerStub2 = (AipluginRecognizerState) this;
                listenerStub2.recognizing = true;
                AipluginSpeechListener speechListener2 = listenerStub2.listener;
                if (speechListener2 != null) {
                    speechListener2.onSpeechStart();
                }
                parcel2.writeNoException();
                return true;
            case 3:
                parcel.enforceInterface("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizerListener");
                // A leading 0 means the caller sent no result and onRmsChanged gets null; any
                // other value is followed by the parcelled result.
                if (parcel.readInt() != 0) {
                    speechRecognizerResult = SpeechRecognizerResult.CREATOR.createFromParcel(parcel);
                }
                AipluginSpeechListener speechListener3 = ((AipluginRecognizerState) this).listener;
                if (speechListener3 != null) {
                    speechListener3.onRmsChanged(speechRecognizerResult);
                }
                parcel2.writeNoException();
                return true;
            case 4:
                parcel.enforceInterface("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizerListener");
                // Unlike codes 1 and 2, speech end here changes no flag; code 8 below behaves the
                // same way.
                AipluginSpeechListener speechListener4 = ((AipluginRecognizerState) this).listener;
                if (speechListener4 != null) {
                    speechListener4.onSpeechEnd();
                }
                parcel2.writeNoException();
                return true;
            case 5:
                parcel.enforceInterface("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizerListener");
                if (parcel.readInt() != 0) {
                    speechRecognizerResult = SpeechRecognizerResult.CREATOR.createFromParcel(parcel);
                }
                AipluginSpeechListener speechListener5 = ((AipluginRecognizerState) this).listener;
                if (speechListener5 != null) {
                    speechListener5.onPartialResult(speechRecognizerResult);
                }
                parcel2.writeNoException();
                return true;
            case 6:
                parcel.enforceInterface("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizerListener");
                if (parcel.readInt() != 0) {
                    speechRecognizerResult = SpeechRecognizerResult.CREATOR.createFromParcel(parcel);
                }
                AipluginSpeechListener speechListener6 = ((AipluginRecognizerState) this).listener;
                if (speechListener6 != null) {
                    speechListener6.onResult(speechRecognizerResult);
                }
                parcel2.writeNoException();
                return true;
            case 7:
                parcel.enforceInterface("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizerListener");
                // The error code is read before the message to match the order the caller wrote
                // them.
                int readInt = parcel.readInt();
                String readString = parcel.readString();
                AipluginSpeechListener speechListener7 = ((AipluginRecognizerState) this).listener;
                if (speechListener7 != null) {
                    speechListener7.onError(readInt, readString);
                }
                parcel2.writeNoException();
                return true;
            case 8:
                parcel.enforceInterface("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizerListener");
                AipluginSpeechListener speechListener8 = ((AipluginRecognizerState) this).listener;
                if (speechListener8 != null) {
                    speechListener8.onStart();
                }
                parcel2.writeNoException();
                return true;
            default:
                // Codes outside 1 to 8 go to Binder's own onTransact.
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
