/*
 * Shares arbitrary values across threads in a concurrent map keyed by string, and get casts the
 * stored value to whatever type the caller requests.
 */
package com.hihonor.feed.ui.littlevideo.cache

import java.util.concurrent.ConcurrentHashMap

object Cache {
    private val mCache = ConcurrentHashMap<String, Any>()

    fun clear(key: String) {
        mCache[key] = ""
    }

    fun clearAll() {
        mCache.clear()
    }

    operator fun <T> get(key: String): T? {
        return mCache[key] as T?
    }

    fun put(key: String, value: Any) {
        mCache[key] = value
    }
}
