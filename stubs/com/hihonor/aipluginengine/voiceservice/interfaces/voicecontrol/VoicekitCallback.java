// Stand-in for the AI plug-in engine's in-process voice control callback (com.hihonor.aipluginengine.voiceservice.interfaces.voicecontrol), which no registry serves:
// the voice engine is a device service and is not rebuilt; the callback of an operation message or data upload.
package com.hihonor.aipluginengine.voiceservice.interfaces.voicecontrol;

import com.hihonor.aipluginengine.voiceservice.common.VoicekitCallbackInfo;

public interface VoicekitCallback {
    void onCallback(VoicekitCallbackInfo callbackInfo);
}
