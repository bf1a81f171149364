/*
 * Glide connectivity listener that restarts the tracked requests when the network comes back.
 * Losing the connection does nothing.
 */
package unnamed;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.RequestTracker;

public final class SyncReleaseCallback implements ConnectivityMonitor.ConnectivityListener {
    public final RequestManager requestManager;
    public final RequestTracker taskListeners;

    public SyncReleaseCallback(RequestManager requestManager2, RequestTracker taskListeners) {
        this.requestManager = requestManager2;
        this.taskListeners = taskListeners;
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            // Holds the RequestManager's monitor, so the restart does not interleave with its
            // synchronized methods.
            synchronized (this.requestManager) {
                this.taskListeners.restartRequests();
            }
        }
    }
}
