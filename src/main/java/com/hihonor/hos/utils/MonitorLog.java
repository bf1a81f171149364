/*
 * Adds the log_hos_monitor-> tag to messages and passes them to AppLogger at info, warn or error
 * level, copying the varargs.
 */
package com.hihonor.hos.utils;

import java.util.Arrays;

public final class MonitorLog {
    public static void info(String info, Object... args) {
        AppLogger.Companion.info("log_hos_monitor->".concat(info), Arrays.copyOf(args, args.length));
    }

    public static void warn(String warn, Object... args) {
        AppLogger.Companion.warn("log_hos_monitor->".concat(warn), Arrays.copyOf(args, args.length));
    }

    /**
     * The message text is fixed, so callers only supply the format arguments that go with it.
     */
    public static void logInvalidState(Object... args) {
        AppLogger.Companion.error("log_hos_monitor->ExpandChangeListener->onChangeEvent->is invalid state", Arrays.copyOf(args, args.length));
    }
}
