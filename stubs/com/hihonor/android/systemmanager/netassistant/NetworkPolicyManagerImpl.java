// Stand-in for the device maker's framework extension NetworkPolicyManagerImpl (com.hihonor.android.*, on the device only), which no registry serves: network-policy queries over the platform ConnectivityManager: Data Saver is the background restriction; per-app policies need a system permission and read as none (0).
package com.hihonor.android.systemmanager.netassistant;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkPolicyManagerImpl implements INetworkPolicyManager {
    private final ConnectivityManager connectivityManager;

    private NetworkPolicyManagerImpl(Context context) {
        this.connectivityManager = context.getSystemService(ConnectivityManager.class);
    }

    public static INetworkPolicyManager getInstance(Context context) {
        return new NetworkPolicyManagerImpl(context);
    }

    @Override
    public boolean getRestrictBackground() {
        return connectivityManager != null && connectivityManager.getRestrictBackgroundStatus()
                == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    @Override
    public int getUidPolicy(int uid) {
        return 0;
    }
}
