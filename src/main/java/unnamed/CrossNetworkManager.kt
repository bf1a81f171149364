package unnamed

import androidx.lifecycle.Observer
import com.hihonor.search.base.listener.NetworkStateManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Network status for the cross-device pages: activities add a listener in onCreate and remove it
 * in onDestroy (BaseActivity3); the cross-device download button reads the current state. The
 * status comes from NetworkStateManager's network state; each change is handed to every listener.
 */
object CrossNetworkManager {
    @JvmStatic
    val instance: CrossNetworkManager
        get() = this

    /** Whether the network is connected, and its type (NetworkStateManager's: 1 is Wi-Fi). */
    class NetworkState(@JvmField val isConnected: Boolean, @JvmField val type: Int)

    fun getNetworkState(): NetworkState =
        NetworkState(NetworkStateManager.isConnected(true), NetworkStateManager.getNetworkType())

    /** Whether [type] (NetworkStateManager's) is a metered, non-Wi-Fi network: 0, cellular or other. */
    fun isTrafficNetwork(type: Int): Boolean = type == 0

    /** Told every time the network becomes available or is lost. */
    fun interface StatusListener {
        fun onStatusChanged(available: Boolean)
    }

    private val listeners = CopyOnWriteArrayList<StatusListener>()

    @Volatile
    var lastStatus: Boolean? = null
        private set

    private val networkObserver = Observer<Boolean?> { available ->
        if (available != null && available != lastStatus) {
            lastStatus = available
            for (listener in listeners) listener.onStatusChanged(available)
        }
    }

    private var observing = false

    @Synchronized
    fun addStatusListener(listener: StatusListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
        if (!observing) {
            observing = true
            NetworkStateManager.observeNetworkChange(networkObserver)
        }
    }

    @Synchronized
    fun removeStatusListener(listener: StatusListener) {
        listeners.remove(listener)
        if (listeners.isEmpty() && observing) {
            observing = false
            NetworkStateManager.removeNetworkObserver(networkObserver)
        }
    }
}
