/*
 * Owns one media3 SimpleCache in an exo subfolder, bounded by a least-recently-used evictor of
 * maxBytes. URLs become cache keys through DataSpec, and those keys drive the length, completeness
 * and removal calls against mCache. clearCache and isPreviewCache hold cacheLock. clearCache
 * replaces mCache with a new instance, so callers should fetch getCache again afterwards instead
 * of keeping the old reference.
 */
package com.hihonor.feed.videoplay.player.exoplayer.preload.datasource;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.Iterator;
import java.util.TreeSet;

import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.DataSpec;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.database.StandaloneDatabaseProvider;
import java.util.NavigableSet;

public final class DiskCacheRepository implements DiskCacheDataSource {
    private Cache mCache;
    private final File mCacheDir;
    private final long mMaxBytes;
    private final DatabaseProvider databaseProvider;
    private final Object cacheLock = new Object();

    public DiskCacheRepository(Context context, long maxBytes, File file) {
        Context applicationContext = context.getApplicationContext();
        // A null directory falls back to the app cache dir, so cache files land in <cacheDir>/exo.
        String absolutePath = file != null ? file.getAbsolutePath() : applicationContext.getCacheDir().getAbsolutePath();
        this.mCacheDir = new File(absolutePath + File.separator + "exo");
        this.databaseProvider = new StandaloneDatabaseProvider(context);
        this.mMaxBytes = maxBytes;
        // SimpleCache locks its folder within the process, so a second repository on the same
        // directory makes the SimpleCache constructor throw until the first is released.
        initCache();
    }

    private void initCache() {
        this.mCache = new SimpleCache(this.mCacheDir, new LeastRecentlyUsedCacheEvictor(this.mMaxBytes), this.databaseProvider);
    }

    @Override
    public void clearCache() {
        synchronized (this.cacheLock) {
            // Release comes first so the folder is unlocked before delete wipes its files and
            // database index; initCache then builds the replacement.
            releaseCache();
            SimpleCache.delete(this.mCacheDir, this.databaseProvider);
            initCache();
        }
    }

    @Override
    public Cache getCache() {
        return this.mCache;
    }

    @Override
    public String getCacheKey(String str) {
        DataSpec dataSpec = new DataSpec(Uri.parse(str));
        String key = dataSpec.key;
        // A DataSpec built from a bare Uri has a null key, so the key is the full URI string,
        // query included: paths ending ?t=1 and ?t=2 are cached separately.
        return key == null ? dataSpec.uri.toString() : key;
    }

    public long getCachedLength(String str) {
        // Counts the bytes cached contiguously from offset 0, where length -1 means unbounded; if
        // offset 0 is not cached, the result is negative.
        return this.mCache.getCachedBytes(getCacheKey(str), 0, -1);
    }

    @Override
    public boolean isPreviewCache(String str) {
        synchronized (this.cacheLock) {
            boolean isCached = false;
            if (!TextUtils.isEmpty(str)) {
                String cacheKey = getCacheKey(str);
                if (!TextUtils.isEmpty(cacheKey) && this.mCache != null) {
                    NavigableSet<CacheSpan> cachedSpans = this.mCache.getCachedSpans(cacheKey);
                    if (cachedSpans.isEmpty()) {
                        return false;
                    }
                    // The contiguous run from offset 0 is the total that the surviving spans must
                    // cover.
                    long cachedBytes = this.mCache.getCachedBytes(cacheKey, 0, -1);
                    Iterator<CacheSpan> iterator = cachedSpans.iterator();
                    long spanBytes = 0;
                    // 只统计磁盘上仍存在的缓存片段
                    while (iterator.hasNext()) {
                        CacheSpan next = iterator.next();
                        File file = next.file;
                        if (file != null && file.exists()) {
                            Cache eventCallback = this.mCache;
                            long position = next.position;
                            spanBytes += eventCallback.getCachedBytes(cacheKey, position, next.length);
                        }
                    }
                    // Example: spans [0,100) and [100,200) both on disk give 200 >= 200, so true;
                    // if the second span's file is gone, 100 < 200 gives false.
                    if (spanBytes > 0 && spanBytes >= cachedBytes) {
                        isCached = true;
                    }
                    return isCached;
                }
                return false;
            }
            return false;
        }
    }

    @Override
    public void releaseCache() {
        File cacheDir = this.mCacheDir;
        boolean contains;
        // The set of locked directories is read under the SimpleCache class lock, and release is
        // called only while this directory is still locked, so a second release is skipped.
        contains = SimpleCache.isCacheFolderLocked(cacheDir);
        if (contains) {
            this.mCache.release();
        }
    }

    @Override
    public void removeCache(String str) {
        // Drops every span stored under the URL's key.
        this.mCache.removeResource(getCacheKey(str));
    }
}
