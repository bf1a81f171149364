/*
 * isNetworkAvailable asks the ConnectivityManager whether the active network has the internet
 * capability, and openWifiSetting starts the system Wi-Fi page. setNetworkStateCallbackContext
 * stores the latest screen in a shared weak reference. On its first successful call it also
 * registers one default-network callback. Later calls only swap the screen the callback serves.
 * When a network comes or goes, refresh posts to that screen's UI thread, which reads the network
 * state again and lays the page out anew.
 */
package com.hihonor.android.support.utils.device;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.util.Log;

import com.hihonor.android.support.ui.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * Network state for the support screens: whether a network is up, the Wi-Fi settings page, and a
 * callback that refreshes the network tip of the support screen shown last when the network
 * comes or goes.
 */
public final class NetworkUtil {
    private static final String TAG = "NetworkUtil";

    /**
     * The reference is weak so that this static field does not keep a closed screen alive. It
     * starts empty, so refresh does nothing until a screen is set.
     */
    private static WeakReference<Context> callbackContext = new WeakReference<>(null);

    /**
     * A non-null value means a callback is registered, which keeps registration to one.
     */
    private static ConnectivityManager.NetworkCallback networkCallback;

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        // No active network and missing capabilities both count as unavailable.
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static void openWifiSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // startActivity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "open wifi setting failed: " + e.getMessage());
        }
    }

    /** The screen whose network tip follows the network from now on. */
    public static synchronized void setNetworkStateCallbackContext(Context context) {
        // The screen is replaced before the early return, so a newer screen takes over the
        // existing callback.
        callbackContext = new WeakReference<>(context);
        if (networkCallback != null) {
            return;
        }
        // The system service is taken from the application context, so the manager holds no
        // screen.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        // Both events make refresh query the state afresh rather than trust the event itself.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                refresh();
            }

            @Override
            public void onLost(Network network) {
                refresh();
            }
        };
        try {
            cm.registerDefaultNetworkCallback(networkCallback);
        } catch (Exception e) {
            Log.e(TAG, "register network callback failed: " + e.getMessage());
            // Cleared so that a later call tries to register again.
            networkCallback = null;
        }
    }

    private static void refresh() {
        Context context = callbackContext.get();
        // instanceof is also false for a collected screen, whose reference gives null.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            // The callbacks arrive off the main thread, so view work is posted to the screen's UI
            // thread.
            activity.runOnUiThread(() -> {
                // Checked when the posted work runs, since the screen may finish between posting
                // and running.
                if (!activity.isFinishing()) {
                    activity.setNetworkAvailable(activity.isNetworkAvailable());
                    activity.doControlPageLayout();
                }
            });
        }
    }
}
