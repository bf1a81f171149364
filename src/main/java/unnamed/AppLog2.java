package unnamed;

public abstract class AppLog2 {
    public static final MultiTypeHolder LOGGER = new MultiTypeHolder(9);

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
