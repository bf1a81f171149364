// Stand-in for the ad SDK's video cache store (com.hihonor.adsdk), which no registry serves: an ExoPlayer
// SimpleCache over a folder, bounded by maxSize, least recently used evicted first. Ad videos are not rebuilt
// here: nothing fetches into it.
package com.hihonor.adsdk.common.video.cache.google;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.hihonor.adsdk.common.video.exception.cache.CacheStore;

import java.io.File;

/** The folder is "adsdk/exo" under the app's cache unless one is given (the home feed's own cache holds "exo"). */
public class SimpleCacheSource extends CacheStore {
    private final Context context;
    private SimpleCache cache;

    public SimpleCacheSource(Context context, long maxSize, File folder) {
        this.context = context.getApplicationContext();
        this.cacheDir = folder != null ? folder : new File(context.getCacheDir(), "adsdk" + File.separator + CACHE_FOLDER_NAME);
        this.maxSize = maxSize;
    }

    /** The cache the video loaders read and write, opened on first use. */
    public synchronized SimpleCache getCache() {
        if (cache == null) {
            cache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(maxSize),
                    new StandaloneDatabaseProvider(context));
        }
        return cache;
    }

    /** A video's cache key is its url (ExoPlayer's default key). */
    @Override
    public String getFileName(String url) {
        return url;
    }

    @Override
    public boolean contains(String url) {
        return !getCache().getCachedSpans(getFileName(url)).isEmpty();
    }

    @Override
    public void remove(String url) {
        getCache().removeResource(getFileName(url));
    }

    @Override
    public boolean isEmpty() {
        return getCache().getKeys().isEmpty();
    }

    @Override
    public void clear() {
        SimpleCache simpleCache = getCache();
        for (String key : simpleCache.getKeys()) {
            simpleCache.removeResource(key);
        }
    }

    @Override
    public synchronized void release() {
        if (cache != null) {
            cache.release();
            cache = null;
        }
    }
}
