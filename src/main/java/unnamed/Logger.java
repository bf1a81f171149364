package unnamed;

import android.util.Log;

/**
 * Log of the device-service clients (account, distributed bus, voice add-on): to the platform
 * log. The flag of i/e says whether the message may be written in release builds; all are
 * written here.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg, boolean isPublic) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg, boolean isPublic) {
        Log.e(tag, msg);
    }
}
