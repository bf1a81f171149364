// Stand-in for the AI SDK's preferences helper (com.hihonor.intellianalytics.utils.tools), which no
// registry serves: the named SharedPreferences file of the context; a null context reads the default
// and writes nothing.
package com.hihonor.intellianalytics.utils.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each file opens in private mode, and stores use apply, which updates memory at once and writes
 * to disk in the background.
 */
public final class SpUtils {
    private SpUtils() {
    }

    private static SharedPreferences prefs(Context context, String fileName) {
        return context == null ? null : context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String fileName, String key, String defValue) {
        SharedPreferences sp = prefs(context, fileName);
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static long getPrefLong(Context context, String fileName, String key, long defValue) {
        SharedPreferences sp = prefs(context, fileName);
        return sp == null ? defValue : sp.getLong(key, defValue);
    }

    public static void storePrefString(Context context, String fileName, String key, String value) {
        SharedPreferences sp = prefs(context, fileName);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public static void storePrefLong(Context context, String fileName, String key, long value) {
        SharedPreferences sp = prefs(context, fileName);
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }
}
