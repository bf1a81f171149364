package unnamed;

/**
 * Tagged logging of the search service and brain clients through AppLog2's logger. A tag set for
 * the current thread (a request id) is shown in front of each message.
 */
public final class TagLogger {
    public static final ThreadLocal<String> threadTag = new ThreadLocal<>();

    public static final TagLogger INSTANCE = new TagLogger();

    /** Guards the one-time logger set-up of the search service client. */
    public static final Object initLock = new Object();

    public static boolean initialized;

    public static boolean debugEnabled;

    /** Debug output of the search service client; off unless turned on. */
    public static volatile boolean isDebug = false;

    private TagLogger() {
    }

    /** Logs at an Android priority (3 debug ... 6 error). */
    public void log(int level, String format, Object... args) {
        AppLog2.LOGGER.logFormatted(level, format, args);
    }

    public static void setTag(String tag) {
        threadTag.set(tag);
    }

    public static void clearTag() {
        threadTag.remove();
    }

    /** The message with its class tag in front. */
    public static String withTag(String tag, String message) {
        return "[" + tag + "] " + message;
    }

    public static void logDebug(String tag, String format, Object... args) {
        AppLog2.LOGGER.logFormatted(3, withTag(tag, format), args);
    }

    public static void logInfo(String tag, String format, Object... args) {
        AppLog2.LOGGER.logFormatted(4, withTag(tag, format), args);
    }

    public static void logInfo(String message, Object... args) {
        AppLog2.LOGGER.logFormatted(4, message, args);
    }

    public static void logWarning(String tag, String format, Object... args) {
        AppLog2.LOGGER.logFormatted(5, withTag(tag, format), args);
    }

    public static void logError(String tag, String format, Object... args) {
        AppLog2.LOGGER.logFormatted(6, withTag(tag, format), args);
    }

    public static void error(String tag, String message) {
        AppLog2.LOGGER.logFormatted(6, withTag(tag, message));
    }
}
