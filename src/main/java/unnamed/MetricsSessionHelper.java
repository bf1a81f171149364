/*
 * Obtains a media-metrics log session id for a player. If MEDIA_METRICS_SERVICE is available, it
 * creates a playback session wrapped in ViewState and can register that wrapper as an analytics
 * listener on the player. It then returns the session's id. Otherwise it logs a warning and
 * returns LOG_SESSION_ID_NONE.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;

public abstract class MetricsSessionHelper {

    public static PlayerIdentity createMetricsSession(Context context, PlayerHost exoPlayer,
                                                      boolean shouldAddAnalyticsListener) {
        final MediaMetricsManager metricsManager = (MediaMetricsManager)
                context.getSystemService(Context.MEDIA_METRICS_SERVICE);
        final ViewState playbackSession =
                metricsManager == null ? null : new ViewState(context, metricsManager.createPlaybackSession());
        if (playbackSession != null) {
            if (shouldAddAnalyticsListener) {
                // The player's analytics field is cast to PlaybackAnalytics. The session receives
                // events only when shouldAddAnalyticsListener is true.
                PlaybackAnalytics analyticsCollector = (PlaybackAnalytics) exoPlayer.analytics;
                analyticsCollector.listeners.add(playbackSession);
            }
            return new PlayerIdentity(playbackSession.session.getSessionId());
        } else {
            PlayerLog.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return new PlayerIdentity(LogSessionId.LOG_SESSION_ID_NONE);
        }
    }

}
