// Stand-in for the device maker's framework extension WifiManagerEx (com.hihonor.android.*, on the device only), which no registry serves: Wi-Fi extensions; low-latency mode is a device service and is not set here.
package com.hihonor.android.net.wifi;

import android.content.Context;

public final class WifiManagerEx {
    private WifiManagerEx() {
    }

    /** The device service's result code; -1: not set (there is no such service here). */
    public static int setWifiLowLatencyMode(Context context, boolean enable) {
        return -1;
    }
}
