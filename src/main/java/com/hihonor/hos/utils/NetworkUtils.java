/*
 * Reports whether the active network has at least one of two capabilities. On any exception it
 * returns true and logs the error with the package name.
 */
package com.hihonor.hos.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkUtils {
    @SuppressLint({"MissingPermission"})
    public static boolean isNetworkAvailable(Context context) {
        try {
            // A null context leaves every later step null, so the result is false without an
            // exception.
            Object systemService = context != null ? context.getSystemService("connectivity") : null;
            // The service is cast only if it really is a ConnectivityManager, and otherwise the
            // result is false.
            ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
            Network network = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
            NetworkCapabilities networkCapabilities = connectivityManager != null ? connectivityManager.getNetworkCapabilities(network) : null;
            // Either capability id is enough. No connectivity manager or no capabilities object
            // gives false.
            return (networkCapabilities != null && networkCapabilities.hasCapability(16)) || (networkCapabilities != null && networkCapabilities.hasCapability(12));
        } catch (Exception e) {
            // The network is treated as available when the check itself fails
            AppLogger.Companion.error(new StringBuilder("NetworkUtils is ").append(e.getMessage()).append(",context is ")
                    .append(context != null ? context.getPackageName() : null).toString(), new Object[0]);
            return true;
        }
    }
}
