/*
 * Contract for a loader that pre-fetches a URL into a Cache and builds a MediaSourceConfig for
 * playback. The default overloads fill in caching enabled, a null extra and an empty header map.
 */
package com.hihonor.adsdk.common.video.cache.loader;

import java.util.HashMap;
import java.util.Map;

import com.google.android.exoplayer2.upstream.cache.Cache;
import unnamed.MediaSourceConfig;

public interface VideoLoader {
    MediaSourceConfig createSource(Cache eventCallback, String url, Map<String, String> headers, boolean cacheEnabled, String extra);

    void cancelPreCache();

    void preCache(Cache eventCallback, String url, Map<String, String> headers);

    default MediaSourceConfig createSource(Cache eventCallback, String url) {
        return createSource(eventCallback, url, true, null);
    }

    default MediaSourceConfig createSource(Cache eventCallback, String url, boolean cacheEnabled, String extra) {
        return createSource(eventCallback, url, new HashMap(), cacheEnabled, extra);
    }
}
