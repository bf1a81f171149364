// Stand-in for the ExoPlayer / media3 RTSP module RtspMediaSource, which no registry serves here: its media source fails to load with an IOException, so the player reports a source error.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.rtmp.RtmpDataSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

@UnstableApi
public final class RtspMediaSource {
    private RtspMediaSource() {
    }

    public static final class Factory {
        private String userAgent;

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        /** A media source whose loading fails with an IOException: the RTSP protocol is not rebuilt. */
        public MediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource.Factory(UNAVAILABLE).createMediaSource(mediaItem);
        }

        private static final DataSource.Factory UNAVAILABLE = () -> new androidx.media3.datasource.rtmp.RtmpDataSource("rtsp");
    }
}
