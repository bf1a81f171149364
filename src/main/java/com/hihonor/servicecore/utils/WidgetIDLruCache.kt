package com.hihonor.servicecore.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.math.abs

/**
 * 缓存 widgetId 长时间未使用需要清理的逻辑，由于涉及sp操作，确保在子线程调用
 */
object WidgetIDLruCache {

    /**
     * sp file
     */
    const val SP_LRU_CACHE_WIDGET_ID_FILE = "sp_lru_cache_hiboard_widget_id"

    /**
     * 记录 key/id 的保存时间戳
     */
    private const val SP_LRU_CACHE_WIDGET_ID_FILE_TIME_STAMP = "sp_lru_cache_widget_id_time_stamp"

    /**
     * 记录上次清理的时间
     */
    private const val SP_LRU_UPDATE_TIME_STAMP = "sp_lru_update_time_stamp"

    /**
     * sp key
     */
    private const val KEY_LRU_UP_DATE_TIME = "key_lru_update_time"

    /**
     * 默认三天时间清理记录
     */
    const val DEFAULT_TIME_DAYS = 3 * 24 * 60 * 60 * 1000L

    /**
     * 默认sp间隔更新时间
     */
    const val DEFAULT_SP_SECONDS = 24 * 60 * 60 * 1000L

    private const val TAG = "WidgetIDLruCache"

    /**
     * 检查是否过了时限
     * @param timeStamp Long
     * @param limitTime Long
     * @return Boolean
     */
    private fun checkTime24(timeStamp: Long, limitTime: Long): Boolean {
        // 0表示用户没有传,自动加默认
        val defaultTimeMills = if (limitTime <= 0) {
            DEFAULT_SP_SECONDS
        } else {
            limitTime
        }
        // abs() also treats a stored timestamp in the future as expired once the gap exceeds the
        // limit, for example after the clock moves back.
        return abs(System.currentTimeMillis() - timeStamp) > defaultTimeMills
    }

    /**
     * Find boolean.
     *
     * @param ctx   the ctx
     * @param value the value
     * @return the boolean
     */
    private fun find(ctx: Context, value: Any?): Boolean {
        val spAllDatas = getAll(
            ctx,
            SP_LRU_CACHE_WIDGET_ID_FILE_TIME_STAMP
        )
        if (spAllDatas == null || spAllDatas.isEmpty()) {
            return false
        }
        // Matches on the id after the last slash only, so the same id stored under another key
        // still counts as found.
        spAllDatas.forEach {
            val ids = getSubstringAfterLast(it.key)
            if (ids == value?.toString()) {
                return true
            }
        }
        return false
    }

    /**
     * Delete.
     *
     * @param context the context
     * @param fileName the fileName
     * @param key     the key
     */
    private fun delete(
        context: Context,
        fileName: String,
        key: String
    ) {
        if (fileName.isEmpty()) {
            return
        }
        val sp = getSharedPreferences(
            context,
            fileName
        )
        sp?.edit()?.remove(key)?.apply()
    }

    /**
     * Save.
     *
     * @param ctx   the ctx
     * @param key   the key
     * @param value the value
     */
    fun save(
        ctx: Context,
        key: String,
        value: Int?
    ) {
        if (key.isEmpty() || value == null) {
            return
        }
        val editor = getSharedPreferences(
            ctx,
            SP_LRU_CACHE_WIDGET_ID_FILE
        )?.edit()
        val editor1 = getSharedPreferences(
            ctx,
            SP_LRU_CACHE_WIDGET_ID_FILE_TIME_STAMP
        )?.edit()
        // When the id already exists, only its timestamp under "key/value" is refreshed and the id
        // file is not rewritten for this key.
        if (find(ctx, value)) {
            // 已存在时只刷新时间戳
            saveUpdateTimeStamp(ctx, key, value)
        } else {
            // 不存在时新增记录
            editor1?.putLong("$key/$value", System.currentTimeMillis())
            editor?.putInt(key, value)
            editor?.apply()
            editor1?.apply()
        }
    }

    /**
     * Save update time stamp.
     *
     * @param context the context
     * @param key           the key
     * @param value       the value
     */
    private fun saveUpdateTimeStamp(
        context: Context,
        key: String,
        value: Any
    ) {
        if (key.isEmpty()) {
            return
        }
        val editor: SharedPreferences.Editor? = getSharedPreferences(
            context,
            SP_LRU_CACHE_WIDGET_ID_FILE_TIME_STAMP
        )?.edit()
        editor?.putLong("$key/$value", System.currentTimeMillis())
        editor?.apply()
    }

