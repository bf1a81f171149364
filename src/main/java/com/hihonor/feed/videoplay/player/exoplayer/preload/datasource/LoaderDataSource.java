/*
 * Builds a MediaSource for a URL, optionally backed by a Cache; the shorter overloads default to
 * caching on, no extension override and an empty header map.
 */
package com.hihonor.feed.videoplay.player.exoplayer.preload.datasource;

import java.util.HashMap;
import java.util.Map;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.exoplayer.source.MediaSource;

public interface LoaderDataSource {
    default MediaSource getDataSource(Cache eventCallback, String str) {
        return getDataSource(eventCallback, str, true, null);
    }

    default MediaSource getDataSource(Cache eventCallback, String str, boolean useCache, String overrideExtension) {
        // Each call gets a fresh mutable map, since an implementation may write headers into it.
        return getDataSource(eventCallback, str, new HashMap(), useCache, overrideExtension);
    }

    MediaSource getDataSource(Cache eventCallback, String str, Map<String, String> map, boolean useCache, String overrideExtension);
}
