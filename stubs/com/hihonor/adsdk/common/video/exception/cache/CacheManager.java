// Stand-in for the ad SDK's video cache manager base (com.hihonor.adsdk), which no registry serves.
// Ad videos are not rebuilt here: nothing is fetched.
package com.hihonor.adsdk.common.video.exception.cache;

import android.content.Context;

/** Keeps one cache store, made on first use by the subclass, and hears when a pre-cache ends. */
public abstract class CacheManager {
    private CacheStore cacheStore;

    public abstract CacheStore createCacheStore(Context context);

    public abstract void preCache(Context context, String url);

    public abstract void onCacheFinish(String url);

    public synchronized CacheStore getCacheStore(Context context) {
        if (cacheStore == null) {
            cacheStore = createCacheStore(context);
        }
        return cacheStore;
    }
}
