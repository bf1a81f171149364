/*
 * Callback that receives one VoicekitCallbackInfo on each call.
 */
package unnamed;

import com.hihonor.aipluginengine.voiceservice.common.VoicekitCallbackInfo;

public interface VoiceEngineCallback {
    void onCallback(VoicekitCallbackInfo voicekitCallbackInfo);
}
