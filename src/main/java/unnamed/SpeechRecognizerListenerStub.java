/*
 * Binder that receives speech recognizer listener calls from another process and forwards them to
 * a local listener. For each numbered call, onTransact checks the interface token and reads any
 * arguments from the parcel in order. It then passes them to the remoteCallback of this object
 * cast to ViewStateHolder and writes an empty no-exception reply. Codes it does not know go to
 * Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.voicekit.voice.remote.asr.SpeechRecognizerResult;

public abstract class SpeechRecognizerListenerStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: // onInit
                // enforceInterface throws SecurityException when the caller's token does not match
                // this interface name, so a mismatched call stops here.
                data.enforceInterface("com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizerListener");
                ViewStateHolder holder = (ViewStateHolder) this;
                // inited is set before the listener is called, so it is already true even when
                // remoteCallback is null.
                holder.inited = true;
                SpeechListener listener = holder.remoteCallback;
                if (listener != null) listener.onInited();
                reply.writeNoException();
                return true;
            case 2: // onSpeechStart
                data.enforceInterface("com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizerListener");
                SpeechListener listener2 = ((ViewStateHolder) this).remoteCallback;
                if (listener2 != null) listener2.onSpeechStart();
                reply.writeNoException();
                return true;
            case 3: // onRmsChanged
                data.enforceInterface("com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizerListener");
                // A leading int of 0 marks a null result; any other value means a
                // SpeechRecognizerResult follows in the parcel.
                SpeechRecognizerResult rmsResult = data.readInt() != 0 ? SpeechRecognizerResult.CREATOR.createFromParcel(data) : null;
                SpeechListener listener3 = ((ViewStateHolder) this).remoteCallback;
                if (listener3 != null) listener3.onRmsChanged(rmsResult);
                reply.writeNoException();
                return true;
            case 4: // onSpeechEnd
                data.enforceInterface("com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizerListener");
                SpeechListener listener4 = ((ViewStateHolder) this).remoteCallback;
                if (listener4 != null) listener4.onSpeechEnd();
                reply.writeNoException();
                return true;
            case 5: // onPartialResult
                data.enforceInterface("com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizerListener");
                SpeechRecognizerResult partialResult = data.readInt() != 0 ? SpeechRecognizerResult.CREATOR.createFromParcel(data) : null;
                SpeechListener listener5 = ((ViewStateHolder) this).remoteCallback;
                if (listener5 != null) listener5.onPartialResult(partialResult);
                reply.writeNoException();
                return true;
            case 6: // onResult
                data.enforceInterface("com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizerListener");
                SpeechRecognizerResult recognizerResult = data.readInt() != 0 ? SpeechRecognizerResult.CREATOR.createFromParcel(data) : null;
                SpeechListener listener6 = ((ViewStateHolder) this).remoteCallback;
                if (listener6 != null) listener6.onResult(recognizerResult);
                reply.writeNoException();
                return true;
            case 7: // onError
                data.enforceInterface("com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizerListener");
                // The error code and the message are read in the order the caller wrote them: the
                // int first, then the string.
                int error = data.readInt();
                String errorMsg = data.readString();
                SpeechListener listener7 = ((ViewStateHolder) this).remoteCallback;
                if (listener7 != null) listener7.onError(error, errorMsg);
                reply.writeNoException();
                return true;
            case 8: // onStart
                data.enforceInterface("com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizerListener");
                SpeechListener listener8 = ((ViewStateHolder) this).remoteCallback;
                if (listener8 != null) listener8.onStart();
                reply.writeNoException();
                return true;
            case 9: // onSpeechEndWithParam
                data.enforceInterface("com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizerListener");
                // The Bundle uses the same presence flag as the results, where 0 means null.
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                SpeechListener listener9 = ((ViewStateHolder) this).remoteCallback;
                if (listener9!= null) listener9.onSpeechEndWithParam(bundle);
                reply.writeNoException();
                return true;
            // Answers an interface descriptor query by writing only the descriptor string, with no
            // exception header.
            case 1598968902: // INTERFACE_TRANSACTION
                reply.writeString("com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizerListener");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
