/*
 * Tracks the active network across connectivity broadcasts and calls
 * NetworkChangeDispatcher.notifyNetworkChanged when the device becomes connected, or when a
 * connected network moves to a different group of network types. The receiver keeps one baseline
 * in lastNetworkInfo, seeded in the constructor and compared against and replaced in
 * onSafeReceive. Each broadcast reads the current NetworkInfo from NetworkUtil and decides from
 * the baseline and the new value whether to notify and whether to move the baseline.
 */
package com.hihonor.cloudservice.framework.network.restclient.hnhttp.dns.network;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.hihonor.framework.common.Logger;
import com.hihonor.framework.common.NetworkUtil;
import com.hihonor.secure.android.common.intent.SafeBroadcastReceiver;

import java.util.Objects;

import unnamed.NetworkChangeDispatcher;
import unnamed.NetworkStateHolder;

public class NetworkStateReceiver extends SafeBroadcastReceiver {
    private static final String TAG = "NetworkStateReceiver";
    /**
     * Baseline for comparisons; null means no known network and is treated as disconnected. It is
     * public, so other code can read or replace it.
     */
    public NetworkInfo lastNetworkInfo;

    public NetworkStateReceiver() {
        Logger.e("ContextUtil",
                "if used restclient-anno sdk, you must call RestClientGlobalInstance.getInstance().init first;or call HttpClientGlobalInstance.getInstance().init() first");
        NetworkInfo networkInfo = NetworkUtil.getNetworkInfo(null);
        this.lastNetworkInfo = networkInfo;
        Logger.v(TAG, "lastActivityNetInfo: %s", networkInfo == null ? "null" : networkInfo.toString());
    }

    @Override
    public final void onSafeReceive(Context context, Intent intent) {
        Logger.v(TAG, "Capture network state change");
        NetworkInfo networkInfo = NetworkUtil.getNetworkInfo(context);
        // A null result leaves the baseline untouched, so the next event is compared against the
        // same earlier state.
        if (networkInfo == null) {
            Logger.v(TAG, "Get NetworkInfo failed");
            return;
        }
        Logger.v(TAG, "networkInfo: %s", networkInfo);
        NetworkInfo previousInfo = this.lastNetworkInfo;
        // A null baseline counts as not connected, so the first connected event after a start with
        // no network is reported.
        boolean wasConnected = previousInfo != null && previousInfo.isConnected();
        // Only a move to connected counts here; losing the connection is never reported, but it
        // still updates lastNetworkInfo below.
        boolean changed = !wasConnected && networkInfo.isConnected();
        if (changed) {
            Logger.v(TAG, "Find network state changed to connected");
        } else if (wasConnected && networkInfo.isConnected()) {
            // Type 1 forms one group, types 2 to 4 another, all other types a third
            int lastType = NetworkUtil.getNetworkType(previousInfo);
            // For example, last type 3 and current type 1 give groups 2 and 1, so the switch is
            // reported; types 2 and 4 both map to group 2 and are not reported.
            int lastGroup = lastType == 1 ? 1 : (lastType == 2 || lastType == 3 || lastType == 4) ? 2 : 0;
            int currentType = NetworkUtil.getNetworkType(networkInfo);
            int currentGroup = currentType == 1 ? 1 : (currentType == 2 || currentType == 3 || currentType == 4) ? 2 : 0;
            if (lastGroup != currentGroup) {
                Logger.v(TAG, "Find activity network changed");
                changed = true;
            }
        }
        if (changed) {
            // Throws NullPointerException if the holder instance is null, which stops the
            // notification and leaves the baseline unchanged.
            Objects.requireNonNull(NetworkStateHolder.getInstance());
            NetworkChangeDispatcher.notifyNetworkChanged();
            // The baseline is updated after a reported change or a lost connection, so later
            // events are compared against the last notified or disconnected state.
            this.lastNetworkInfo = networkInfo;
        } else if (!networkInfo.isConnected()) {
            this.lastNetworkInfo = networkInfo;
        }
    }
}
