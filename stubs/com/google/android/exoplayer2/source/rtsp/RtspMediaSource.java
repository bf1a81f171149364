// Stand-in for the ExoPlayer / media3 RTSP module RtspMediaSource, which no registry serves here: its media source fails to load with an IOException, so the player reports a source error.
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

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

        private static final DataSource.Factory UNAVAILABLE = () -> new com.google.android.exoplayer2.ext.rtmp.RtmpDataSource("rtsp");
    }
}
