// Stand-in for the voice kit adapter's voice control callback (com.hihonor.intelligent.voicesdk.adapter.voiceservice.interfaces.voicecontrol), which no registry serves:
// the voice engine is a device service and is not rebuilt; the callback of an operation message or data upload.
package com.hihonor.intelligent.voicesdk.adapter.voiceservice.interfaces.voicecontrol;

import com.hihonor.aipluginengine.voiceservice.common.VoicekitCallbackInfo;

public interface VoicekitCallback {
    void onCallback(VoicekitCallbackInfo callbackInfo);
}
