// Stand-in for the remote config part of the ad SDK's callbacks (com.hihonor.adsdk.common.callback), which no registry
// serves: tells the registered failure listeners that a remote config request failed. No listener is registered
// here, so a failure is told to no one.
package com.hihonor.adsdk.common.callback;

import com.hihonor.hm.remoteconfigcore.net.FailureInfo;

public final class ConfigCallbacks {
    private ConfigCallbacks() {
    }

    public static void notifyFailure(FailureInfo failureInfo) {
    }
}
