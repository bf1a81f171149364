/*
 * Adds the log_hos_sdk-> tag to each message and passes it to AppLogger at the matching level. The
 * one-letter and log methods are aliases: d and log map to debug, i to info, e to error.
 */
package com.hihonor.hos.utils;

import java.util.Arrays;

public final class HosLog {
    public static final void info(String info, Object... args) {
        // The varargs array is copied, so AppLogger receives its own array rather than the
        // caller's.
        AppLogger.Companion.info("log_hos_sdk->" + info, Arrays.copyOf(args, args.length));
    }

    public static final void error(String error, Object... args) {
        AppLogger.Companion.error("log_hos_sdk->" + error, Arrays.copyOf(args, args.length));
    }

    public static final void warn(String warn, Object... args) {
        AppLogger.Companion.warn("log_hos_sdk->" + warn, Arrays.copyOf(args, args.length));
    }

    public static final void debug(String debug, Object... args) {
        AppLogger.Companion.debug("log_hos_sdk->" + debug, Arrays.copyOf(args, args.length));
    }

    public static final void d(String debug, Object... args) {
        debug(debug, args);
    }

    public static final void log(String debug, Object... args) {
        debug(debug, args);
    }

    public static final void i(String info, Object... args) {
        info(info, args);
    }

    public static final void e(String error, Object... args) {
        error(error, args);
    }
}
