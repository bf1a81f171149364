package unnamed;

/**
 * A leveled logger (LogTagFactory: WorkManager's logcat logger, whose tags makeLogTag builds):
 * debug, info, warning and error lines with an optional throwable. Used by LogTagFactory.
 */
public interface WeakReference2 {
    void logDebug(String tag, String message, Throwable... throwables);

    void logInfo(String tag, String message, Throwable... throwables);

    void logWarning(String tag, String message, Throwable... throwables);

    void logError(String tag, String message, Throwable... throwables);
}
