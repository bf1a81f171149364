/*
 * Receives calls from a remote translation service through Android Binder, in the standard AIDL
 * stub layout, and passes each one to the TranslationListener held by the ResultListener4
 * subclass. onTransact checks the interface token, reads the arguments for the transaction code,
 * and calls the matching listener method when a listener is set. It then writes an empty success
 * reply. Because it casts this to ResultListener4, every instance must be a ResultListener4.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.voicekit.multilingualtranslation.remote.Result;

public abstract class MultilingualTranslationListenerStub extends Binder implements IInterface {
    /**
     * Interface token both sides must use. enforceInterface rejects any Parcel written with
     * another token, and the INTERFACE_TRANSACTION reply returns it.
     */
    private static final String DESCRIPTOR = "com.hihonor.voicekit.multilingualtranslation.remote.IMultilingualTranslationListener";

    @Override
    public final IBinder asBinder() {
        // The stub is its own Binder, so asBinder returns this object.
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Result result;
        // Codes 1 to 11 each map to one listener callback, and each case must read arguments in
        // the same order the sender wrote them.
        switch (code) {
            case 1:
                // enforceInterface throws SecurityException on a token mismatch, before any
                // argument is read.
                data.enforceInterface(DESCRIPTOR);
                TranslationListener translationListener1 = ((ResultListener4) this).listener;
                // A missing listener is not an error, and the call is still acknowledged.
                if (translationListener1 != null) {
                    translationListener1.onInited();
                }

                // The reply carries no exception and no payload, so the caller sees success even
                // when no listener is set.
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface(DESCRIPTOR);
                TranslationListener translationListener2 = ((ResultListener4) this).listener;
                if (translationListener2 != null) {
                    translationListener2.onStarted();
                }

                reply.writeNoException();
                return true;
            case 3:
                data.enforceInterface(DESCRIPTOR);
                // Reads the language string first, then the confidence int.
                String language = data.readString();
                int confidence = data.readInt();
                TranslationListener translationListener3 = ((ResultListener4) this).listener;
                if (translationListener3 != null) {
                    translationListener3.onLanguageIdentification(language, confidence);
                }

                reply.writeNoException();
                return true;
            case 4:
                data.enforceInterface(DESCRIPTOR);
                // Reads two ints in order, first then second.
                int beginFirst = data.readInt();
                int beginSecond = data.readInt();
                TranslationListener translationListener4 = ((ResultListener4) this).listener;
                if (translationListener4 != null) {
                    translationListener4.onBeginningOfSpeech(beginFirst, beginSecond);
                }

                reply.writeNoException();
                return true;
            case 5:
                data.enforceInterface(DESCRIPTOR);
                int endFirst = data.readInt();
                int endSecond = data.readInt();
                TranslationListener translationListener5 = ((ResultListener4) this).listener;
                if (translationListener5 != null) {
                    translationListener5.onEndofSpeech(endFirst, endSecond);
                }

                reply.writeNoException();
                return true;
            case 6:
                data.enforceInterface(DESCRIPTOR);
                Result asrResult = null;
                // A leading int flags presence: 0 means a null Result, and any other value means a
                // Result follows and is rebuilt through Result.CREATOR.
                if (data.readInt() != 0) {
                    asrResult = (Result) Result.CREATOR.createFromParcel(data);
                }

                TranslationListener translationListener6 = ((ResultListener4) this).listener;
                if (translationListener6 != null) {
                    translationListener6.onAsrResult(asrResult);
                }

                reply.writeNoException();
                return true;
            case 7:
                data.enforceInterface(DESCRIPTOR);
                result = null;
                // Uses the same presence flag as code 6, but the Result goes to onAstResult.
                if (data.readInt() != 0) {
                    result = (Result) Result.CREATOR.createFromParcel(data);
                }

                TranslationListener translationListener7 = ((ResultListener4) this).listener;
                if (translationListener7 != null) {
                    translationListener7.onAstResult(result);
                }

                reply.writeNoException();
                return true;
            case 8:
                data.enforceInterface(DESCRIPTOR);
                TranslationListener translationListener8 = ((ResultListener4) this).listener;
                if (translationListener8 != null) {
                    translationListener8.onStop();
                }

                reply.writeNoException();
                return true;
            case 9:
                data.enforceInterface(DESCRIPTOR);
                TranslationListener translationListener9 = ((ResultListener4) this).listener;
                if (translationListener9 != null) {
                    translationListener9.onCancel();
                }

                reply.writeNoException();
                return true;
            case 10:
                data.enforceInterface(DESCRIPTOR);
                // Reads the error code before the message.
                int errorCode = data.readInt();
                String errorMessage = data.readString();
                TranslationListener translationListener10 = ((ResultListener4) this).listener;
                if (translationListener10 != null) {
                    translationListener10.onError(errorCode, errorMessage);
                }

                reply.writeNoException();
                return true;
            case 11:
                data.enforceInterface(DESCRIPTOR);
                TranslationListener translationListener11 = ((ResultListener4) this).listener;
                if (translationListener11 != null) {
                    translationListener11.onUpdated();
                }

                reply.writeNoException();
                return true;
            // IBinder.INTERFACE_TRANSACTION answers with the descriptor without checking any
            // token.
            case 1598968902:
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                // Unknown codes go to Binder's default handling, which returns false for codes it
                // does not recognise.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
