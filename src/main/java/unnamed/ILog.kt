/*
 * Declares logging calls by severity (e, w, d, i, v), each taking a tag plus a throwable or a
 * format string with vararg arguments, beside a level check and long, safe and special variants;
 * the interface holds no state and needs no call order.
 */
package unnamed

/**
 * The logging calls the app makes; LogUtils implements it and LogProvider hands it out as `logger`.
 */
interface ILog {
    fun isLoggable(level: Int): Boolean

    fun e(tr: Throwable?)

    fun e(tag: String, tr: Throwable?)

    fun e(tag: String, msg: String?, tr: Throwable?)

    fun e(tag: String, format: String?, vararg args: Any?)

    fun w(tag: String, tr: Throwable?)

    fun w(tag: String, format: String?, vararg args: Any?)

    fun d(tag: String, format: String?, vararg args: Any?)

    fun i(tag: String, format: String?, vararg args: Any?)

    fun v(tag: String, format: String?, vararg args: Any?)

    fun longLog(tag: String, message: String?)

    fun longLog(logTag: String, suffix: String, msg: String?, shouldFormatLog: Boolean)

    fun safeLog(tag: String, todo: String?, code: Int, p: String?)

    fun specialLog(tag: String, format: String?, vararg args: Any?)
}
