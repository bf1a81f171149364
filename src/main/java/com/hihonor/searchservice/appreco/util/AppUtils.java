/*
 * Asks the Android PackageManager about a package name and turns the answer into a boolean,
 * logging a warning instead of throwing when the name is unknown. Both checks return false for a
 * null or empty name. They pass GET_UNINSTALLED_PACKAGES, which makes the lookup also see packages
 * that were uninstalled but kept their data.
 */
package com.hihonor.searchservice.appreco.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import unnamed.TagLogger;

public class AppUtils {

    private static final String TAG = "AppUtils";

    /**
     * True only when both lookups succeed and ApplicationInfo.enabled is set, so an app that is
     * installed but disabled gives false.
     */
    public static boolean isEnableApp(Context context, String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        PackageInfo appInfo = null;
        ApplicationInfo applicationInfo = null;
        try {
            appInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES);
            // If the first lookup throws, this one is skipped and both values stay null, so the
            // method returns false.
            applicationInfo = context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            TagLogger.logWarning(TAG, "isEnableApp NameNotFoundException");
            appInfo = null;
            applicationInfo = null;
        }
        return appInfo != null && applicationInfo != null && applicationInfo.enabled;
    }

    /**
     * True for any package the manager knows, whether or not it is enabled.
     */
    public static boolean isInstallApp(Context context, String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        PackageInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            TagLogger.logWarning(TAG, "isInstallApp NameNotFoundException");
        }
        return appInfo != null;
    }
}
