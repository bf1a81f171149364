/*
 * Each check reads the active network's capabilities afresh, with no caching. A failing system
 * service lookup or call gives a fallback value instead of an exception: null, false, "NONE",
 * "UNKNOWN" or -1. getNetworkType picks the transport, and for cellular it asks TelephonyManager
 * for the data network type. getSignalStrength uses getNetworkType to choose between the Wi-Fi and
 * the telephony reading. getMcc is the only method that uses a stored app context instead of a
 * passed one.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

/** The state of the active network: connected or not, its kind ("WIFI", "2G".."5G") and its signal. */
object NetworkUtils {

    private const val NONE = "NONE"

    /** The mobile country code of the registered network (the first three digits of MCC+MNC), null when there is none. */
    fun getMcc(): String? = runCatching {
        val tm = unnamed.AppContextHolder2.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // An operator string such as "31026" gives "310"; a string shorter than three characters
        // gives null.
        tm?.networkOperator?.takeIf { it.length >= 3 }?.substring(0, 3)
    }.getOrNull()

    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        // An exception from the lookup yields null, which isNetworkConnected reads as false and
        // getNetworkType as "NONE".
        return runCatching { cm.getNetworkCapabilities(cm.activeNetwork) }.getOrNull()
    }

    fun isNetworkConnected(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @SuppressLint("MissingPermission")
    fun getNetworkType(context: Context): String {
        val caps = capabilities(context) ?: return NONE
        return when {
            // Wi-Fi is tested first, so a network that carries both Wi-Fi and cellular transports
            // reports "WIFI".
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> mobileType(context)
            else -> NONE
        }
    }

    @SuppressLint("MissingPermission")
    private fun mobileType(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return "UNKNOWN"
        // An exception, for instance one thrown without phone-state permission, counts as
        // NETWORK_TYPE_UNKNOWN and so gives "UNKNOWN".
        val type = runCatching { tm.dataNetworkType }.getOrDefault(TelephonyManager.NETWORK_TYPE_UNKNOWN)
        return when (type) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
            TelephonyManager.NETWORK_TYPE_NR -> "5G"
            else -> "UNKNOWN"
        }
    }

    /** Signal level 0..4 of the Wi-Fi or mobile network, -1 when unknown. */
    @SuppressLint("MissingPermission")
    fun getSignalStrength(context: Context): Int = runCatching {
        // Every type other than "WIFI", including ETHERNET and NONE, takes the telephony reading.
        if (getNetworkType(context) == "WIFI") {
            // This casts with as instead of as?, so a missing service throws and runCatching turns
            // it into -1. Asking for 5 levels gives 0..4.
            val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            @Suppress("DEPRECATION")
            WifiManager.calculateSignalLevel(wm.connectionInfo.rssi, 5)
        } else {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.signalStrength?.level ?: -1
        }
    }.getOrDefault(-1)
}
