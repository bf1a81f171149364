// Stand-in for the ad SDK's log helper Logger2 (com.hihonor.adsdk), which no registry serves: it writes to the platform log.
package com.hihonor.adsdk.common.log;

import android.util.Log;
import java.util.Locale;

public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debugFormat(String tag, String format, Object... args) {
        Log.d(tag, String.format(Locale.ROOT, format, args));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
