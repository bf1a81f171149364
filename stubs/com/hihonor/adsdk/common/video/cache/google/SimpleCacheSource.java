// Stand-in for the ad SDK's video cache store over a cache folder (com.hihonor.adsdk), which no registry serves.
// Ad videos are not rebuilt here: nothing is fetched, so the folder holds only what is already there.
package com.hihonor.adsdk.common.video.cache.google;

import android.content.Context;

import com.hihonor.adsdk.common.video.exception.cache.CacheStore;

import java.io.File;

import unnamed.VideoCache;

/** A cache folder ("exo" under the app's cache unless one is given) bounded by maxSize; one file a video url. */
public class SimpleCacheSource extends CacheStore implements VideoCache {
    public SimpleCacheSource(Context context, long maxSize, File folder) {
        this.cacheDir = folder != null ? folder : new File(context.getCacheDir(), CACHE_FOLDER_NAME);
        this.maxSize = maxSize;
    }

    /** The cache the video loaders read and write: this store itself. */
    public VideoCache getCache() {
        return this;
    }

    @Override
    public String getFileName(String url) {
        return Integer.toHexString(url.hashCode());
    }

    @Override
    public boolean contains(String url) {
        return new File(cacheDir, getFileName(url)).exists();
    }

    @Override
    public void remove(String url) {
        new File(cacheDir, getFileName(url)).delete();
    }

    @Override
    public boolean isEmpty() {
        String[] names = cacheDir.list();
        return names == null || names.length == 0;
    }

    @Override
    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    @Override
    public void release() {
    }
}
