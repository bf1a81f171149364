/*
 * Handles the binding of the personal TTS engine service for a VoiceEnginePersonService. On
 * connect it turns the binder into an ITtsService and stores it on the owner along with a result
 * listener and a wrapper. It then optionally sends the owner's initParams to the engine and
 * signals success; a failure at any of these steps goes to onInitFailed instead. A bind failure
 * reports error 1001 to the owner's initCallback. A disconnect reports 1006 and also clears
 * ttsService and resultListener.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class PersonalTtsServiceConnection implements VoiceEngineBindListener {
    public final VoiceEnginePersonService owner;
    public final boolean loadResources;

    public PersonalTtsServiceConnection(VoiceEnginePersonService owner, boolean loadResources) {
        this.owner = owner;
        this.loadResources = loadResources;
    }

    /**
     * errorMsg reaches initCallback unchanged; the fixed code 1001 appears only in the log line
     * and as the error code.
     */
    @Override
    public final void onBindFailed(String errorMsg) {
        LogHelper.warn("fr6", "PERSONAL_TTS_SDK service error, code:1001");
        ResultCallback13 listener = this.owner.initCallback;
        if (listener != null) {
            listener.onError(1001, errorMsg);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        VoiceEnginePersonService voiceEnginePersonService = this.owner;
        LogHelper.info("fr6", "PERSONAL_TTS_SDK personal tts engine service connected");
        try {
            int i = PersonTtsStub.CLINIT;
            ITtsService ttsService;
            // A null binder leaves ttsService null. With loadResources set, the setParams call
            // below then throws NullPointerException, which the catch turns into onInitFailed.
            // Without loadResources, success is still signalled.
            if (service == null) {
                ttsService = null;
            } else {
                // A non-null result means the service object lives in this process and can be used
                // directly. The descriptor string must match the one the service registers.
                IInterface localInterface = service.queryLocalInterface("com.hihonor.voicekit.personaltts.service.IPersonTts");
                if (localInterface != null && localInterface instanceof ITtsService) {
                    ttsService = (ITtsService) localInterface;
                } else {
                    // the binder lives in another process, talk to it through a proxy
                    PersonTtsProxy proxy = new PersonTtsProxy();
                    proxy.remote = service;
                    ttsService = proxy;
                }
            }
            // Assigned before the wrapper is built, because the next lines read
            // voiceEnginePersonService.ttsService rather than the local variable.
            voiceEnginePersonService.ttsService = ttsService;
            voiceEnginePersonService.resultListener = new PersonalTtsResultListenerStub(voiceEnginePersonService.initCallback);
            voiceEnginePersonService.personTtsWrapper = new VoiceEnginePersonTtsWrapper(voiceEnginePersonService.ttsService);
            if (this.loadResources) {
                LogHelper.info("fr6", "PERSONAL_TTS_SDK load personal tts engine resources");
                // A RemoteException from the engine lands in the second catch and also ends in
                // onInitFailed, so success is not signalled.
                voiceEnginePersonService.ttsService.setParams(voiceEnginePersonService.initParams, voiceEnginePersonService.resultListener);
            }
            ResultCallback13 listener = voiceEnginePersonService.resultListener.listener;
            if (listener != null) {
                listener.onSuccess();
            }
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
        VoiceEnginePersonService voiceEnginePersonService = this.owner;
        // Only resultListener and ttsService are reset, so code that reads them after a disconnect
        // must handle null.
        voiceEnginePersonService.resultListener = null;
        voiceEnginePersonService.ttsService = null;
        ResultCallback13 listener = voiceEnginePersonService.initCallback;
        if (listener != null) {
            listener.onError(1006, "personal tts service disconnected");
        }
    }
}
