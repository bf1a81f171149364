/*
 * Turns system connectivity callbacks into NetworkStateEvent tasks posted through ThreadHelper,
 * with true when a network becomes available and false when one is lost.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStateListener listener;

    public NetworkChangeCallback(NetworkStateListener networkStateListener) {
        this.listener = networkStateListener;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        // Handling is posted instead of running inside the callback. Which network changed is not
        // passed on.
        ThreadHelper.post(new NetworkStateEvent(this, true));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        ThreadHelper.post(new NetworkStateEvent(this, false));
    }
}
