/*
 * Answers two package questions through PackageManager: whether a package is present, and whether
 * it is also enabled. Both methods return false for a null or empty name. They also return false
 * when a lookup throws NameNotFoundException, which is logged as a warning.
 */
package com.hihonor.brain.searchkit.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * App工具类
 */
public class AppUtils {
    private static final String TAG = "AppUtils";

    private AppUtils() {

    }

    public static boolean isEnableApp(Context context, String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        PackageInfo packageInfo = null;
        ApplicationInfo appInfo = null;
        try {
            // Both lookups pass GET_UNINSTALLED_PACKAGES, which widens matching to packages that
            // were uninstalled with their data kept.
            packageInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES);
            appInfo = context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn(TAG, "isEnableApp NameNotFoundException");
            packageInfo = null;
            appInfo = null;
        }
        // True only when both lookups succeed and the application's enabled flag is set.
        return packageInfo != null && appInfo != null && appInfo.enabled;
    }

    public static boolean isInstallApp(Context context, String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn(TAG, "isInstallApp NameNotFoundException");
        }
        return packageInfo != null;
    }
}
