package com.hihonor.feed.videoplay.player.exoplayer.preload.datasource;

import java.util.HashMap;
import java.util.Map;

import unnamed.EventCallback;
import unnamed.PreloadSource;

public interface LoaderDataSource {
    /**
     * Uses the cache, no extra headers and the extension taken from the URL.
     */
    default PreloadSource getDataSource(EventCallback eventCallback, String str) {
        return getDataSource(eventCallback, str, true, null);
    }

    default PreloadSource getDataSource(EventCallback eventCallback, String str, boolean useCache, String overrideExtension) {
        // A fresh empty header map keeps the cached, shared factories in use, since a non-empty
        // map bypasses them.
        return getDataSource(eventCallback, str, new HashMap(), useCache, overrideExtension);
    }

    PreloadSource getDataSource(EventCallback eventCallback, String str, Map<String, String> map, boolean useCache, String overrideExtension);
}
