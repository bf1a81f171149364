/*
 * Copies a playback session's log session id into a codec's media format under "log-session-id",
 * unless the id is the platform's "none" value.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public abstract class LogSessionUtil {
    public static void applyLogSessionId(CodecConfiguration codecConfiguration, AudioSessionWrapper playbackSession) {
        LogSessionIdHolder holder = playbackSession.sessionHandle;
        // getClass() makes a null session handle fail here with NullPointerException.
        holder.getClass();
        LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        LogSessionId logSessionId = holder.logSessionId;
        if (logSessionId.equals(none)) {
            return;
        }
        codecConfiguration.mediaFormat.setString("log-session-id", logSessionId.getStringId());
    }
}
