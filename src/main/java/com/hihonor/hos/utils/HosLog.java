package com.hihonor.hos.utils;

import java.util.Arrays;

import unnamed.iaa;

public final class HosLog {
    /**
     * Every message gets the "log_hos_sdk->" tag. Arrays.copyOf hands the logger its own copy of
     * the arguments.
     */
    public static final void info(String info, Object... args) {
        AppLogger.Companion.info(iaa.i("log_hos_sdk->", info), Arrays.copyOf(args, args.length));
    }

    public static final void error(String error, Object... args) {
        AppLogger.Companion.error(iaa.i("log_hos_sdk->", error), Arrays.copyOf(args, args.length));
    }

    public static final void warn(String warn, Object... args) {
        AppLogger.Companion.warn(iaa.i("log_hos_sdk->", warn), Arrays.copyOf(args, args.length));
    }
}