    /**
     * Delete data timestamp int.
     *
     * @param context   the context
     * @param time      the time
     * @param limitTime the sp check interval
     * @return the int
     */
    fun deleteDataTimestamp(context: Context, time: Long, limitTime: Long): MutableList<Int>? {
        // A stored value of 0 means no cleanup has ever been recorded, so the first call always
        // cleans up.
        val delTimeStamp = getLong(
            context,
            SP_LRU_UPDATE_TIME_STAMP,
            KEY_LRU_UP_DATE_TIME,
            0
        )
        if (delTimeStamp == 0L) {
            // 为0则做本次清理
            return deleteHours(context, time)
        } else {
            return if (checkTime24(delTimeStamp, limitTime)) {
                // 是否超过检查间隔
                deleteHours(context, time)
            } else {
                null
            }
        }
    }

    /**
     * Delete hours int.
     *
     * @param context the context
     * @param time    the time
     * @return the int
     */
    @Suppress("UNCHECKED_CAST")
    private fun deleteHours(
        context: Context,
        time: Long
    ): MutableList<Int>? {
        // The last-cleanup time is saved before time is validated, so even a call that returns
        // null restarts the check interval.
        val now = System.currentTimeMillis()
        saveTime(
            context,
            KEY_LRU_UP_DATE_TIME,
            now
        )
        val list = mutableListOf<Int>()
        if (time <= 0) {
            return null
        }
        try {
            // For example, with now = 10,000,000 and time = 3,000,000, only entries stamped before
            // 7,000,000 are removed.
            val compareTime = now - time
            val spAllDatas = getAll(
                context,
                SP_LRU_CACHE_WIDGET_ID_FILE_TIME_STAMP
            ) as Map<String, Long>
            if (!spAllDatas.isEmpty()) {
                spAllDatas.forEach {
                    if (it.value < compareTime) {
                        // 删除关联数据
                        val id = deleteDataTimestampRelationShip(context, it.key)
                        if (id != null) {
                            list.add(id)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "deleteHours", e.message.toString())
        }
        return list
    }

    /**
     * Save time.
     *
     * @param context the context
     * @param key     the key
     * @param time    the time
     */
    private fun saveTime(
        context: Context,
        key: String,
        time: Long
    ) {
        if (key.isEmpty()) {
            return
        }
        val editor: SharedPreferences.Editor? = getSharedPreferences(
            context,
            SP_LRU_UPDATE_TIME_STAMP
        )?.edit()
        editor?.putLong(key, time)
        editor?.apply()
    }

    /**
     * Get sub string after last string.
     *
     * @param key the key
     * @return the string
     */
    private fun getSubstringAfterLast(key: String): String {
        return key.substringAfterLast("/")
    }

    /**
     * Delete data relation ship int.
     *
     * @param context      the context
     * @param keyTimeStamp the key time stamp
     * @return the int
     */
    @Suppress("UNCHECKED_CAST")
    private fun deleteDataTimestampRelationShip(context: Context, keyTimeStamp: String): Int? {
        val ids = getSubstringAfterLast(keyTimeStamp)
        if (ids.isEmpty()) {
            return null
        }
        try {
            val widget = SP_LRU_CACHE_WIDGET_ID_FILE
            val spAllDatas = getAll(context, widget) as Map<String, Int>
            if (!spAllDatas.isEmpty()) {
                // Only the first entry whose id matches is removed, so another key holding the
                // same id stays in the id file.
                val it1 = spAllDatas.entries.iterator()
                while (it1.hasNext()) {
                    val entry = it1.next()
                    val id = entry.value
                    if (ids == id.toString()) {
                        delete(
                            context,
                            widget,
                            entry.key
                        )
                        // The timestamp entry is removed together with its matching id entry; one
                        // with no matching id entry is removed after the scan.
                        delete(
                            context,
                            SP_LRU_CACHE_WIDGET_ID_FILE_TIME_STAMP,
                            keyTimeStamp
                        )
                        return id
                    }
                }
            }
            delete(
                context,
                SP_LRU_CACHE_WIDGET_ID_FILE_TIME_STAMP,
                keyTimeStamp
            )
        } catch (e: Exception) {
            Logger.e(TAG, "deleteDataRelationShip", e.message.toString())
        }
        return null
    }

    /**
     * 获取sp的long值
     */
    private fun getLong(ctx: Context, fileName: String, key: String, defValue: Long): Long {
        if (fileName.isEmpty() || key.isEmpty()) {
            return defValue
        }
        val sp = getSharedPreferences(ctx, fileName) ?: return defValue

        return sp.getLong(key, defValue)
    }

    /**
     * get all from sp
     */
    private fun getAll(ctx: Context, fileName: String): MutableMap<String, *>? {
        // An empty file name yields an empty map rather than null, so callers treat it as "no
        // records".
        if (fileName.isEmpty()) {
            return hashMapOf<String, Any>()
        }
        val sp = getSharedPreferences(ctx, fileName) ?: return null

        return sp.all
    }

    private fun getSharedPreferences(context: Context, fileName: String): SharedPreferences? {
        return try {
            // IllegalStateException is caught and turned into null, so every caller here must
            // tolerate a missing SharedPreferences.
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        } catch (err: IllegalStateException) {
            Logger.e(TAG, "getSharedPreferences", err.message.toString())
            null
        }
    }
}
