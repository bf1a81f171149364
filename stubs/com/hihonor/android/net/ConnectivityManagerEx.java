// Stand-in for the device maker's framework extension ConnectivityManagerEx (com.hihonor.android.*, on the device only), which no registry serves: connectivity extensions over the platform ConnectivityManager.
package com.hihonor.android.net;

import android.net.ConnectivityManager;

public final class ConnectivityManagerEx {
    private ConnectivityManagerEx() {
    }

    /** Whether the device supports the network type: the platform has network info for it. */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkSupported(int networkType, ConnectivityManager manager) {
        return manager != null && manager.getNetworkInfo(networkType) != null;
    }
}
