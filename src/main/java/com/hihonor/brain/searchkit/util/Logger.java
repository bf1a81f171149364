/*
 * Forwards messages to android.util.Log at the debug, info, warn and error levels. Each tag is the
 * shared prefix joined with the caller's tag through StringUtils3.concat. Each message is prefixed
 * with a colon and a space.
 */
package com.hihonor.brain.searchkit.util;

import android.util.Log;

import unnamed.StringUtils3;

/**
 * 日志类，提供相关日志打印方法
 */
public class Logger {
    private static final String TAG = "SearchKit_1_";
    private static final String COLON = ": ";

    private Logger() {

    }

    public static void debug(String tag, String msg) {
        Log.d(StringUtils3.concat(TAG, tag), COLON + msg);
    }

    public static void info(String tag, String msg) {
        Log.i(StringUtils3.concat(TAG, tag), COLON + msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(StringUtils3.concat(TAG, tag), COLON + msg);
    }

    public static void error(String tag, String msg) {
        Log.e(StringUtils3.concat(TAG, tag), COLON + msg);
    }
}
