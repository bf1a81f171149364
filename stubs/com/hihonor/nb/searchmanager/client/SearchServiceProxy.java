// Stand-in for the device maker's device search service client SearchServiceProxy (com.hihonor.nb.searchmanager), which no registry serves: the connection to the device index (local search) service. That system service is not present here: connecting reports failure, and sessions find nothing.
package com.hihonor.nb.searchmanager.client;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class SearchServiceProxy {
    public interface OnConnectCallback {
        void onConnect(boolean connected, boolean isUpgrade);
    }

    private final Context context;
    private final Map<String, Boolean> searchSwitches = new HashMap<>();

    public SearchServiceProxy(Context context) {
        this.context = context;
    }

    public void connect(OnConnectCallback callback) {
        if (callback != null) {
            callback.onConnect(false, false);
        }
    }

    public boolean hasConnected() {
        return false;
    }

    public SearchSession beginSearch(String group, String packageName) {
        return new SearchSession(group, packageName);
    }

    public void endSearch(String group, String packageName, SearchSession session) {
    }

    /** Whether an app may be searched; kept here, as no index service takes it. */
    public boolean setSearchSwitch(String packageName, boolean enabled) {
        searchSwitches.put(packageName, enabled);
        return false;
    }
}
