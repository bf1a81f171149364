// Stand-in for the device maker's HiAnalytics SDK HiAnalyticTools, which no registry serves: the global analytics switches (reporting on or off, SDK log level).
package com.hihonor.hianalytics.util;

import android.content.Context;
import android.util.Log;

public final class HiAnalyticTools {
    private static volatile boolean reportEnabled;
    private static volatile int logLevel = Log.WARN;

    private HiAnalyticTools() {
    }

    public static void enableReport(boolean enable) {
        reportEnabled = enable;
    }

    public static boolean isEnableOwnDataReport() {
        return reportEnabled;
    }

    public static void enableLog(Context context) {
        enableLog(context, Log.DEBUG);
    }

    public static void enableLog(Context context, int level) {
        logLevel = level;
    }
}
