package unnamed;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 应用端SDK：与ai plugin的PersonTtsService建立通信
 */
public final class AiPluginBindCallbackWithFlag implements ServiceCallback2 {
    public final PersonalTtsEngine engine;
    /**
     * When true, resources are loaded as soon as the service connects.
     */
    public final boolean load;

    public AiPluginBindCallbackWithFlag(PersonalTtsEngine engine, boolean load) {
        this.engine = engine;
        this.load = load;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        PersonalTtsEngine ttsEngine = this.engine;
        boolean loadResources = this.load;
        String tag = "gr6";
        String message = "PERSONAL_TTS_SDK personal tts engine service connected";
        SearchData.logInfo(tag, message);

        try {
            int stubCode = PersonTtsStub.CLINIT;
            PersonTts iInterface;
            if (service == null) {
                iInterface = null;
            } else {
                // A binder in the same process returns the local implementation directly.
                // Otherwise calls go through a proxy around the remote binder.
                IInterface localInterface = service.queryLocalInterface("com.hihonor.aipluginengine.personaltts.service.IPersonTts");
                if (localInterface instanceof PersonTts) {
                    iInterface = (PersonTts) localInterface;
                } else {
                    PersonTtsProxy proxy = new PersonTtsProxy();
                    proxy.remote = service;
                    iInterface = proxy;
                }
            }

            ttsEngine.personalTtsService = iInterface;
            // The session must exist before loadResources, which receives it, and before its
            // listener is read below.
            ttsEngine.ttsSession = new TtsSession(ttsEngine.initCallback);
            ttsEngine.ttsResourceLoader = new TtsResourceLoader(ttsEngine.personalTtsService);
            if (loadResources) {
                SearchData.logInfo(tag, "PERSONAL_TTS_SDK load personal tts engine resources");
                ttsEngine.personalTtsService.loadResources(ttsEngine.pendingCallbacks, ttsEngine.ttsSession);
            }

            TtsCallback listener = ttsEngine.ttsSession.listener;
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (IllegalStateException | NullPointerException e) {
            SearchData.logWarning("gr6", "PERSONAL_TTS_SDK personal tts service init error");
            PersonalTtsEngine.onBindError(ttsEngine);
        } catch (RemoteException e) {
            SearchData.logWarning("gr6", "PERSONAL_TTS_SDK personal tts service init RemoteException: " + e.getMessage());
            PersonalTtsEngine.onBindError(ttsEngine);
        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        SearchData.logInfo("gr6", "PERSONAL_TTS_SDK personal tts service disconnected");
        // Both are cleared so that later calls find no service. The init callback gets code 1006.
        this.engine.ttsSession = null;
        this.engine.personalTtsService = null;
        TtsCallback callback = this.engine.initCallback;
        if (callback != null) {
            callback.onError(1006, "personal tts service disconnected");
        }

    }

    @Override
    public final void onError(String error) {

        String tag = "gr6";
        String message = "PERSONAL_TTS_SDK service error, code:1001";
        SearchData.logError(tag, message);

        TtsCallback callback = this.engine.initCallback;
        if (callback != null) {
            callback.onError(1001, error);
        }
    }
}
