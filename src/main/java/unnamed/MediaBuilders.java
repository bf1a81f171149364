/*
 * One-call static helpers that create or configure Android platform builders for media metrics
 * events, window blur-behind and expedited jobs. These classes and setters exist only on recent
 * Android releases, so callers must check the SDK level before calling any of them.
 */
package unnamed;

import android.app.job.JobInfo;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.WindowManager;

public abstract class MediaBuilders {
    public static void applyBlurBehind(WindowManager.LayoutParams layoutParams) {
        // The radius is in pixels and only takes effect when the window also has FLAG_BLUR_BEHIND
        // set.
        layoutParams.setBlurBehindRadius(25);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        // Always reports "1.0.0", whatever player is actually in use.
        return builder.setPlayerVersion("1.0.0");
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The track type is required at construction and cannot be set later.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        // JobInfo.Builder.build() rejects an expedited job combined with constraints that
        // expedited jobs do not support.
        builder.setExpedited(true);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long mediaDuration) {
        // The duration is in milliseconds.
        builder.setMediaDurationMillis(mediaDuration);
    }
}
