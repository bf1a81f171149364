package com.hihonor.servicecore.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Wraps SharedPreferences so every call tolerates an empty file name and a failed open, returning
 * the caller's default, false, or doing nothing instead of throwing.
 */
object SPUtils {
    private const val TAG = "SPUtils"

    /**
     * contains
     *
     * @param ctx Context
     * @param fileName String
     * @param key String
     * @return Boolean
     */
    fun contains(ctx: Context, fileName: String, key: String): Boolean {
        // An empty file name or key means false rather than an error.
        if (fileName.isEmpty() || key.isEmpty()) {
            return false
        }
        val sp = getSharedPreferences(ctx, fileName)
        return sp?.contains(key) ?: false
    }

    /**
     * delete
     *
     * @param ctx Context
     * @param fileName String
     * @param key String
     */
    fun delete(ctx: Context, fileName: String, key: String) {
        // Only the file name is checked here, so an empty key is still passed to remove.
        if (fileName.isEmpty()) {
            return
        }
        val sp = getSharedPreferences(ctx, fileName)
        val editor = sp?.edit()
        editor?.remove(key)?.apply()
    }

    /**
     * deleteAll
     *
     * @param ctx Context
     * @param fileName String
     */
    fun deleteAll(ctx: Context, fileName: String) {
        if (fileName.isEmpty()) {
            return
        }
        val sp = getSharedPreferences(ctx, fileName)
        val editor = sp?.edit()
        editor?.clear()?.apply()
    }

    /**
     * getAll
     *
     * @param ctx Context
     * @param fileName String
     * @return Map<String, *>?
     */
    fun getAll(ctx: Context, fileName: String): Map<String, *>? {
        // Returns an empty map for an empty file name, but null when the preferences could not be
        // opened.
        if (fileName.isEmpty()) {
            return HashMap<String, Any>()
        }
        val sp = getSharedPreferences(ctx, fileName)
        return sp?.all
    }

    /**
     * getBoolean
     *
     * @param ctx Context
     * @param fileName String
     * @param key String
     * @param defValue Boolean
     * @return Boolean
     */
    fun getBoolean(ctx: Context, fileName: String, key: String, defValue: Boolean): Boolean {
        if (fileName.isEmpty() || key.isEmpty()) {
            return defValue
        }
        val sp = getSharedPreferences(ctx, fileName)
        // The elvis fallback covers the case where opening the preferences failed and sp is null.
        return sp?.getBoolean(key, defValue) ?: defValue
    }

    /**
     * getInt
     *
     * @param ctx Context
     * @param fileName String
     * @param key String
     * @param defValue Int
     * @return Int
     */
    fun getInt(ctx: Context, fileName: String, key: String, defValue: Int): Int {
        if (fileName.isEmpty() || key.isEmpty()) {
            return defValue
        }
        val sp = getSharedPreferences(ctx, fileName)
        return sp?.getInt(key, defValue) ?: defValue
    }

    /**
     * getLong
     *
     * @param ctx Context
     * @param fileName String
     * @param key String
     * @param defValue Long
     * @return Long
     */
    fun getLong(ctx: Context, fileName: String, key: String, defValue: Long): Long {
        if (fileName.isEmpty() || key.isEmpty()) {
            return defValue
        }
        val sp = getSharedPreferences(ctx, fileName)
        return sp?.getLong(key, defValue) ?: defValue
    }

    /**
     * getString
     *
     * @param ctx Context
     * @param fileName String
     * @param key String
     * @param defValue String?
     * @return String?
     */
    fun getString(ctx: Context, fileName: String, key: String, defValue: String?): String? {
        if (fileName.isEmpty() || key.isEmpty()) {
            return defValue
        }
        val sp = getSharedPreferences(ctx, fileName)
        return sp?.getString(key, defValue) ?: defValue
    }

    /**
     * save
     *
     * @param ctx Context
     * @param fileName String
     * @param key String
     * @param o Any?
     */
    fun save(ctx: Context, fileName: String, key: String, o: Any?) {
        if (fileName.isEmpty() || key.isEmpty()) {
            return
        }
        val sp = getSharedPreferences(ctx, fileName)
        val editor = sp?.edit()
        // Types SharedPreferences cannot store natively, and null, are written as JSON strings, so
        // they must be read back with getString and parsed.
        when (o) {
            is String -> editor?.putString(key, o)
            is Int -> editor?.putInt(key, o)
            is Long -> editor?.putLong(key, o)
            is Boolean -> editor?.putBoolean(key, o)
            is Float -> editor?.putFloat(key, o)
            else -> editor?.putString(key, o?.toJson())
        }
        // apply writes asynchronously; a read straight after sees the new value in memory, but the
        // disk write may not have finished.
        editor?.apply()
    }

    fun saveDatas(ctx: Context, fileName: String, map: HashMap<String, Any?>) {
        // Uses isBlank, so unlike the other methods a whitespace-only file name is also rejected.
        if (fileName.isBlank() || map.isEmpty()) {
            return
        }
        val sp = getSharedPreferences(ctx, fileName)
        val editor = sp?.edit()
        // All entries go through one editor and one apply, so they are committed together.
        for (entry in map.entries) {
            val v = entry.value
            when (v) {
                is String -> editor?.putString(entry.key, v)
                is Int -> editor?.putInt(entry.key, v)
                is Long -> editor?.putLong(entry.key, v)
                is Boolean -> editor?.putBoolean(entry.key, v)
                is Float -> editor?.putFloat(entry.key, v)
                else -> editor?.putString(entry.key, v?.toJson())
            }
        }
        editor?.apply()
    }

    private fun getSharedPreferences(ctx: Context, fileName: String): SharedPreferences? {
        var sp: SharedPreferences? = null
        try {
            // IllegalStateException is caught and logged, leaving sp null; every caller treats
            // null as "use the default".
            sp = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        } catch (ise: IllegalStateException) {
            Logger.e("SPUtils", "getSharedPreferences message=" + ise.message)
        }
        return sp
    }
}
