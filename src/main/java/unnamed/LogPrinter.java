package unnamed;

import android.util.Log;

/**
 * Prints the network kit's log lines (LoggerStrategy) to the platform log.
 */
public final class LogPrinter {
    public final void print(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
