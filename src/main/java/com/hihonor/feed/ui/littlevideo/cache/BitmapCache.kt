/*
 * Keeps decoded bitmaps in one process-wide LRU cache keyed by string and bounded by total bitmap
 * bytes, not entry count. get ignores null keys and put ignores null bitmaps, so neither ever
 * reaches the cache.
 */
package com.hihonor.feed.ui.littlevideo.cache

import android.graphics.Bitmap
import android.util.LruCache

object BitmapCache {
    /**
     * The budget is in bytes, 52,428,800, because sizeOf returns byteCount. A 1080x1920 ARGB_8888
     * bitmap takes 8,294,400, so about six fit.
     */
    private val maxSize = 50 * 1024 * 1024
    private val mBitmapCache: LruCache<String, Bitmap> by lazy {
        object : LruCache<String, Bitmap>(maxSize) {
            override fun sizeOf(key: String, value: Bitmap?): Int {
                return value?.byteCount
                    ?: super.sizeOf(key, value)
            }
        }
    }

    fun clear() {
        mBitmapCache.evictAll()
    }

    fun get(key: String?): Bitmap? {
        if (key == null) return null
        return mBitmapCache[key]
    }

    fun put(key: String, bitmap: Bitmap?) {
        if (bitmap == null) return
        mBitmapCache.put(key, bitmap)
    }
}
