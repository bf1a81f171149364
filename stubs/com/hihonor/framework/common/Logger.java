/*
 * Stand-in for the logger of the network framework SDK (com.hihonor.framework), which is not served
 * here: the members the app calls, writing to android.util.Log.
 */
package com.hihonor.framework.common;

import android.util.Log;

public final class Logger {
    private static Object extLogger;
    private static boolean extLoggerOnly;

    private Logger() {
    }

    /** Sets an extra logger; with null the framework logs through android.util.Log only. */
    public static void setExtLogger(Object logger, boolean only) {
        extLogger = logger;
        extLoggerOnly = only;
    }

    private static String format(String fmt, Object... args) {
        if (fmt == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return fmt;
        }
        try {
            return String.format(fmt, args);
        } catch (RuntimeException e) {
            return fmt;
        }
    }

    public static void v(String tag, Object msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void v(String tag, String fmt, Object... args) {
        Log.v(tag, format(fmt, args));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String fmt, Object... args) {
        Log.d(tag, format(fmt, args));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String fmt, Object... args) {
        Log.i(tag, format(fmt, args));
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void w(String tag, String fmt, Object... args) {
        Log.w(tag, format(fmt, args));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void e(String tag, String fmt, Object... args) {
        Log.e(tag, format(fmt, args));
    }
}
