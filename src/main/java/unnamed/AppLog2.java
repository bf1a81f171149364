package unnamed;

public abstract class AppLog2 {
    public static final MultiTypeHolder LOGGER = new MultiTypeHolder(9);

    public static final TagLogger logger = TagLogger.INSTANCE;

    public static final AppLog2 INSTANCE = new AppLog2() {
    };

    /** The logger's configuration, with its tag set to tag. */
    public final LogConfig obtainConfig(String tag) {
        return LOGGER.setTag(tag);
    }

    /** Debug output of timings; off unless a debug build turns it on. */
    public static volatile boolean debugEnabled = false;

    public static String format(String tag, String message) {
        return TagLogger.withTag(tag, message);
    }

    /** Priority 3 is Log.DEBUG. */
    public static void logDebug(String tag, String message) {
        LOGGER.logFormatted(3, format(tag, message));
    }

    /**
     * Priority 6 matches Android's Log.ERROR and 4 Log.INFO.
     */
    public static void logError(String message, Object... args) {
        LOGGER.logFormatted(6, message, args);
    }

    public static void logInfo(String message, Object... args) {
        LOGGER.logFormatted(4, message, args);
    }
}
