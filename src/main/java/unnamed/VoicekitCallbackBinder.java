/*
 * Binder stub that receives voicekit callbacks and forwards each VoicekitCallbackInfo to a
 * VoiceEngineCallback.
 */
package unnamed;

import com.hihonor.aipluginengine.voiceservice.common.VoicekitCallbackInfo;

public final class VoicekitCallbackBinder extends VoicekitCallbackStub {
    public final VoiceEngineCallback callback;

    public VoicekitCallbackBinder(VoiceEngineCallback voiceEngineCallback) {
        // Registers this object under the IVoicekitCallback descriptor, so a local query for that
        // descriptor returns this instance rather than a proxy.
        attachInterface(this, "com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoicekitCallback");
        // Calling getClass() throws NullPointerException for a null callback, so construction
        // fails immediately.
        voiceEngineCallback.getClass();
        this.callback = voiceEngineCallback;
    }

    public final void dispatchCallback(VoicekitCallbackInfo voicekitCallbackInfo) {
        VoiceEngineCallback voiceEngineCallback = this.callback;
        if (voiceEngineCallback != null) {
            voiceEngineCallback.onCallback(voicekitCallbackInfo);
        }
    }
}
