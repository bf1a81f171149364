// Stand-in for the device maker's app market download-install SDK InstallUtils (com.hihonor.dlinstall), which no registry serves: whether the app market is installed on the device.
package com.hihonor.dlinstall.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class InstallUtils {
    private static final String MARKET_PACKAGE = "com.hihonor.appmarket";

    private InstallUtils() {
    }

    public static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(MARKET_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
