// Stand-in for the device maker's app market download-install SDK DlLogger (com.hihonor.dlinstall), which no registry serves: the SDK's logger, here on android.util.Log.
package com.hihonor.dlinstall.page;

import android.util.Log;

public final class DlLogger {
    private DlLogger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
