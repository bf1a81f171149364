/*
 * Holds one LogSessionId supplied by the caller, next to a constant NONE_INDEX of 0.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class LogSessionHolder {
    public static final int NONE_INDEX;
    public final LogSessionId logSessionId;

    public LogSessionHolder(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }

    static {
        NONE_INDEX = 0;
        LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
    }
}
