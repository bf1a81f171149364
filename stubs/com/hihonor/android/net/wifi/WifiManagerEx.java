// Stand-in for the device maker's framework extension WifiManagerEx (com.hihonor.android.*, on the device only), which no registry serves: Wi-Fi extensions; low-latency mode is a device service and is not set here.
package com.hihonor.android.net.wifi;

import android.content.Context;

public final class WifiManagerEx {
    private WifiManagerEx() {
    }

    public static boolean setWifiLowLatencyMode(Context context, boolean enable) {
        return false;
    }
}
