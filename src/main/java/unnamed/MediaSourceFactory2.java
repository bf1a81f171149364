/*
 * Factory contract for building a MediaSourceConfig from an ExoPlayer MediaItem, with chainable
 * setters for the load-error policy and DRM session manager provider.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * Both setters return the factory type so calls can be chained before createMediaSource.
 */
public interface MediaSourceFactory2 {
    MediaSourceFactory2 setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy);

    MediaSourceConfig createMediaSource(MediaItem mediaItem);

    MediaSourceFactory2 setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider);
}
