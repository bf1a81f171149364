// Stand-in for the device maker's framework extension INetworkPolicyManager (com.hihonor.android.*, on the device only), which no registry serves: the network-policy queries.
package com.hihonor.android.systemmanager.netassistant;

public interface INetworkPolicyManager {
    boolean getRestrictBackground();

    int getUidPolicy(int uid);
}
