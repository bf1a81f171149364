/*
 * Implements the ad SDK's init callback so that, once initialization reports its result, a static
 * method in the SDK's init package is called.
 */
package unnamed;

import com.hihonor.adsdk.base.init.InitCallback;

public final class AdSdkInitCallback implements InitCallback {
    @Override // com.hihonor.adsdk.base.init.InitCallback
    public final void onResult() {
        com.hihonor.adsdk.base.init.h.b();
    }
}
