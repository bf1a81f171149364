/*
 * Forwards the app's log calls to LogUtils, keeping several names for each level so that callers
 * can use any of them. Every method is a one-line delegate, and the object holds no state except
 * the tag constant. Level aliases such as v and verbose, or warn and warning, reach the same
 * LogUtils level. The error forms differ only in how they treat null messages and format
 * arguments.
 */
package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * The log calls of the privacy, settings and download screens, written to the app log (LogUtils).
 * Messages may carry %s arguments.
 */
object Logger {
    /**
     * v and verbose both spread args into LogUtils.v, as the d/debug, i/info and w/warn pairs do
     * for their own levels.
     */
    @JvmStatic
    fun v(tag: String, msg: String?, vararg args: Any?) = LogUtils.v(tag, msg, *args)

    @JvmStatic
    fun verbose(tag: String, msg: String?, vararg args: Any?) = LogUtils.v(tag, msg, *args)

    @JvmStatic
    fun d(tag: String, msg: String?, vararg args: Any?) = LogUtils.d(tag, msg, *args)

    @JvmStatic
    fun debug(tag: String, msg: String?, vararg args: Any?) = LogUtils.d(tag, msg, *args)

    /** A single argument is the message, logged under the default tag. */
    @JvmStatic
    fun debug(msg: String?) = LogUtils.d(TAG, msg)

    @JvmStatic
    fun i(tag: String, msg: String?, vararg args: Any?) = LogUtils.i(tag, msg, *args)

    @JvmStatic
    fun info(tag: String, msg: String?, vararg args: Any?) = LogUtils.i(tag, msg, *args)

    @JvmStatic
    fun w(tag: String, msg: String?, vararg args: Any?) = LogUtils.w(tag, msg, *args)

    @JvmStatic
    fun warn(tag: String, msg: String?, vararg args: Any?) = LogUtils.w(tag, msg, *args)

    @JvmStatic
    fun e(tag: String, tr: Throwable?) = LogUtils.e(tag, tr)

    /**
     * A null message becomes "" before LogUtils.e, while the d, i and w forms pass null on
     * unchanged.
     */
    @JvmStatic
    fun e(tag: String, msg: String?) = LogUtils.e(tag, msg ?: "")

    @JvmStatic
    fun e(tag: String, msg: String?, tr: Throwable?) = LogUtils.e(tag, msg, tr)

    /** The flag says whether a release build may write the message; here all are written. */
    @JvmStatic
    fun e(tag: String, msg: String?, isPublic: Boolean) = LogUtils.e(tag, msg ?: "")

    @JvmStatic
    fun error(tr: Throwable?) = LogUtils.e(tr)

    @JvmStatic
    fun error(tag: String, tr: Throwable?) = LogUtils.e(tag, tr)

    @JvmStatic
    fun error(tag: String, msg: String?) = LogUtils.e(tag, msg ?: "")

    @JvmStatic
    fun error(tag: String, msg: String?, tr: Throwable?) = LogUtils.e(tag, msg, tr)

    /**
     * The message is formatted here through LogUtils.formatMessage, so LogUtils.e receives one
     * finished string with no further arguments.
     */
    @JvmStatic
    fun errorFormat(tag: String, format: String?, vararg args: Any?) = LogUtils.e(tag, LogUtils.formatMessage(format, *args))

    @JvmStatic
    fun logError(tag: String, msg: String?) = LogUtils.e(tag, msg ?: "")

    @JvmStatic
    fun logException(tr: Throwable?) = LogUtils.e(tr)

    @JvmStatic
    fun printException(tr: Throwable?) = LogUtils.e(tr)

    @JvmStatic
    fun printStackTrace(tr: Throwable?) = LogUtils.e(tr)

    /**
     * Used as the tag by the one-argument debug, info and error forms.
     */
    private const val TAG = "Logger"

    @JvmStatic
    fun log(tag: String, msg: String?) = LogUtils.i(tag, msg)

    @JvmStatic
    fun logInfo(tag: String, msg: String?) = LogUtils.i(tag, msg)

    @JvmStatic
    fun logDebug(tag: String, msg: String?) = LogUtils.d(tag, msg)

    @JvmStatic
    fun logError(tag: String, msg: String?, tr: Throwable?) = LogUtils.e(tag, msg, tr)

    @JvmStatic
    fun info(msg: String?) = LogUtils.i(TAG, msg)

    @JvmStatic
    fun warning(tag: String, msg: String?) = LogUtils.w(tag, msg)

    /**
     * Like the tagged error forms, it turns a null message into "".
     */
    @JvmStatic
    fun error(msg: String?) = LogUtils.e(TAG, msg ?: "")
}
