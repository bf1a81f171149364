package cloud.melberio.common.log;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the account SDK's logger (the sign-in SDK is not rebuilt): each line goes to the
 * platform log under its tag. The last argument (whether the SDK's own log file also gets the line)
 * is ignored, since no SDK log file is kept here.
 */
public final class AppLogger {
    private AppLogger() {
    }

    /** The SDK opened its log file from the context; nothing to open here. */
    public static void init(Context context) {
    }

    public static void info(String tag, String msg, boolean toFile) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg, boolean toFile) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, boolean toFile) {
        Log.e(tag, String.valueOf(msg));
    }
}
