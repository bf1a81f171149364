/*
 * Answers connectivity questions through the global service-core context. It reports whether a
 * network is connected, whether its type is WIFI or a cellular generation, whether a mobile
 * network is connected, and whether the mobile data and Wi-Fi switches are on. Type checks compare
 * the strings returned by NetworkUtils.
 */
package com.hihonor.feed.extension

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.NetworkUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.lang.reflect.Method

/**
 * 判断是否连接上网络
 */
fun isNetworkConnected(): Boolean =
    NetworkUtils.isNetworkConnected(serviceCoreGlobalContext)

/**
 * 判断是否为WIFI网络
 */
fun isWifiNetwork(): Boolean =
    NetworkUtils.getNetworkType(serviceCoreGlobalContext) == "WIFI"

/**
 * 判断是否为移动网络
 */
fun isMobileNetwork(): Boolean = when (
    NetworkUtils.getNetworkType(serviceCoreGlobalContext)) {
    "2G", "3G", "4G", "5G" -> true
    else -> false
}

/**
 * 判断移动数据网络是否连接
 */
fun isDataConnected(): Boolean {
    val connectivityManager =
        serviceCoreGlobalContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
    // getNetworkInfo can return null when there is no mobile network, and that case is reported as
    // not connected.
    return networkInfo != null && networkInfo.isConnected
}

/**
 * 判断数据网络是否是打开状态
 */
@SuppressLint("PrivateApi")
fun isDataEnabled(): Boolean {
    val connectivityManager = serviceCoreGlobalContext.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager
    var isEnable: Boolean
    try {
        val clz: Class<*> = ConnectivityManager::class.java
        // getMobileDataEnabled is not public on ConnectivityManager, so it is looked up by
        // reflection and made accessible.
        val method: Method = clz.getDeclaredMethod("getMobileDataEnabled")
        method.isAccessible = true
        isEnable = method.invoke(connectivityManager) as Boolean
    } catch (e: Exception) {
        LogUtils.e(e.message)
        // Any failure, such as a missing method or a null or non-Boolean result, is logged and
        // counts as disabled.
        isEnable = false
    }
    return isEnable
}

/**
 * 判断 WIFI 开关是否打开
 */
fun isWifiEnabled(): Boolean {
    val wifiManager = serviceCoreGlobalContext.getSystemService(
        Context.WIFI_SERVICE
    ) as WifiManager
    return wifiManager.isWifiEnabled
}
