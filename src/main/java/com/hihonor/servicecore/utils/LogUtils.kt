package com.hihonor.servicecore.utils

/**
 * Format-style log calls of the feed: `LogUtils.d("name:%s", value)`. The text is formatted here and
 * written through [Logger], whose tree masks or drops it as the build configuration says.
 */
object LogUtils {

    fun d(format: String?, vararg args: Any?) {
        Logger.d(format(format, args))
    }

    fun i(format: String?, vararg args: Any?) {
        Logger.i(format(format, args))
    }

    fun e(format: String?, vararg args: Any?) {
        Logger.e(format(format, args))
    }

    fun e(tr: Throwable?) {
        Logger.e(tr?.message, tr)
    }

    /** The throwable with a message of the caller's (InfoStreamConvert). */
    fun e(tr: Throwable?, message: String?) {
        Logger.e(message, tr)
    }

    private fun format(format: String?, args: Array<out Any?>): String? =
        if (format == null || args.isEmpty()) {
            format
        } else {
            runCatching { format.format(*args) }.getOrDefault(format)
        }
}
