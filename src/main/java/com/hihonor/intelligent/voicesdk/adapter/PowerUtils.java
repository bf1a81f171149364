/*
 * Asks the system PowerManager whether a package is exempt from battery optimizations, and answers
 * false when the context, the package name or the service is missing.
 */
package com.hihonor.intelligent.voicesdk.adapter;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

public class PowerUtils {
    private static final String TAG = "PowerUtil";

    private PowerUtils() {
    }

    /**
     * Looks up the service through the application context, and returns null when the service is
     * missing or is not a PowerManager. The context must not be null.
     */
    private static PowerManager getPowerManager(Context context) {
        Object obj = context.getApplicationContext().getSystemService("power");
        if (obj instanceof PowerManager) {
            return (PowerManager) obj;
        }
        return null;
    }

    public static boolean isIgnoringBatteryOptimizations(Context context, String pkgName) {
        boolean status = false;
        if (context != null && !TextUtils.isEmpty(pkgName)) {
            PowerManager direct = getPowerManager(context);
            if (direct != null) {
                status = direct.isIgnoringBatteryOptimizations(pkgName);
            }
            return status;
        }
        return false;
    }
}
