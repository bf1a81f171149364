/*
 * Handles the binding lifecycle of the personal TTS service for a PersonalTtsManager by writing
 * that manager's fields directly. On connect, it turns the binder into a PersonTts, builds the
 * result stub and the wrapper, and then pushes the manager's params to the service. On a failed
 * bind or a disconnect, it reports through the manager's resultCallback. Each error reaches that
 * callback with a code (1001 for a failed bind, 1003 for an init error, 1006 for a disconnect),
 * and the report is skipped when resultCallback is null.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class AiPluginBindCallback implements AiPluginBindListener {

    /**
     * The callback shares state with this manager: it reads the manager's params and
     * resultCallback, and it replaces personTts, resultStub and ttsWrapper.
     */
    public final PersonalTtsManager ttsManager;

    public AiPluginBindCallback(PersonalTtsManager personalTtsManager) {
        this.ttsManager = personalTtsManager;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        PersonalTtsManager personalTtsManager = this.ttsManager;
        EngineLog.logInfo("gr6", "PERSONAL_TTS_SDK personal tts engine service connected");
        try {
            PersonTts service;
            // A null binder leaves the service null. setParams below then throws a
            // NullPointerException, which is caught, logged and reported.
            if (iBinder == null) {
                service = null;
            } else {
                // A binder living in the same process yields its own PersonTts object, which is
                // used without a proxy. Any other binder is wrapped in PersonTtsProxy2, so calls
                // go through the remote binder.
                IInterface localInterface = iBinder.queryLocalInterface("com.hihonor.aipluginengine.personaltts.service.IPersonTts");
                if (localInterface != null && localInterface instanceof PersonTts) {
                    service = (PersonTts) localInterface;
                } else {
                    PersonTtsProxy2 proxy = new PersonTtsProxy2();
                    proxy.remote = iBinder;
                    service = proxy;
                }
            }
            personalTtsManager.personTts = service;
            // The stub wraps resultCallback and must exist before setParams, because setParams
            // hands it to the service.
            PersonalTtsResultStub resultStub = new PersonalTtsResultStub(personalTtsManager.resultCallback);
            personalTtsManager.resultStub = resultStub;
            personalTtsManager.ttsWrapper = new AiPluginPersonTtsWrapper(personalTtsManager.personTts);
            // setParams runs last, so if it throws, personTts, resultStub and ttsWrapper have
            // already been replaced.
            personalTtsManager.personTts.setParams(personalTtsManager.params, resultStub);
        } catch (IllegalStateException | NullPointerException e) {
            // Init failures are logged and reported to resultCallback with the init error code.
            EngineLog.logError("gr6", "PERSONAL_TTS_SDK personal tts service init error");
            reportInitError("personal tts service init error");
        } catch (RemoteException e) {
            EngineLog.logError("gr6", "PERSONAL_TTS_SDK personal tts service init RemoteException: " + e.getMessage());
            reportInitError("personal tts service init RemoteException: " + e.getMessage());
        }
    }

    /**
     * Both init catch blocks use this method, so both report the same 1003 code.
     */
    private void reportInitError(String message) {
        ResultCallback13 resultCallback13 = this.ttsManager.resultCallback;
        if (resultCallback13 != null) {
            resultCallback13.onError(1003, message);
        }
    }

    @Override
    public final void onBindFailed(String str) {
        EngineLog.logWarning("gr6", "PERSONAL_TTS_SDK service error, code:1001");
        ResultCallback13 resultCallback13 = this.ttsManager.resultCallback;
        if (resultCallback13 != null) {
            // The message from the bind layer is passed on unchanged.
            resultCallback13.onError(1001, str);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        EngineLog.logInfo("gr6", "PERSONAL_TTS_SDK personal tts service disconnected");
        PersonalTtsManager personalTtsManager = this.ttsManager;
        // Clears the stub and the service handle. ttsWrapper is not touched here.
        personalTtsManager.resultStub = null;
        personalTtsManager.personTts = null;
        ResultCallback13 resultCallback13 = personalTtsManager.resultCallback;
        if (resultCallback13 != null) {
            resultCallback13.onError(1006, "personal tts service disconnected");
        }
    }
}
