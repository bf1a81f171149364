/*
 * Tracks whether the device has a network and which transport it uses, by serving as a
 * ConnectivityManager callback that is registered when an observed lifecycle resumes and
 * unregistered when it pauses. Callbacks write isNetworkAvailable, whose observable delegate
 * forwards each new value to networkLiveData on the main thread. Each change of networkType sets
 * capabilitiesLiveData to true. Callers either subscribe to these LiveData through the register
 * and observe wrappers, or ask isConnected and its aliases, which answer from the cached flag or
 * re-read it through Utils.
 */
package com.hihonor.search.base.listener

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AppContextHolder2
import unnamed.Logger
import unnamed.Utils
import kotlin.properties.Delegates

object NetworkStateManager : ConnectivityManager.NetworkCallback(), DefaultLifecycleObserver {

    /**
     * Starts at 0, so a first validated cellular capability change returns early at the cellular
     * check and does not notify capabilitiesLiveData.
     */
    private var networkType: Int = 0 //0 流量 1wifi -1 其他
    /**
     * Null means not checked yet. Every assignment, even of an unchanged value, launches a
     * main-thread coroutine, and the comparison there means networkLiveData observers see only
     * real transitions.
     */
    var isNetworkAvailable by Delegates.observable<Boolean?>(null) { _, _, newValue ->
        MainScope().launch {
            if (networkLiveData.value != newValue) {
                networkLiveData.value = newValue
            }
        }
    }
    val networkLiveData = MutableLiveData<Boolean?>()  // 是否有网状态
    val capabilitiesLiveData = MutableLiveData<Boolean?>()

    /**
     * Replaces the cached flag with a fresh Utils reading and reports null as false.
     */
    fun checkNetworkAvailable(): Boolean {
        isNetworkAvailable = Utils.isNetworkAvailable()
        Logger.d("NetworkStateManager", "isNetworkAvailable $isNetworkAvailable")
        return isNetworkAvailable ?: false
    }

    /**
     * LiveData.observe must run on the main thread, hence the coroutine. With an owner the
     * observer is dropped when that owner is destroyed; without one it stays until
     * removeNetworkObserver.
     */
    fun observeNetworkChange(observer: Observer<Boolean?>, owner: LifecycleOwner? = null) {
        MainScope().launch {
            Logger.d("NetworkStateManager", "observeNetworkChange $observer")
            if (owner != null) {
                networkLiveData.observe(owner, observer)
            } else {
                networkLiveData.observeForever(observer)
            }
        }
    }

    /**
     * Not posted to the main thread, so the caller must already be on it, as LiveData requires.
     */
    fun removeNetworkObserver(observer: Observer<Boolean?>) {
        Logger.d("NetworkStateManager", "removeNetworkObserver3")
        networkLiveData.removeObserver(observer)
    }

    /**
     * Always posts true, so observers learn only that something changed and must read networkType
     * for the new value.
     */
    fun setNetCapabilitiesChanged() {
        MainScope().launch {
            capabilitiesLiveData.value = true
        }
    }

    override fun onAvailable(network: Network) {
        Logger.d("NetworkStateManager", "onAvailable $network $isNetworkAvailable")
        if (isNetworkAvailable != true) {
            isNetworkAvailable = true
        }
    }

