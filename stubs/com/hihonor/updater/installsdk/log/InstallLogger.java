// Stand-in for the device maker's silent-install SDK InstallLogger (com.hihonor.updater.installsdk), which no registry serves: the SDK's logger, here on android.util.Log.
package com.hihonor.updater.installsdk.log;

import android.util.Log;

public final class InstallLogger {
    private InstallLogger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
