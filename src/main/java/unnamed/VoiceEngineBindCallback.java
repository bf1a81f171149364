/*
 * Binding callbacks for the personal TTS service. On connect, it resolves the binder into an
 * ITtsService and stores it on the shared VoiceEnginePersonService together with a new result
 * listener and wrapper. It then sends the init params, and any failure in that sequence ends in
 * onInitFailed. A disconnect clears the service and listener and reports error 1006 to the init
 * callback. A failed bind reports error 1001 with the given reason.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class VoiceEngineBindCallback implements VoiceEngineBindListener {
    public final VoiceEnginePersonService personService;

    public VoiceEngineBindCallback(VoiceEnginePersonService voiceEnginePersonService) {
        this.personService = voiceEnginePersonService;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        VoiceEnginePersonService voiceEnginePersonService = this.personService;
        LogHelper.info("fr6", "PERSONAL_TTS_SDK personal tts engine service connected");
        try {
            int i = PersonTtsStub.CLINIT;
            ITtsService ttsService = null;
            // A null binder leaves ttsService null. The setParams call below then throws
            // NullPointerException, which the handler catches, logs and reports.
            if (!(service == null)) {
                IInterface queryLocalInterface = service.queryLocalInterface("com.hihonor.voicekit.personaltts.service.IPersonTts");
                // queryLocalInterface returns the service object itself when it lives in this
                // process; any other result means the binder is remote.
                if (queryLocalInterface == null || !(queryLocalInterface instanceof ITtsService)) {
                    // No local implementation: talk to the service through the binder proxy
                    PersonTtsProxy personTtsProxy = new PersonTtsProxy();
                    personTtsProxy.remote = service;
                    ttsService = personTtsProxy;
                } else {
                    ttsService = (ITtsService) queryLocalInterface;
                }
            }
            voiceEnginePersonService.ttsService = ttsService;
            // The listener is built before setParams, around the initCallback held at this moment,
            // so it already exists when the service receives it.
            voiceEnginePersonService.resultListener = new PersonalTtsResultListenerStub(voiceEnginePersonService.initCallback);
            ITtsService ttsService2 = voiceEnginePersonService.ttsService;
            voiceEnginePersonService.personTtsWrapper = new VoiceEnginePersonTtsWrapper(ttsService2);
            // A RemoteException from this cross-process call goes to the second handler. Both
            // handlers log the failure and call onInitFailed.
            ttsService2.setParams(voiceEnginePersonService.initParams, voiceEnginePersonService.resultListener);
        } catch (IllegalStateException | NullPointerException e) {
            LogHelper.error("fr6", "PERSONAL_TTS_SDK personal tts service init error");
            VoiceEnginePersonService.onInitFailed(voiceEnginePersonService);
        } catch (RemoteException e) {
            LogHelper.error("fr6", "PERSONAL_TTS_SDK personal tts service init RemoteException: " + e.getMessage());
            VoiceEnginePersonService.onInitFailed(voiceEnginePersonService);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        LogHelper.info("fr6", "PERSONAL_TTS_SDK personal tts service disconnected");
        // Both references are dropped before the error is reported. initCallback is kept so that
        // it can still receive the error.
        this.personService.resultListener = null;
        this.personService.ttsService = null;
        VoiceEnginePersonService voiceEnginePersonService = this.personService;
        ResultCallback13 callback = voiceEnginePersonService.initCallback;
        if (callback != null) {
            // If no callback is set, the disconnect is only logged.
            callback.onError(1006, "personal tts service disconnected");
        }
    }

    @Override
    public final void onBindFailed(String ttsReason) {
        LogHelper.warn("fr6", "PERSONAL_TTS_SDK service error, code:1001");
        ResultCallback13 callback = this.personService.initCallback;
        if (callback != null) {
            callback.onError(1001, ttsReason);
        }
    }
}
