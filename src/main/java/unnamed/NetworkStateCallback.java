/*
 * Platform network callback that logs a capability change or a lost network and then has its
 * NetworkMonitor recompute and store the current state.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkStateCallback(NetworkMonitor networkMonitor) {
        this.monitor = networkMonitor;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        NetworkMonitor networkMonitor = this.monitor;
        LogTagFactory.get().log(NetworkMonitor.TAG, String.format("Network capabilities changed: %s", networkCapabilities));
        // The network and capabilities passed in are only logged. The state is re-read from the
        // monitor, so both callbacks update it the same way.
        networkMonitor.updateState(networkMonitor.getCurrentState());
    }

    @Override
    public final void onLost(Network network) {
        NetworkMonitor networkMonitor = this.monitor;
        LogTagFactory.get().log(NetworkMonitor.TAG, "Network connection lost");
        networkMonitor.updateState(networkMonitor.getCurrentState());
    }
}
