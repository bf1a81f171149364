package unnamed;

import android.util.Log;

/**
 * Logs a caught error with its message under the caller's tag.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(String message, Throwable error, String tag) {
        Log.e(tag, message, error);
    }
}
