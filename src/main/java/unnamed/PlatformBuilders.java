/*
 * Static one-call wrappers over Android builders for job scheduling, playback metrics and content
 * info; each one returns or mutates the builder it is given.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public abstract class PlatformBuilders {
    /**
     * JobInfo.Builder.setExpedited, PlaybackMetrics and ContentInfo exist only from API 31, so
     * callers must check the SDK level before calling these helpers.
     */
    public static JobInfo.Builder expedite(JobInfo.Builder builder) {
        return builder.setExpedited(true);
    }

    public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }

    /**
     * The int is the ContentInfo source.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    public static void setFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
