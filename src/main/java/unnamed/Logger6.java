/*
 * Static wrappers over android.util.Log, where every write is serialized on one shared lock. The
 * throwable variants append a formatted stack trace to the message.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public abstract class Logger6 {
    public static final Object lock = new Object();

    /**
     * Walks the cause chain; if any cause is an UnknownHostException, a short note replaces the
     * trace, otherwise the full trace is trimmed and tabs become four spaces. Each trace line is
     * indented two spaces, e.g. "fail" with trace "A\nB" gives "fail\n  A\n  B\n". A null
     * throwable or an empty trace returns the message unchanged.
     */
    public static String formatMessage(String message, Throwable th) {
        String stackTraceString = null;
        synchronized (lock) {
            if (th != null) {
                Throwable cause = th;
                while (cause != null && !(cause instanceof UnknownHostException)) {
                    cause = cause.getCause();
                }
                if (cause != null) {
                    stackTraceString = "UnknownHostException (no network)";
                } else {
                    stackTraceString = Log.getStackTraceString(th).trim().replace("\t", "    ");
                }
            }
        }
        boolean isError = !TextUtils.isEmpty(stackTraceString);
        if (!isError) {
            return message;
        }
        return message + "\n  " + stackTraceString.replace("\n", "\n  ") + '\n';
    }

    public static void debug(String str, String str2) {
        synchronized (lock) {
            Log.d(str, str2);
        }
    }

    public static void error(String str, String str2) {
        synchronized (lock) {
            Log.e(str, str2);
        }
    }

    public static void errorWithThrowable(String str, String str2, Throwable th) {
        error(str, formatMessage(str2, th));
    }

    public static void info(String str, String str2) {
        synchronized (lock) {
            Log.i(str, str2);
        }
    }

    public static void warn(String str, String str2) {
        synchronized (lock) {
            Log.w(str, str2);
        }
    }

    public static void warnWithThrowable(String str, String str2, Throwable th) {
        warn(str, formatMessage(str2, th));
    }
}
