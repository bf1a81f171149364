// Stand-in for the AI plug-in engine's in-process voice control upload callback (com.hihonor.aipluginengine.voiceservice.interfaces.voicecontrol), which no registry serves:
// the voice engine is a device service and is not rebuilt; the callback of a POI upload, with the result bundle.
package com.hihonor.aipluginengine.voiceservice.interfaces.voicecontrol;

import android.os.Bundle;

public interface UploadCallback {
    void onResult(Bundle result);
}
