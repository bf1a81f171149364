/*
 * Holds at most one pending load, keyed by K. startPreLoad stores the key with its Future, and
 * getPreLoad takes the result once, but only for a matching key. The companion starts Glide
 * picture loads into an item and keeps their targets so release can clear them all.
 */
package com.hihonor.search.base.preload

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.squareup.moshi.Json
import unnamed.AppContextHolder2
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * 预加载类
 */
open class PreLoadable<K, V> {

    /**
     * Excluded from Moshi and Java serialization, and volatile so a load started on one thread is
     * visible to a reader on another.
     */
    @Json(ignore = true)
    @Transient
    @Volatile
    private var preLoadSnapshot: Pair<K, Future<V>>? = null

    /**
     * A finished future returns at once; an unfinished one is waited on for up to timeout ms, and
     * a timeout of 0 or less gives defValue. Any exception, such as a timeout or a failed load,
     * also gives defValue.
     */
    fun getPreLoad(k: K, timeout: Long, defValue: V? = null): V? = try {
        val future = preLoadSnapshot?.second ?: return defValue
        if (k == preLoadSnapshot?.first) {
            if (future.isDone) {
                future.get()
            } else if (timeout > 0) {
                future.get(timeout, TimeUnit.MILLISECONDS)
            } else {
                defValue
            }
        } else {
            defValue
        }
    } catch (e: Exception) {
        defValue
    } finally {
        // Cleared on every call, including a key mismatch, so each started load can be taken at
        // most once.
        preLoadSnapshot = null
    }

    fun startPreLoad(k: K, runnable: () -> Future<V>) {
        // A starter that throws leaves no snapshot, which also drops any earlier one.
        preLoadSnapshot = try {
            Pair(k, runnable.invoke())
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val loads = ArrayList<FutureTarget<Drawable>>()

        /**
         * Starts a Glide load of the picture at [url] as [item]'s preload, for its view to take with getPreLoad.
         */
        @JvmStatic
        fun preload(item: PreLoadable<String, Drawable>, url: String) {
            item.startPreLoad(url) {
                Glide.with(AppContextHolder2.getAppContext()).load(url).submit().also {
                    synchronized(loads) { loads.add(it) }
                }
            }
        }

        /** Clears the picture loads started so far (HomeActivity, when it is destroyed). */
        @JvmStatic
        fun release() {
            // The list is copied and emptied under the lock, then the targets are cleared outside
            // it.
            val started = synchronized(loads) { ArrayList(loads).also { loads.clear() } }
            val manager = Glide.with(AppContextHolder2.getAppContext())
            started.forEach { manager.clear(it) }
        }
    }
}