    /**
     * Only validated networks count, and transports are tried in order: wifi, cellular, other. For
     * example, going from cellular (0) to validated wifi sets 1 and notifies, while a second wifi
     * callback returns early.
     */
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        Logger.d("NetworkStateManager", "onCapabilitiesChanged")
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                if (networkType == 1) return
                networkType = 1
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                if (networkType == 0) return
                networkType = 0
            } else {
                if (networkType == -1) return
                networkType = -1
            }
            setNetCapabilitiesChanged()
        }
    }

    /**
     * The type becomes -1 at once, but "no network" is set only if Utils still reports none 500 ms
     * later, since another network may remain, such as cellular after wifi is lost. That
     * assignment runs off the main thread, and the delegate moves the LiveData update back to it.
     */
    override fun onLost(network: Network) {
        Logger.d("NetworkStateManager", "onLost $network")
        networkType = -1
        setNetCapabilitiesChanged()
        if (isNetworkAvailable != false) {
            GlobalScope.launch {
                kotlinx.coroutines.delay(500)
                if (!Utils.isNetworkAvailable()) {
                    Logger.d("NetworkStateManager", "onLost $network notify")
                    isNetworkAvailable = false
                }
            }
        }
    }

    override fun onUnavailable() {
        if (isNetworkAvailable != false) {
            Logger.d("NetworkStateManager", "onUnavailable")
            isNetworkAvailable = false
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        val connManager = AppContextHolder2.get()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        Logger.d("NetworkStateManager", "unregisterNetworkCallback:" + owner)
        connManager?.unregisterNetworkCallback(this)
    }

    @SuppressLint("MissingPermission")
    override fun onResume(owner: LifecycleOwner) {
        val connManager = AppContextHolder2.get()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        Logger.d("NetworkStateManager", "registerNetworkCallback:" + owner)
        connManager?.registerNetworkCallback(NetworkRequest.Builder().build(), this)
    }

    // The forms the pages call. checkLatest re-reads the active network instead of answering
    // from the last callback.
    @JvmField
    val instance: NetworkStateManager = this

    @JvmField
    val monitor: NetworkStateManager = this

    /** The job that checks the network after the app resumes (ApplicationObserver). */
    @JvmField
    var job: Job? = null

    /** While set, a pause keeps the callback registered. */
    @JvmField
    var isDelay: Boolean = false

    /**
     * Queries Utils only when asked or when nothing is cached. With false cached and checkLatest
     * false, it returns false without a query; with null cached, it checks and caches.
     */
    @JvmStatic
    @JvmOverloads
    fun isConnected(checkLatest: Boolean = false): Boolean =
        if (checkLatest || isNetworkAvailable == null) checkNetworkAvailable() else isNetworkAvailable == true

    @JvmStatic
    fun isAvailable(checkLatest: Boolean): Boolean = isConnected(checkLatest)

    @JvmStatic
    fun isNetworkAvailable(checkLatest: Boolean = false): Boolean = isConnected(checkLatest)

    @JvmStatic
    fun isNetworkConnected(checkLatest: Boolean): Boolean = isConnected(checkLatest)

    @JvmStatic
    fun checkConnected(checkLatest: Boolean): Boolean = isConnected(checkLatest)

    @JvmStatic
    fun networkStatus(checkLatest: Boolean): Boolean = isConnected(checkLatest)

    // Requests go out only with network: the same check under the names the callers use.
    @JvmStatic
    fun isAllowed(checkLatest: Boolean): Boolean = isConnected(checkLatest)

    @JvmStatic
    fun isPermitted(checkLatest: Boolean): Boolean = isConnected(checkLatest)

    @JvmStatic
    fun isGranted(checkLatest: Boolean): Boolean = isConnected(checkLatest)

    @JvmStatic
    fun checkPermission(checkLatest: Boolean): Boolean = isConnected(checkLatest)

    @JvmStatic
    fun isNetworkAllowed(checkLatest: Boolean): Boolean = isConnected(checkLatest)

    /** 0 cellular, 1 wifi, -1 other or none. */
    @JvmStatic
    fun getNetworkType(): Int = networkType

    @JvmStatic
    fun currentNetworkType(): Int = networkType

    @JvmStatic
    fun isWifi(type: Int?): Boolean = type == 1

    @JvmStatic
    fun isWifiType(type: Int?): Boolean = type == 1

    /** Whether [type] (getNetworkType()) is a mobile (cellular) network. */
    @JvmStatic
    fun isMobile(type: Int?): Boolean = type == 0

    /**
     * The cast is unchecked, so an observer of another value type fails only when a value is
     * delivered to it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun register(owner: LifecycleOwner, observer: Observer<*>) =
        observeNetworkChange(observer as Observer<Boolean?>, owner)

    @JvmStatic
    fun observe(owner: LifecycleOwner, observer: Observer<*>) = register(owner, observer)

    @JvmStatic
    fun observe(observer: Observer<*>, owner: LifecycleOwner) = register(owner, observer)

    @JvmStatic
    fun observeNetworkState(owner: LifecycleOwner, observer: Observer<*>) = register(owner, observer)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun observeForever(observer: Observer<*>) = observeNetworkChange(observer as Observer<Boolean?>, null)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun unregister(observer: Observer<*>) = removeNetworkObserver(observer as Observer<Boolean?>)

    @JvmStatic
    fun removeObserver(observer: Observer<*>) = unregister(observer)

    /** Stops the network callback (the app went to the background). */
    @JvmStatic
    fun unregister(connManager: ConnectivityManager?) {
        // ConnectivityManager throws IllegalArgumentException for a callback that is not
        // registered, so calling this twice is harmless.
        try {
            connManager?.unregisterNetworkCallback(this)
        } catch (e: IllegalArgumentException) {
            Logger.d("NetworkStateManager", "unregister: not registered")
        }
    }

    /** onChange gets whether the network is available, on each change while owner is alive. */
    @JvmStatic
    fun observeNetwork(owner: LifecycleOwner, onChange: (Boolean) -> Unit) {
        // A null value, meaning not yet known, is passed on as false. This observes directly, so
        // it must be called on the main thread.
        networkLiveData.observe(owner) { onChange(it == true) }
    }

    /** onChange gets whether the network is wifi, on each change of network type. */
    @JvmStatic
    fun addNetworkChangeListener(owner: LifecycleOwner, onChange: (Boolean) -> Unit) {
        // Reads networkType when the change is delivered, not the posted value, so several quick
        // changes give the latest type.
        capabilitiesLiveData.observe(owner) { onChange(networkType == 1) }
    }
}
