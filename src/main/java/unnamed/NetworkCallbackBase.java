/*
 * Tracks the default network through ConnectivityManager callbacks and turns each update into a
 * NetworkState. Capability changes, losses and forced refreshes all pass through
 * notifyNetworkChanged. It replaces currentNetwork when the network handle differs, or updates
 * that object's flags in place when the handle is the same. When the network or its internet or
 * validated flags change, it logs old and new values and stores the internet flag on
 * NetworkMonitor. For a lost or validated state it also launches a refresh job and one notify job
 * per registered listener.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.hihonor.search.utils.LogUtils;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class NetworkCallbackBase extends ConnectivityManager.NetworkCallback {

    /**
     * Last applied state; its flags are changed in place while the same network stays current.
     */
    public NetworkState currentNetwork;
    /**
     * Set together with currentNetwork whenever a different network is adopted.
     */
    public NetworkState lastNetwork;

    /**
     * Reads the active network and its capabilities directly, using the passed manager when
     * non-null or else one fetched from the app context. Any failure or missing value yields a
     * placeholder with no network, no internet, not validated and transport -2. With notifyChange
     * the result is applied and the updated currentNetwork is returned. Otherwise it is only
     * logged with elapsed time and thread name and returned without touching currentNetwork.
     */
    public final NetworkState forceUpdateNetwork(String reason, boolean notifyChange, ConnectivityManager connectivityManager) {

        ConnectivityManager connectivityManager2;
        NetworkCapabilities networkCapabilities;
        Network activeNetwork;
        Object systemService;
        NetworkState state;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (connectivityManager != null) {
                connectivityManager2 = connectivityManager;
            } else {
                Context appContext = AppContextHolder2.getAppContext();
                systemService = appContext.getSystemService("connectivity");
                connectivityManager2 = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
            }
            activeNetwork = connectivityManager2 != null ? connectivityManager2.getActiveNetwork() : null;
        } catch (Throwable th) {
            activeNetwork = null;
            // capabilities are not queried after a failed lookup
            connectivityManager2 = null;
        }
        if (connectivityManager2 != null) {
            try {
                networkCapabilities = connectivityManager2.getNetworkCapabilities(activeNetwork);
            } catch (Throwable th2) {
                networkCapabilities = null;
            }
        } else {
            networkCapabilities = null;
        }
        if (activeNetwork == null || networkCapabilities == null) {
            state = new NetworkState(null, false, false, -2);
            if (notifyChange) {
                "forceUpdateNetwork-".concat(reason);
                notifyNetworkChanged(state);
                return currentNetwork;
            }
            LogUtils.INSTANCE.w("DefNwcb", "forceUpdateNetwork-" + reason + "-null " + (System.currentTimeMillis() - currentTimeMillis) + "ms " + Thread.currentThread().getName() + " " + state);
            return state;
        }
        state = buildNetworkState(activeNetwork, networkCapabilities);
        if (notifyChange) {
            "forceUpdateNetwork-".concat(reason);
            notifyNetworkChanged(state);
            return currentNetwork;
        }
        LogUtils.INSTANCE.w("DefNwcb", "forceUpdateNetwork-" + reason + " " + (System.currentTimeMillis() - currentTimeMillis) + "ms " + Thread.currentThread().getName() + " " + state);
        return state;
    }

    public final void notifyNetworkChanged(NetworkState nwBean) {
        NetworkState oldNw = currentNetwork;
        Objects.toString(oldNw);
        Objects.toString(nwBean);
        LogUtils logUtils = LogUtils.INSTANCE;
        NetworkState current = currentNetwork;
        // Flags are read before any update so the change check can compare old and new values.
        boolean hasInternet = current != null ? current.hasInternet : false;
        NetworkState networkState = currentNetwork;
        boolean isValidated = networkState != null ? networkState.validated : false;
        boolean isNetworkChanged = false;
        boolean isNewNetwork = false;
        // A first state or a different network handle replaces the stored object; the same handle
        // keeps the object and copies only the two flags into it.
        if (oldNw == null || !Objects.equals(nwBean.network, currentNetwork != null ? currentNetwork.network : null)) {
            currentNetwork = nwBean;
            lastNetwork = nwBean;
            isNetworkChanged = true;
        } else {
            NetworkState networkState2 = currentNetwork;
            if (networkState2 != null) {
                networkState2.hasInternet = nwBean.hasInternet;
                networkState2.validated = nwBean.validated;
            }
        }
        NetworkState current2 = currentNetwork;
        boolean hasInternet2 = current2 != null ? current2.hasInternet : false;
        boolean isValidated2 = current2 != null ? current2.validated : false;
        // A flip of validated or internet, or having no previous state, counts as a change even on
        // the same network. For example, the same network going from not validated to validated
        // triggers notification, while identical flags on the same network do nothing.
        if (!(isValidated2 == isValidated)) {
            isNewNetwork = true;

        } else if (oldNw == null || hasInternet2 != hasInternet) {
            isNewNetwork = true;
        }
        if (isNetworkChanged || isNewNetwork) {
            NetworkState nullDefault = null;
            NetworkState copyOfOldState = null;
            // When the network is unchanged, oldNw and current2 are the same updated object, so
            // the copy puts back the pre-update flags to log before and after values.
            if (oldNw != null) {
                copyOfOldState = NetworkState.copy(oldNw);
                copyOfOldState.hasInternet = hasInternet;
                copyOfOldState.validated = isValidated;
            }
            if (current2 != null) {
                nullDefault = NetworkState.copy(current2);
                nullDefault.hasInternet = hasInternet2;
                nullDefault.validated = isValidated2;
            }
            // Requires this callback to be a NetworkMonitor; any other subclass fails this cast.
            NetworkMonitor networkMonitor = (NetworkMonitor) this;
            Integer valueOfOldNetworkType = copyOfOldState != null ? Integer.valueOf(copyOfOldState.transportType) : null;
            Integer valueOfCurrentNetworkType = nullDefault != null ? Integer.valueOf(nullDefault.transportType) : null;
            Boolean valueOfOldNetworkValidated = copyOfOldState != null ? Boolean.valueOf(copyOfOldState.validated) : null;
            Boolean valueOfCurrentNetworkValidated = nullDefault != null ? Boolean.valueOf(nullDefault.validated) : null;
            StringBuilder builder = new StringBuilder("notifyNetworkBeanChanged [");
            builder.append(valueOfOldNetworkType);
            builder.append(" -> ");
            builder.append(valueOfCurrentNetworkType);
            builder.append("] [");
            MessageFormatKt.appendAll(builder, hasInternet, " -> ", hasInternet2, "] [");
            logDebug(builder.append(valueOfOldNetworkValidated).append(" -> ").append(valueOfCurrentNetworkValidated).append("]").toString());
            // Whenever a change is detected, the monitor's internet-available property takes the
            // new internet flag, even if no listener job is launched.
            NetworkMonitor.internetAvailable$delegate.setValue(networkMonitor, NetworkMonitor.$$delegatedProperties[0], hasInternet2);
            // Listener work runs only for states marked lost or validated, with each listener in
            // its own coroutine on the default scope; null listener entries are skipped.
            if (nullDefault != null && nullDefault.lost || nullDefault != null && nullDefault.validated) {
                CoroutineLauncher.launch(DefaultDispatcherHolder.getScope(), null, null, new RefreshNetworkJob(2, null), 3);
                for (NetworkChangeListener networkListener : (CopyOnWriteArrayList<NetworkChangeListener>) NetworkMonitor.listeners) {
                    if (networkListener != null) {
                        CoroutineLauncher.launch(DefaultDispatcherHolder.getScope(), null, null, new NotifyNetworkChangedJob(networkListener, null), 3);
                    }
                }
            }
        }
    }

    /**
     * Internet and validated come straight from the capabilities. Transport is the first match
     * among Wi-Fi, Ethernet and cellular, else -1; e.g. a network with both Wi-Fi and cellular
     * reports Wi-Fi.
     */
    public static NetworkState buildNetworkState(Network network, NetworkCapabilities nc) {
        return new NetworkState(
                network,
                nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
                nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? NetworkCapabilities.TRANSPORT_WIFI :
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?
                                NetworkCapabilities.TRANSPORT_ETHERNET :
                                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?
                                        NetworkCapabilities.TRANSPORT_CELLULAR : -1
        );
    }

    /**
     * Only logs; state changes come from onCapabilitiesChanged and onLost.
     */
    @Override
    public final void onAvailable(Network network) {
        logDebug("onAvailable " + network);
    }

    @Override
    public final void onBlockedStatusChanged(Network network, boolean blocked) {
    }

    /**
     * Builds a {@link NetworkState} from the new capabilities and applies it.
     */
    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        notifyNetworkChanged(buildNetworkState(network, networkCapabilities));

    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
    }

    @Override
    public final void onLosing(Network network, int maxMsToLive) {
    }

    @Override
    public final void onLost(Network network) {
        logDebug("onLost " + network);
        NetworkState current = currentNetwork;
        // Losing the current network applies a placeholder with no network and transport -2, built
        // by the six-argument constructor. Losing any other network re-queries the active one and
        // applies that.
        if (Objects.equals(network, current != null ? current.network : null)) {
            notifyNetworkChanged(new NetworkState(null, false, false, -2, "", true));
            return;
        }
        logDebug("onLost " + network + " forceGenerate");
        forceUpdateNetwork("onLost", true, null);
    }

    @Override
    public final void onUnavailable() {
        logDebug("onUnavailable");
    }

    /**
     * Writes at info level under the DefNwcb tag.
     */
    public static void logDebug(String str) {
        LogUtils.INSTANCE.i("DefNwcb", str);
    }
}
