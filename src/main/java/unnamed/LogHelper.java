package unnamed;

import com.hihonor.search.utils.LogUtils;

/**
 * The logger name that the tree's copies of the device-service clients (voice engine, MagicLink,
 * object transfer, remote config store) log through; every level hands on to the app's LogUtils.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void info(String tag, String message) {
        LogUtils.INSTANCE.i(tag, message);
    }

    public static void log(String tag, String message) {
        LogUtils.INSTANCE.i(tag, message);
    }

    public static void logDebug(String tag, String message) {
        LogUtils.INSTANCE.d(tag, message);
    }

    public static void warn(String tag, String message) {
        LogUtils.INSTANCE.w(tag, message);
    }

    public static void error(String tag, String message) {
        LogUtils.INSTANCE.e(tag, message);
    }

    public static void logError(String tag, String message) {
        LogUtils.INSTANCE.e(tag, message);
    }

    /** The failure's message after the given text, e.g. "clear: Failed: " + the exception's message. */
    public static void logFailure(Throwable throwable, StringBuilder text, String tag) {
        text.append(throwable == null ? null : throwable.getMessage());
        LogUtils.INSTANCE.e(tag, text.toString());
    }
}
