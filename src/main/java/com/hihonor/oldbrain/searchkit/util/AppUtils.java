/*
 * Answers whether a package is known to the package manager and whether it is also enabled,
 * looking it up with the flag that also includes packages removed with their data kept. A null or
 * empty name gives false without a lookup, and a name the manager does not know is logged and
 * gives false.
 */
package com.hihonor.oldbrain.searchkit.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppUtils {

    private static final String TAG = "AppUtils";

    private AppUtils() {
    }

    /**
     * 判断应用包是否可用
     *
     * @param context     context
     * @param packageName packageName
     * @return boolean
     */
    public static boolean isEnableApp(Context context, String packageName) {
        // If the first lookup throws, the second is skipped and both stay null, so an unknown
        // package yields false.
        PackageInfo packageInfo = null;
        ApplicationInfo applicationInfo = null;
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.MATCH_UNINSTALLED_PACKAGES);
            applicationInfo = context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.MATCH_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException exception) {
            Logger.warn(TAG, "isEnableApp NameNotFoundException");
        }
        // Both infos must exist and the application must be enabled; an installed but disabled
        // package gives false here while isInstallApp still gives true.
        return packageInfo != null && applicationInfo != null
                && applicationInfo.enabled;
    }

    /**
     * 判断应用包是否安装
     *
     * @param context     context
     * @param packageName packageName
     * @return boolean
     */
    public static boolean isInstallApp(Context context, String packageName) {
        PackageInfo packageInfo = null;
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.MATCH_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException exception) {
            Logger.warn(TAG, "isInstallApp NameNotFoundException");
        }
        // Because of MATCH_UNINSTALLED_PACKAGES, this can be true for a package uninstalled with
        // its data kept.
        return packageInfo != null;
    }
}
