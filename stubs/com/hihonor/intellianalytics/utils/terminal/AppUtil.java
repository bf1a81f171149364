// Stand-in for the voice/AI SDK's app info helper (com.hihonor.intellianalytics.utils.terminal), which no
// registry serves: it reads the calling app's package info from the platform.
package com.hihonor.intellianalytics.utils.terminal;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * A null context or an unfound package gives "" or 0 for name and version; the process name
 * ignores its context.
 */
public final class AppUtil {
    private AppUtil() {
    }

    public static String getCurrentPkgName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static String getCurrentVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getCurrentVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0L : info.getLongVersionCode();
    }

    public static String getCurrentProcessName(Context context) {
        return Application.getProcessName();
    }

    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
