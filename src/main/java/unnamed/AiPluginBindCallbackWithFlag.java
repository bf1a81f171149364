/*
 * Binder callback that, once the personal TTS service connects, wraps the binder as a PersonTts
 * and stores it, a result stub and a wrapper on the shared PersonalTtsManager. It can then push
 * the manager's params and signals success through the stub's listener. Disconnection clears the
 * manager's binder references and reports error 1006 to its result callback, and a bind failure
 * reports 1001 with the given message. Setup failures are logged and routed to
 * PersonalTtsManager.onBindError.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 应用端SDK：与ai plugin的PersonTtsService建立通信
 */
public final class AiPluginBindCallbackWithFlag implements AiPluginBindListener {
    public final PersonalTtsManager engine;
    public final boolean load;

    public AiPluginBindCallbackWithFlag(PersonalTtsManager engine, boolean load) {
        this.engine = engine;
        this.load = load;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        PersonalTtsManager ttsEngine = this.engine;
        boolean loadResources = this.load;
        String tag = "gr6";
        String message = "PERSONAL_TTS_SDK personal tts engine service connected";
        EngineLog.logInfo(tag, message);

        try {
            int stubCode = PersonTtsStub.CLINIT;
            PersonTts iInterface;
            if (service == null) {
                iInterface = null;
            } else {
                // Standard binder pattern: a same-process binder returns its local implementation
                // directly, while a remote binder is wrapped in a proxy that forwards calls over
                // IPC.
                IInterface localInterface = service.queryLocalInterface("com.hihonor.aipluginengine.personaltts.service.IPersonTts");
                if (localInterface instanceof PersonTts) {
                    iInterface = (PersonTts) localInterface;
                } else {
                    PersonTtsProxy2 proxy = new PersonTtsProxy2();
                    proxy.remote = service;
                    iInterface = proxy;
                }
            }

            // personTts must be assigned before the wrapper is built, because the wrapper is
            // constructed from that field.
            ttsEngine.personTts = iInterface;
            ttsEngine.resultStub = new PersonalTtsResultStub(ttsEngine.resultCallback);
            ttsEngine.ttsWrapper = new AiPluginPersonTtsWrapper(ttsEngine.personTts);
            // With load set, params are sent before the success callback. A null service leaves
            // personTts null, so setParams throws NullPointerException and the catch below reports
            // a bind error instead of success.
            if (loadResources) {
                EngineLog.logInfo(tag, "PERSONAL_TTS_SDK load personal tts engine resources");
                ttsEngine.personTts.setParams(ttsEngine.params, ttsEngine.resultStub);
            }

            ResultCallback13 listener = ttsEngine.resultStub.listener;
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (IllegalStateException | NullPointerException e) {
            EngineLog.logWarning("gr6", "PERSONAL_TTS_SDK personal tts service init error");
            PersonalTtsManager.onBindError(ttsEngine);
        } catch (RemoteException e) {
            EngineLog.logWarning("gr6", "PERSONAL_TTS_SDK personal tts service init RemoteException: " + e.getMessage());
            PersonalTtsManager.onBindError(ttsEngine);
        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        EngineLog.logInfo("gr6", "PERSONAL_TTS_SDK personal tts service disconnected");
        // Both references are dropped so later calls on the manager see no live service.
        this.engine.resultStub = null;
        this.engine.personTts = null;
        ResultCallback13 callback = this.engine.resultCallback;
        if (callback != null) {
            callback.onError(1006, "personal tts service disconnected");
        }

    }

    @Override
    public final void onBindFailed(String error) {

        String tag = "gr6";
        String message = "PERSONAL_TTS_SDK service error, code:1001";
        EngineLog.logError(tag, message);

        ResultCallback13 callback = this.engine.resultCallback;
        if (callback != null) {
            // The caller's error text is passed on unchanged under code 1001.
            callback.onError(1001, error);
        }
    }
}
