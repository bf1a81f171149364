package unnamed;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import java.util.Map;

/**
 * The AI plugin engine's connection callback (AsrEngineService hands it the plugin's sub-service binder or an
 * error). Kind 0 serves the plugin side's speech recognizer (AipluginSpeechRecognizerController): as
 * ServiceConnectionListener kind 0 does for the voice engine, the sub-service is the recognizer; it gets the listener
 * binder and is inited with the stored params. Kind 1 serves a text translation session (AiTextTranslationSession): as ServiceConnectionListener does for
 * the voice engine, it asks the translation service for its text translation binder and starts the session with
 * the stored params and a listener binder.
 */
public final class RemoteServiceConnection implements BoundServiceConnection2 {
    public final Object target;
    public final int kind;

    public RemoteServiceConnection(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private static void safeOnError(AiTextTranslationSession session, int errorCode, String errorMsg) {
        InitListener3 listener = session.config;
        if (listener != null) {
            listener.onError(errorCode, errorMsg);
        }
    }

    /** The plugin service or its sub-service could not be had. */
    public void onConnectError(String message) {
        if (kind == 0) {
            AipluginSpeechListener listener = ((AipluginSpeechRecognizerController) target).listener;
            if (listener != null) {
                listener.onError(1001, message);
            }
            return;
        }
        LogUtil.error("AiTextTranslationImpl", "connect error: " + message);
        safeOnError((AiTextTranslationSession) this.target, 1001, message);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (kind == 0) {
            AipluginSpeechRecognizerController controller = (AipluginSpeechRecognizerController) target;
            AipluginSpeechListener listener = controller.listener;
            // A null engine service means the recognizer was released before the bind completed.
            if (controller.engineService == null) {
                if (listener != null) {
                    listener.onError(1001, "service connected, but aiengine dead");
                }
                return;
            }
            try {
                AipluginRecognizerState state = new AipluginRecognizerState();
                state.attachInterface(state, "com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizerListener");
                state.listener = listener;
                controller.state = state;
                controller.recognizer = new SpeechRecognizerProxy(new SpeechRecognizerProxy(service, 0), 1);
                controller.recognizer.init(controller.params, state);
            } catch (IllegalStateException | NullPointerException e) {
                if (listener != null) {
                    listener.onError(1003, "init error " + e.getMessage());
                }
            }
            return;
        }
        AiTextTranslationSession session = (AiTextTranslationSession) this.target;
        // A null connector means the session was torn down before the bind completed.
        if (session.listener == null) {
            safeOnError(session, 1001, "service connected, but object dead");
            return;
        }
        try {
            session.resultHandler = new TranslationResultHandler(session.config);
            TextTranslationInterface textTranslation = null;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.hihonor.aipluginengine.voice.remote.translation.ITranslation");
                service.transact(1, data, reply, 0);
                reply.readException();
                IBinder binder = reply.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.hihonor.aipluginengine.voice.remote.translation.ITextTranslation");
                    if (local instanceof TextTranslationInterface) {
                        textTranslation = (TextTranslationInterface) local;
                    } else {
                        TextTranslationProxy proxy = new TextTranslationProxy();
                        proxy.remote = binder;
                        textTranslation = proxy;
                    }
                }
            } finally {
                reply.recycle();
                data.recycle();
            }
            session.remote = textTranslation;
            Map params = session.pending;
            Parcel data2 = Parcel.obtain();
            Parcel reply2 = Parcel.obtain();
            try {
                data2.writeInterfaceToken("com.hihonor.aipluginengine.voice.remote.translation.ITextTranslation");
                if (params == null) {
                    data2.writeInt(-1);
                } else {
                    data2.writeInt(params.size());
                    params.forEach(new StringPairWriter(data2, 4));
                }
                data2.writeStrongBinder(session.resultHandler);
                ((TextTranslationProxy) textTranslation).remote.transact(1, data2, reply2, 0);
                reply2.readException();
            } finally {
                reply2.recycle();
                data2.recycle();
            }
        } catch (RemoteException e) {
            safeOnError(session, 1003, "init remote error");
        } catch (IllegalStateException | NullPointerException | ClassCastException e) {
            safeOnError(session, 1003, "init error " + e.getMessage());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (kind == 0) {
            AipluginSpeechRecognizerController controller = (AipluginSpeechRecognizerController) target;
            controller.recognizer = null;
            controller.state = null;
            if (controller.listener != null) {
                controller.listener.onError(1006, "service disconnected");
            }
            return;
        }
        AiTextTranslationSession session = (AiTextTranslationSession) this.target;
        session.remote = null;
        // 1006 tells the wrapper the service went away, so it tears down and retries.
        safeOnError(session, 1006, "service disconnected");
    }
}
