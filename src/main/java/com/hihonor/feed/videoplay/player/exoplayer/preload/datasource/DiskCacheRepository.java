package com.hihonor.feed.videoplay.player.exoplayer.preload.datasource;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.Iterator;
import java.util.TreeSet;

import unnamed.CacheSpan;
import unnamed.CommonUtils;
import androidx.media3.datasource.DataSpec;
import unnamed.DatabaseProvider;
import unnamed.EventCallback;
import unnamed.FileCache;
import unnamed.LeastRecentlyUsedEvictor2;
import unnamed.LocalDatabaseProvider;
import unnamed.StringUtils3;

public final class DiskCacheRepository implements DiskCacheDataSource {
    private EventCallback mCache;
    private final File mCacheDir;
    private final long mMaxBytes;
    private final DatabaseProvider databaseProvider;
    private final Object cacheLock = new Object();

    public DiskCacheRepository(Context context, long maxBytes, File file) {
        Context applicationContext = context.getApplicationContext();
        String absolutePath = file != null ? file.getAbsolutePath() : applicationContext.getCacheDir().getAbsolutePath();
        // Cache files live in an "exo" subfolder of the given directory, or of the app cache
        // directory when the file is null.
        this.mCacheDir = new File(StringUtils3.concat(CommonUtils.newBuilderFrom(absolutePath), File.separator, "exo"));
        this.databaseProvider = new LocalDatabaseProvider(context, 0);
        this.mMaxBytes = maxBytes;
        initCache();
    }

    private void initCache() {
        // The evictor drops least recently used entries once the total passes mMaxBytes.
        this.mCache = new FileCache(this.mCacheDir, new LeastRecentlyUsedEvictor2(this.mMaxBytes), this.databaseProvider);
    }

    @Override
    public void clearCache() {
        // Release, delete and re-create run under one lock so that isPreviewCache never sees a
        // half-deleted cache; the old instance must be released before its directory is deleted.
        synchronized (this.cacheLock) {
            releaseCache();
            FileCache.delete(this.mCacheDir, this.databaseProvider);
            initCache();
        }
    }

    @Override
    public EventCallback getCache() {
        return this.mCache;
    }

    @Override
    public String getCacheKey(String str) {
        // A DataSpec built from a bare URI has no custom key, so the key normally falls back to
        // the URI string itself.
        DataSpec dataSpec = new DataSpec(Uri.parse(str));
        String key = dataSpec.key;
        return key == null ? dataSpec.uri.toString() : key;
    }

    public long getCachedLength(String str) {
        // Position 0 with length -1 asks for the cached bytes from the start with no upper bound.
        return ((FileCache) this.mCache).getCachedBytes(0, -1, getCacheKey(str));
    }

    @Override
    public boolean isPreviewCache(String str) {
        synchronized (this.cacheLock) {
            boolean isCached = false;
            if (!TextUtils.isEmpty(str)) {
                String cacheKey = getCacheKey(str);
                if (!TextUtils.isEmpty(cacheKey) && this.mCache != null) {
                    // An empty span set means nothing was ever written for this key.
                    TreeSet<CacheSpan> cachedSpans = ((FileCache) this.mCache).getCachedSpans(cacheKey);
                    if (cachedSpans.isEmpty()) {
                        return false;
                    }
                    long cachedBytes = ((FileCache) this.mCache).getCachedBytes(0, -1, cacheKey);
                    Iterator<CacheSpan> iterator = cachedSpans.iterator();
                    long spanBytes = 0;
                    // 只统计磁盘上仍存在的缓存片段
                    while (iterator.hasNext()) {
                        CacheSpan next = iterator.next();
                        File file = next.file;
                        if (file != null && file.exists()) {
                            EventCallback eventCallback = this.mCache;
                            long position = next.position;
                            // Only spans whose file is still on disk are counted, so files deleted
                            // outside the cache index make the result false.
                            spanBytes += ((FileCache) eventCallback).getCachedBytes(position, next.length, cacheKey);
                        }
                    }
                    // Cached only when the on-disk spans cover at least the indexed bytes and are
                    // not zero; e.g. 3 spans of 100 bytes with one file missing gives 200 against
                    // 300, so false.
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
        // The set of locked directories is read under the FileCache class lock, and release is
        // called only while this directory is still locked, so a second release is skipped.
        synchronized (FileCache.class) {
            contains = FileCache.lockedCacheDirs.contains(cacheDir.getAbsoluteFile());
        }
        if (contains) {
            ((FileCache) this.mCache).release();
        }
    }

    @Override
    public void removeCache(String str) {
        ((FileCache) this.mCache).removeResource(getCacheKey(str));
    }
}
