// Stand-in for the voice kit adapter's voice control upload callback (com.hihonor.intelligent.voicesdk.adapter.voiceservice.interfaces.voicecontrol), which no registry serves:
// the voice engine is a device service and is not rebuilt; the callback of a POI upload, with the result bundle.
package com.hihonor.intelligent.voicesdk.adapter.voiceservice.interfaces.voicecontrol;

import android.os.Bundle;

public interface UploadCallback {
    void onResult(Bundle result);
}
