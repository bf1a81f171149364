// Stand-in for the analytics SDK's logger HaLogger (com.hihonor.hianalytics), which no registry serves: the SDK's log
// lines, here on android.util.Log. A message given as a supplier is built only when it is logged.
package com.hihonor.hianalytics.hnha;

import android.util.Log;
import java.util.function.Supplier;

public final class HaLogger {
    private HaLogger() {
    }

    /** Logs at an android.util.Log priority (2 verbose ... 6 error). */
    public static void log(int priority, String tag, Supplier<String> message) {
        if (Log.isLoggable(tag, priority)) {
            Log.println(priority, tag, String.valueOf(message.get()));
        }
    }

    public static void debug(String tag, Supplier<String> message) {
        log(Log.DEBUG, tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, Supplier<String> message) {
        log(Log.INFO, tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** A warning with the value it is about (e.g. an HTTP response code). */
    public static void warn(String tag, String message, int value) {
        Log.w(tag, message + " " + value);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, Supplier<String> message) {
        log(Log.ERROR, tag, message);
    }
}
