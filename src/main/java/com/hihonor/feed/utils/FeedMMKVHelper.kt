/*
 * Wraps MMKV key-value storage for the feed: each public method resolves a store through
 * getRealMMKVObj, then reads, writes, checks or removes one key, or clears the store. The id
 * "honor_feed_id" maps to one lazily created store that all calls share, while any other id opens
 * a store with the given process mode, or 2 when the mode is null. When a store cannot be opened
 * the lookup yields null: reads return their default (decodeString returns null), containsKey
 * returns false, and writes, removals and clears do nothing.
 */
package com.hihonor.feed.utils

import com.hihonor.servicecore.utils.Logger
import com.tencent.mmkv.MMKV

/**
 * FeedSP
 * */
class FeedMMKVHelper private constructor() {

    companion object {
        private const val TAG = "FeedMMKVHelper"

        /**
         * Created on first access by the lazy delegate; the constructor is private, so this
         * property is the only way to get an instance.
         */
        val instance: FeedMMKVHelper by lazy { FeedMMKVHelper() }
    }

    /**
     * Opened only when the default id is first resolved, and always with mode 1, whatever
     * processMode a caller passes.
     */
    private val mDefaultMMKV: MMKV by lazy { MMKV.mmkvWithID("honor_feed_id", 1) }

    fun clearData(mmKvId: String, processMode: Int? = 2) {
        getRealMMKVObj(mmKvId, processMode)?.clearAll()
    }

    fun containsKey(mmKvId: String? = "honor_feed_id", processMode: Int? = 2,
                    key: String): Boolean {
        return getRealMMKVObj(mmKvId, processMode)?.containsKey(key) ?: false
    }

    fun decodeBool(mmKvId: String? = "honor_feed_id", processMode: Int? = 2,
                   key: String, defaultValue: Boolean): Boolean {
        return getRealMMKVObj(mmKvId, processMode)
            ?.decodeBool(key, defaultValue) ?: defaultValue
    }

    fun decodeInt(mmKvId: String? = "honor_feed_id", processMode: Int? = 2,
                  key: String, defaultValue: Int): Int {
        return getRealMMKVObj(mmKvId, processMode)
            ?.decodeInt(key, defaultValue) ?: defaultValue
    }

    fun decodeLong(mmKvId: String? = "honor_feed_id", processMode: Int? = 2,
                   key: String, defaultValue: Long): Long {
        return getRealMMKVObj(mmKvId, processMode)
            ?.decodeLong(key, defaultValue) ?: defaultValue
    }

    fun decodeString(mmKvId: String? = "honor_feed_id",
                     processMode: Int? = 2, key: String,
                     defaultValue: String? = ""): String? {
        val realMMKVObj = getRealMMKVObj(mmKvId, processMode)
        val result = realMMKVObj?.decodeString(key, defaultValue)
        Logger.d(TAG, "decode key: $key, result: $result")
        return realMMKVObj?.decodeString(key, defaultValue)
    }

    fun encodeData(mmKvId: String? = "honor_feed_id", processMode: Int? = 2,
                   key: String?, value: Any?) {
        // Null or empty keys and null values are dropped with an info log; for example,
        // encodeData(key = "a", value = null) writes nothing and leaves any old value for "a" in
        // place.
        if (key == null || key.isEmpty() || value == null) {
            Logger.i(TAG, "Encode Failed: key or value is empty.")
            return
        }

        realEncode(getRealMMKVObj(mmKvId, processMode), key, value)
    }

    fun removeDataByKey(mmKvId: String? = "honor_feed_id",
                        processMode: Int? = 2, key: String) {
        getRealMMKVObj(mmKvId, processMode)?.removeValueForKey(key)
    }

    /**
     * 获取MMKV对象，mmKvId为默认id时返回单进程模式的mDefaultMMKV
     * */
    private fun getRealMMKVObj(mmKvId: String? = "honor_feed_id",
                               processMode: Int? = 2): MMKV? {
        return try {
            // Stores for other ids are opened on every call and are not kept in this class; any
            // exception while opening is logged and turned into null.
            if (mmKvId == "honor_feed_id") mDefaultMMKV else MMKV.mmkvWithID(
                mmKvId, processMode ?: 2
            )
        } catch (e: Exception) {
            Logger.e(TAG, "create MMKV error: $e")
            null
        }
    }

    /**
     * 写失败不再尝试，mmkv为null时不写入。
     * */
    private fun realEncode(mmkv: MMKV? = mDefaultMMKV, key: String?, value: Any?) {
        Logger.d(TAG, "encode key: $key, value: $value")
        // Only String, Int, Long, Boolean, Float and Double are written; a value of any other
        // type, such as a List, matches no branch and is silently skipped.
        when (value) {
            is String -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Boolean -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is Double -> mmkv?.encode(key, value)
        }
    }
}
