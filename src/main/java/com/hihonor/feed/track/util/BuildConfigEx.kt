/*
 * Reads build flags from a BuildConfig class by reflection, once each on first access, and derives
 * whether performance reporting is enabled. A missing class or field falls back to a default, and
 * String field values are parsed.
 */
package com.hihonor.feed.track.util

import android.util.Log

object BuildConfigEx {
    private const val DEBUG = "DEBUG"
    private const val LOG_LEVEL_CONSOLE = "LOG_LEVEL_CONSOLE"
    private const val ENABLE_SSL = "ENABLE_SSL"

    /**
     * Defaults to true when the field cannot be read; isSSLSafe1 also requires a non-debug build.
     */
    private val isSSLSafe: Boolean by lazy {
        val value = getBuildConfigValue(ENABLE_SSL) ?: true
        if (value is String) value.toBoolean() else value as Boolean
    }

    val isDebug: Boolean by lazy {
        val value = getBuildConfigValue(DEBUG) ?: false
        if (value is String) value.toBoolean() else value as Boolean
    }

    val logLevel: Int by lazy {
        val value = getBuildConfigValue(LOG_LEVEL_CONSOLE) ?: Log.ERROR
        if (value is String) value.toInt() else value as Int
    }

    /**
     * With all defaults (level Log.ERROR, not debug, SSL on) this is true, since ERROR ranks above
     * INFO.
     */
    val enableReportPerformance: Boolean by lazy {
        BuildConfigEx.logLevel >= Log.INFO && !BuildConfigEx.isDebug && BuildConfigEx.isSSLSafe1()
    }

    fun isSSLSafe1(): Boolean {
        return !isDebug && isSSLSafe
    }

    /**
     * Returns null on any failure, such as an absent class or field, so each lazy property uses
     * its own default.
     */
    private fun getBuildConfigValue(fieldName: String): Any? {
        try {
            val buildConfigClass = Class.forName("com.hihonor.intelligent.BuildConfig")
            val field = buildConfigClass.getField(fieldName)
            val value = field.get(null)
            Log.d("BuildConfigEx", "getBuildConfigValue fieldName:$fieldName, value:$value")
            return value
        } catch (throwable: Throwable) {
            Log.e("BuildConfigEx", throwable.message ?: "")
        }
        return null
    }
}
