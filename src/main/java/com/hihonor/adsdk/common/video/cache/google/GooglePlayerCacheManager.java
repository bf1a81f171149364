/*
 * Keeps one pending pre-cache video loader per URL and hands it over to playback once a media
 * source is requested. preCache creates or reuses a loader in a concurrent map and starts it
 * against the shared SimpleCache. getMediaSource cancels and reuses that loader, or builds a fresh
 * one, then removes the entry. onCacheFinish also removes the entry once caching completes. A
 * single instance is shared through the nested holder class.
 */
package com.hihonor.adsdk.common.video.cache.google;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.hihonor.adsdk.common.log.Logger2;
import com.hihonor.adsdk.common.video.exception.cache.CacheManager;
import com.hihonor.adsdk.common.video.exception.cache.CacheStore;
import com.hihonor.adsdk.common.video.cache.loader.VideoLoader;

import unnamed.MediaSourceConfig;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public class GooglePlayerCacheManager extends CacheManager {

    private static final String TAG = "GooglePlayerCacheManager";
    /**
     * Keyed by URL; entries enter only in preCache and leave in onCacheFinish or getMediaSource,
     * so repeated preCache calls for one URL share a loader.
     */
    private final Map<String, VideoLoader> preCacheLoaders;

    public static class InstanceHolder {

        /**
         * The JVM initialises this on first access to InstanceHolder, giving one lazily built
         * instance without explicit locking.
         */
        private static final GooglePlayerCacheManager INSTANCE = new GooglePlayerCacheManager();

        private InstanceHolder() {
        }

        public static GooglePlayerCacheManager getInstance() {
            return INSTANCE;
        }
    }

    public static GooglePlayerCacheManager getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void onCacheFinish(String url) {
        Logger2.info(TAG, "onCacheFinish");
        // Dropping the finished loader means a later getMediaSource for this URL builds a new
        // loader rather than reusing it.
        this.preCacheLoaders.remove(url);
    }

    public SimpleCache getSimpleCache(Context context) {
        Logger2.info(TAG, "getSimpleCache");
        CacheStore cacheStore = getCacheStore(context);
        // Any other store type yields null, which is then passed on to the loader as its cache.
        SimpleCacheSource simpleCacheSource = cacheStore instanceof SimpleCacheSource ? (SimpleCacheSource) cacheStore : null;
        if (simpleCacheSource != null) {
            Logger2.info(TAG, "getSimpleCache,getCache");
            return simpleCacheSource.getCache();
        }
        return null;
    }

    private GooglePlayerCacheManager() {
        this.preCacheLoaders = new ConcurrentHashMap();
    }

    public MediaSourceConfig getMediaSource(Context context, String url, boolean cacheEnabled) {
        if (TextUtils.isEmpty(url)) {
            Logger2.error(TAG, "getMediaSource,url is null,return");
            return null;
        }
        SimpleCache simpleCache = getSimpleCache(context);
        VideoLoader videoLoader = this.preCacheLoaders.get(url);
        if (videoLoader != null) {
            // Reuse the pre-cache loader, but stop its pending pre-cache first
            Logger2.info(TAG, "getMediaSource,cancelPreCacheVideo");
            videoLoader.cancelPreCache();
        } else {
            // Unlike preCache, no manager reference is passed here, since this loader is never
            // stored in the map.
            videoLoader = VideoLoaderFactory.createLoader(context, new HashMap());
        }
        MediaSourceConfig mediaSource = videoLoader.createSource(simpleCache, url, new HashMap(), cacheEnabled, null);
        // Removed whether reused or fresh, so the next preCache for this URL starts a new loader.
        this.preCacheLoaders.remove(url);
        return mediaSource;
    }

    @Override
    public void preCache(Context context, String url) {
        Logger2.info(TAG, "preCache");
        if (TextUtils.isEmpty(url)) {
            Logger2.error(TAG, "preCache,url is null,return");
            return;
        }
        if (!this.preCacheLoaders.containsKey(url)) {
            Logger2.info(TAG, "preCache,not containsKey");
            this.preCacheLoaders.put(url, VideoLoaderFactory.createLoader(context, new HashMap(), this));
        }
        VideoLoader videoLoader = this.preCacheLoaders.get(url);
        if (videoLoader != null) {
            Logger2.info(TAG, "preCache,doPreCacheVideo");
            // Runs on every call, including when the loader already existed, so repeated calls
            // re-issue the pre-cache request.
            videoLoader.preCache(getSimpleCache(context), url, null);
        }
    }

    @Override
    public CacheStore createCacheStore(Context context) {
        // 50 MB cache
        return new SimpleCacheSource(context, 52428800L, null);
    }
}
