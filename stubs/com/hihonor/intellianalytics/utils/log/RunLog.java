// Stand-in for the voice/AI SDK's run log RunLog (com.hihonor.intellianalytics.utils.log), which no registry serves: it writes to the platform log.
package com.hihonor.intellianalytics.utils.log;

import android.util.Log;

public final class RunLog {
    private static final String TAG = "RunLog";

    private RunLog() {
    }

    public static boolean isDebugEnable() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
