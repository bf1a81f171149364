/*
 * Copies the player's media metrics log session id into a codec request's bundle under
 * log-session-id, and skips the NONE id.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.PlayerId;
import android.media.metrics.LogSessionId;

public abstract class MetricsBundleHelper {
    public static void putLogSessionId(CodecRequest codecRequest, PlayerId playbackListener) {
        LogSessionHolder logSessionHolder = playbackListener.holder;
        // getClass() fails fast if the player has no holder.
        logSessionHolder.getClass();
        LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
        LogSessionId logSessionId2 = logSessionHolder.logSessionId;
        if (!logSessionId2.equals(logSessionId)) {
            codecRequest.bundle.setString("log-session-id", logSessionId2.getStringId());
        }
    }
}
