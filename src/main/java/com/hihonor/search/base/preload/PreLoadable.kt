package com.hihonor.search.base.preload

import com.squareup.moshi.Json
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * 预加载类
 */
open class PreLoadable<K, V> {

    @Json(ignore = true)
    @Transient
    @Volatile
    private var preLoadSnapshot: Pair<K, Future<V>>? = null

    /**
     * A snapshot is consumed by one call: it is cleared in finally whether the key matched, timed
     * out or threw, so a second call returns defValue.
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
        preLoadSnapshot = null
    }

    fun startPreLoad(k: K, runnable: () -> Future<V>) {
        // If starting the task throws, any earlier snapshot is also discarded.
        preLoadSnapshot = try {
            Pair(k, runnable.invoke())
        } catch (e: Exception) {
            null
        }
    }

    companion object
}
