/*
 * Tracks whether the device has a usable network and publishes changes through networkLiveData.
 * registerNetworkCallback registers this object as a ConnectivityManager callback. Validated
 * capabilities then set the flag to true, onUnavailable sets it to false, and onLost re-queries
 * after a delay. The flag stays null, meaning unknown, until the first query or callback. Each
 * assignment runs the observer delegate, which passes the value to MainThreadUtils.launch and sets
 * the LiveData only when the value differs. Observers attach through observeNetworkChange and
 * detach through the removeNetworkObserver overloads.
 */
package com.hihonor.feed.utils

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.hihonor.feed.videoplay.utils.ThreadUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.NetworkUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object NetworkStateManager : ConnectivityManager.NetworkCallback(), DefaultLifecycleObserver {

    const val TAG = "NetworkStateManager_Feed"

    /**
     * The block runs on every assignment, even one with an unchanged value, so the comparison
     * keeps observers from receiving repeated values.
     */
    private var isNetworkAvailable: Boolean? by observer(null) {
        MainThreadUtils.launch {
            if (networkLiveData.value != it) {
                networkLiveData.value = it
            }
        }
    }

    internal var networkLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Seeds the flag from NetworkUtils only while it is still unknown; after onUnavailable, for
     * example, it returns false without querying.
     */
    fun isNetworkAvailable(): Boolean {
        if (isNetworkAvailable == null) {
            isNetworkAvailable = NetworkUtils.isNetworkConnected(serviceCoreGlobalContext)
        }
        return (isNetworkAvailable ?: false).also {
            Logger.d(TAG, "isNetworkAvailable %s", it)
        }
    }

    /**
     * With an owner, LiveData drops the observer when the owner is destroyed; without one, the
     * caller must remove it.
     */
    fun observeNetworkChange(observer: Observer<Boolean>, owner: LifecycleOwner? = null) {
        MainThreadUtils.launch {
            if (owner != null) {
                networkLiveData.observe(owner, observer)
            } else {
                networkLiveData.observeForever(observer)
            }
        }
    }

    /**
     * Unlike observeNetworkChange, this runs on the calling thread, and LiveData requires removal
     * to happen on the main thread.
     */
    fun removeNetworkObserver(observer: Observer<Boolean>) {
        networkLiveData.removeObserver(observer)
    }

    fun removeNetworkObserver(lifecycleOwner: LifecycleOwner?) {
        lifecycleOwner?.run { networkLiveData.removeObservers(this) }
    }

    fun removeNetworkObserver(onChange: (Any?) -> Unit) {
        networkLiveData.removeObserver(onChange)
    }

    /** An observer's network change handed to the function it wraps (TaggedObserver kind 10). */
    @JvmStatic
    fun invokeOnChange(value: Any?, onChange: (Any?) -> Unit) {
        onChange(value)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // Only a validated network counts; other capability changes leave the flag untouched and
        // never set it to false.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (isNetworkAvailable != true) {
                isNetworkAvailable = true
                Logger.d(TAG, "onCapabilitiesChanged isNetworkAvailable %s", isNetworkAvailable)
            }
        }
    }

    override fun onLost(network: Network) {
        Logger.d(TAG, "onLost isNetworkAvailable %s", isNetworkAvailable)
        // Losing one network need not mean being offline, so after 500 ms the real connectivity is
        // queried again.
        if (isNetworkAvailable != false) {
            // Each qualifying onLost starts its own coroutine in a fresh IO scope.
            CoroutineScope(IO).launch {
                delay(500)
                isNetworkAvailable = NetworkUtils.isNetworkConnected(serviceCoreGlobalContext)
                Logger.d(
                    TAG,
                    "onLost double check isNetworkAvailable %s",
                    isNetworkAvailable
                )
            }
        }
    }

    override fun onUnavailable() {
        if (isNetworkAvailable != false) {
            Logger.d(TAG, "onUnavailable")
            isNetworkAvailable = false
        }
    }

    /**
     * Call this once, since ConnectivityManager rejects registering the same callback object
     * twice; if the service is not a ConnectivityManager, nothing is registered.
     */
    fun registerNetworkCallback() {
        ThreadUtils.launchWithOneThread {
            var manager =
                serviceCoreGlobalContext.getSystemService(Application.CONNECTIVITY_SERVICE)
            (manager as? ConnectivityManager)?.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                this@NetworkStateManager
            )
        }
    }

}
