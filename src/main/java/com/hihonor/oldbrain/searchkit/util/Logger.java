/*
 * Forwards log calls to android.util.Log under a tag built from a fixed prefix and the caller's
 * tag. The plain-message overloads prepend ": " to the message and build the tag with
 * StringUtils3.concat, while the format overloads join prefix and tag with + and log the text
 * without the colon. A call with only a tag and one string picks the fixed-arity overload, because
 * Java prefers it over varargs.
 */
package com.hihonor.oldbrain.searchkit.util;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

import unnamed.StringUtils3;

public class Logger {

    private static final String TAG = "SearchKit_1_";

    private static final String COLON = ": ";

    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(StringUtils3.concat(TAG, tag), COLON + message);
    }

    public static void info(String tag, String message) {
        Log.i(StringUtils3.concat(TAG, tag), COLON + message);
    }

    public static void debug(String tag, String message) {
        Log.d(StringUtils3.concat(TAG, tag), COLON + message);
    }

    public static void error(String tag, String message) {
        Log.e(StringUtils3.concat(TAG, tag), COLON + message);
    }

    /**
     * Nulls are replaced so Log.e always gets a message and a throwable: a null message becomes ""
     * and a null throwable an empty Throwable.
     */
    public static void error(String tag, String message, Throwable throwable) {
        String msg = message == null ? "" : message;
        Throwable throwable1 = throwable == null ? new Throwable("") : throwable;
        Log.e(StringUtils3.concat(TAG, tag), msg, throwable1);
    }

    /**
     * Without parameters the format string is logged as is, so a "%" in it is not interpreted;
     * with parameters, a mismatch such as "%d" with a string argument is caught and an error line
     * is logged instead.
     */
    public static void debug(String tag, String format, Object... params) {
        if (params == null || params.length == 0) {
            Log.d(TAG + tag, format);
            return;
        }

        try {
            String message = String.format(Locale.ENGLISH, format, params);
            Log.d(TAG + tag, message);
        } catch (IllegalFormatException ex1) {
            Log.e(TAG + tag, "Print logD MissingFormatArgumentException.");
        }
    }

    /**
     * Same as the formatting debug overload, at info level.
     */
    public static void info(String tag, String format, Object... params) {
        if (params == null || params.length == 0) {
            Log.i(TAG + tag, format);
            return;
        }

        try {
            String message = String.format(Locale.ENGLISH, format, params);
            Log.i(TAG + tag, message);
        } catch (IllegalFormatException ex) {
            Log.e(TAG + tag, "Print logI MissingFormatArgumentException.");
        }
    }
}
