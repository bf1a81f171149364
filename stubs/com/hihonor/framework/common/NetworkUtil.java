// Stand-in for the device maker's network framework common library class NetworkUtil, which no registry serves: network state helpers over the platform ConnectivityManager.
package com.hihonor.framework.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {
    public static final int TYPE_NONE = -1;

    private static volatile Context appContext;

    private NetworkUtil() {
    }

    /** The active network info; a null context uses the context seen before (none: null). */
    @SuppressWarnings("deprecation")
    public static NetworkInfo getNetworkInfo(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        Context ctx = appContext;
        if (ctx == null) {
            return null;
        }
        ConnectivityManager manager = ctx.getSystemService(ConnectivityManager.class);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    @SuppressWarnings("deprecation")
    public static int getNetworkType(NetworkInfo info) {
        return info != null && info.isConnected() ? info.getType() : TYPE_NONE;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected();
    }
}
