package unnamed;

import android.util.Log;

/**
 * Verbose log with its throwable, as the support module's FileListAdapter calls it.
 */
public final class VLog {
    private VLog() {
    }

    public static void v(String msg, Throwable tr, String tag) {
        Log.v(tag, msg, tr);
    }
}
