package com.hihonor.hos.utils

import android.util.Log

/**
 * The HOS SDK's logger: each line goes to android.util.Log under the tag "HosSdk"; a message with
 * arguments is formatted with String.format first.
 */
class AppLogger {
    companion object {
        private const val TAG = "HosSdk"

        private fun format(msg: String?, args: Array<out Any?>): String {
            val text = msg ?: ""
            return if (args.isEmpty()) text else runCatching { String.format(text, *args) }.getOrDefault(text)
        }

        /** Nothing to set up before a line here: lines go straight to Log (ExpandEventChangeListener calls it first). */
        @JvmStatic
        fun prepare() {
        }

        @JvmStatic
        fun debug(msg: String?, vararg args: Any?) {
            Log.d(TAG, format(msg, args))
        }

        @JvmStatic
        fun d(msg: String?, vararg args: Any?) = debug(msg, *args)

        @JvmStatic
        fun log(msg: String?, vararg args: Any?) = debug(msg, *args)

        @JvmStatic
        fun info(msg: String?, vararg args: Any?) {
            Log.i(TAG, format(msg, args))
        }

        @JvmStatic
        fun warn(msg: String?, vararg args: Any?) {
            Log.w(TAG, format(msg, args))
        }

        @JvmStatic
        fun w(msg: String?, vararg args: Any?) = warn(msg, *args)

        @JvmStatic
        fun w(tr: Throwable?, msg: String?, args: Array<out Any?>) {
            Log.w(TAG, format(msg, args), tr)
        }

        @JvmStatic
        fun error(msg: String?, vararg args: Any?) {
            Log.e(TAG, format(msg, args))
        }

        @JvmStatic
        fun e(msg: String?, vararg args: Any?) = error(msg, *args)

        @JvmStatic
        fun exception(tr: Throwable?, msg: String?, vararg args: Any?) {
            Log.e(TAG, format(msg, args), tr)
        }

        @JvmStatic
        fun stackTrace(tr: Throwable?) {
            Log.e(TAG, "", tr)
        }

        @JvmStatic
        fun logThrowable(tr: Throwable?) = stackTrace(tr)
    }
}

/** The name some SDK files give the same logger. */
typealias HosLogger = AppLogger

/** The name the exposure listeners give the same logger. */
typealias LogUtils = AppLogger

/** A debug line through the HOS SDK's logger. */
fun logd(msg: String?, vararg args: Any?) = AppLogger.debug(msg, *args)

/** A formatted debug line (the exposure helper's name for [logd]). */
fun logFormat(msg: String?, vararg args: Any?) = AppLogger.debug(msg, *args)
