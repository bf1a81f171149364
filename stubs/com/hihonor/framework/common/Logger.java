// Stand-in for the device maker's network framework common library class Logger, which no registry serves: the network kit log; it writes to the platform log (format strings use %s).
package com.hihonor.framework.common;

import android.util.Log;
import java.util.Locale;

public final class Logger {
    private static volatile Object extLogger;
    private static volatile boolean extLoggerEnabled;

    private Logger() {
    }

    /** An external log sink; null keeps the platform log. */
    public static void setExtLogger(Object logger, boolean enable) {
        extLogger = logger;
        extLoggerEnabled = enable;
    }

    private static String text(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.ROOT, format, args);
        } catch (java.util.IllegalFormatException e) {
            return format + " " + java.util.Arrays.toString(args);
        }
    }

    public static void v(String tag, Object message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void v(String tag, String format, Object... args) {
        Log.v(tag, text(format, args));
    }

    public static void d(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, text(format, args));
    }

    public static void i(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, text(format, args));
    }

    public static void w(String tag, Object message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void w(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, text(format, args));
    }

    public static void e(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, text(format, args));
    }
}
