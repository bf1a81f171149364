// Stand-in for the ad SDK's video loader factory (com.hihonor.adsdk), which no registry serves.
// Ad videos are not rebuilt here: no video is fetched or played.
package com.hihonor.adsdk.common.video.cache.google;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.hihonor.adsdk.common.video.cache.loader.VideoLoader;
import com.hihonor.adsdk.common.video.exception.cache.CacheManager;

import java.util.Map;

import unnamed.MediaSourceConfig;

/** Makes the loaders GooglePlayerCacheManager plays and pre-caches ad videos through. */
public final class VideoLoaderFactory {
    private VideoLoaderFactory() {
    }

    public static VideoLoader createLoader(Context context, Map<String, String> headers) {
        return createLoader(context, headers, null);
    }

    /** A loader whose pre-cache ends at once (nothing is fetched), telling the listener so. */
    public static VideoLoader createLoader(Context context, Map<String, String> headers, CacheManager listener) {
        return new VideoLoader() {
            @Override
            public MediaSourceConfig createSource(Cache cache, String url, Map<String, String> requestHeaders,
                    boolean cacheEnabled, String extra) {
                return null;
            }

            @Override
            public void cancelPreCache() {
            }

            @Override
            public void preCache(Cache cache, String url, Map<String, String> requestHeaders) {
                if (listener != null) {
                    listener.onCacheFinish(url);
                }
            }
        };
    }
}
