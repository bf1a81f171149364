/*
 * Writes the app's Android logcat output through one shared object that implements ILog. Level
 * flags are worked out once when the object is created, and every public method checks its flag
 * before building any text. Tags pass through createTag, and format strings pass through
 * formatMessage, which can replace every argument with a mask. Long messages are handed to a
 * single background thread and split into numbered pieces that fit one logcat line. safeLog and
 * desensitizeOAID shorten sensitive values before they are printed.
 */
package com.hihonor.search.utils

import android.util.Base64
import android.util.Log
import androidx.annotation.Keep
import com.hihonor.framework.common.Logger
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import unnamed.DeviceUtil2
import unnamed.FlagUtils
import unnamed.ILog
import unnamed.PackageUtils

@Keep
object LogUtils : ILog {

    private const val TAG = "LogUtils"
    private const val MAX_TAG_LENGTH = 23
    private const val LOG_VERSION_GAP = 50
    private const val prefix = "HS"

    /**
     * The version code is read once and goes into the periodic long tag built by createTag.
     */
    private val verCode = PackageUtils.VERSION_CODE
    /**
     * Counts the short tags handed out since the last long one; createTag reads and resets it.
     */
    private @Volatile var cnt = 0
    /**
     * 判断log等级是否满足要求.
     *
     * @param level 当前log等级
     * @return 是否满足要求
     */
    override fun isLoggable(level: Int): Boolean {
        return FlagUtils.isDebugBuild() ||
            level >= FlagUtils.logLevelThreshold.value.toInt()
    }
    /**
     * These flags are evaluated once when the object is initialised, and the methods below test
     * them rather than calling isLoggable again.
     */
    private val VERBOSE = isLoggable(Log.VERBOSE)
    val DEBUG = isLoggable(Log.DEBUG)
    private val INFO = isLoggable(Log.INFO)
    private val WARN = isLoggable(Log.WARN)
    private val ERROR = isLoggable(Log.ERROR)
    private val COUNT = AtomicInteger(0)

    /**
     * Declared after DEBUG on purpose: object properties initialise in declaration order, so an
     * earlier read would see DEBUG as false. Without DEBUG there is no executor, and longLog then
     * does nothing.
     */
    private val singleExecutor = if (DEBUG) Executors.newSingleThreadExecutor() else null

    init {
        Logger.setExtLogger(null, false)
    }

    /**
     * 把运行时的异常信息输出到日志文件中。
     *
     */
    override fun e(tr: Throwable?) {
        if (ERROR) {
            // In debug builds the full stack trace is printed; otherwise only the message is
            // printed, or an empty string when tr or its message is null.
            Log.e(prefix, if (DEBUG) Log.getStackTraceString(tr) else tr?.message ?: "")
        }
    }

    override fun longLog(tag: String, message: String?) {
        if (DEBUG) {
            longLog(tag, "", message, true)
        }
    }

    /**
     * 输出警告信息。
     *
     */
    override fun w(tag: String, format: String?, vararg args: Any?) {
        if (WARN) {
            Log.w(createTag(tag), formatMessage(format, *args))
        }
    }

    override fun e(tag: String, tr: Throwable?) {
        if (ERROR) {
            Log.e(createTag(tag), if (DEBUG) Log.getStackTraceString(tr) else tr?.message ?: "")
        }
    }

    /**
     * 输出长日志。
     *
     */
    override fun longLog(logTag: String, suffix: String, msg: String?, shouldFormatLog: Boolean) {
        if (DEBUG) {
            // One thread keeps long logs in submission order and moves the splitting work off the
            // caller's thread.
            singleExecutor?.execute {
                if (shouldFormatLog) {
                    formatLongLog(logTag, suffix, msg)
                } else {
                    simpleLongLog(logTag, suffix, msg)
                }
            }
        }
    }

    /**
     * 返回前 begin 个字符内第一个换行符之后的位置。
     * 即下一行开始位置。
     *
     * @param string 字符串
     * @param begin  最大查找长度
     * @return 换行符之后的位置，如果没有找到，则返回查找范围的结束位置。
     */
    private fun findNewLine(string: String, begin: Int): Int {
        // Only the first begin characters are searched, so a single line longer than the limit is
        // cut at the limit.
        val end = minOf(string.length, begin)
        for (i in 0 until end) {
            if (string[i] == '\n') {
                return i + 1
            }
        }

        // 未找到换行符，返回查找范围的结束位置
        return end
    }

    private fun formatLongLog(tag: String, prefix: String, msg: String?) {
        if (DEBUG) {
            var msg: String? = msg ?: ""
            // Logcat drops text beyond a fixed line length, so the usable length shrinks with the
            // tag. For example, "HS_Search" has 9 characters, which leaves 1992.
            val logTag = "HS_$tag"

            // 每次打印的最大长度
            val limit = 2001 - logTag.length
            val thisPrefix = when {
                prefix.isNotEmpty() -> "${prefix}_"
                else -> ""
            }
            // The sequence number ties all pieces of one message together. It is taken before the
            // increment and wraps to 0 once it passes one million.
            val cnt = COUNT.getAndIncrement()
            if (cnt > 1000 * 1000) {
                COUNT.getAndSet(0)
            }

            var i = 0
            val builder = StringBuilder()
            var lock = false // 是否为最后一段
            while (true) {
                // Each pass takes one line, or at most limit characters. The first of several
                // pieces is marked [sta], middle ones [ing] and the last [end]; a message that
                // fits in one piece gets only the prefix.
                i++
                val end = findNewLine(msg!!, limit)
                val str = msg.substring(0, end)
                val thisStage: String
                if (i == 1) {
                    if (end < msg.length) {
                        thisStage = "${thisPrefix}[" + cnt + "][sta][" + i + "] "
                    } else {
                        thisStage = thisPrefix
                        lock = true
                    }
                } else {
                    if (end < msg.length) {
                        thisStage = "${thisPrefix}[" + cnt + "][ing][" + i + "] "
                    } else {
                        thisStage = "${thisPrefix}[" + cnt + "][end][" + i + "] "
                        lock = true
                    }
                }

                msg = msg.substring(end)
                // Several short lines are packed into one logcat entry until the next one would
                // exceed the limit, and then the packed text is flushed first.
                if (builder.length + str.length > limit) {
                    Log.d(logTag, builder.toString())
                    builder.clear()
                }
                builder.append(thisStage)
                builder.append(str)
                if (lock) {
                    Log.d(logTag, builder.toString())
                    builder.clear()
                    break
                }
                if (builder.isEmpty()) {
                    break
                }
            }
        }
    }

    private fun simpleLongLog(tag: String, prefix: String, msg: String?) {
        if (DEBUG) {
            var msg: String? = msg ?: ""
            val logTag = "HS_$tag"

            // 每次打印的最大长度
            val limit = 2001 - logTag.length
            val thisPrefix = when {
                prefix.isNotEmpty() -> "${prefix}_"
                else -> ""
            }
            val cnt = COUNT.getAndIncrement()
            if (cnt > 1000 * 1000) {
                COUNT.getAndSet(0)
            }
            var i = 0
            // Unlike formatLongLog, this cuts at fixed limit-sized offsets and ignores line
            // breaks. With a limit of 1992 and 4000 characters, it prints pieces [1] and [2] of
            // 1992 characters, then [3][ed] with the remaining 16.
            while (msg!!.length > limit) {
                i++
                val str: String
                if (i == 1) {
                    str = msg.substring(0, limit)
                    Log.d(logTag, "$thisPrefix[$cnt][$i] $str")
                } else {
                    str = msg.substring(0, limit)
                    Log.d(logTag, "$thisPrefix[$cnt][$i] $str")
                }
                msg = msg.substring(limit)
            }
            i++
            if (i == 1) {
                Log.d(logTag, "$thisPrefix$msg")
            } else {
                Log.d(logTag, "$thisPrefix[$cnt][$i][ed] $msg")
            }
        }
    }

    override fun w(tag: String, tr: Throwable?) {
        if (WARN) {
            Log.w(createTag(tag), if (DEBUG) Log.getStackTraceString(tr) else tr?.message ?: "")
        }
    }

    override fun e(tag: String, msg: String?, tr: Throwable?) {
        if (ERROR) {
            // A null msg prints as "null", because String concatenation converts it. The tag is
            // used as given, not passed through createTag.
            Log.e(tag, msg + ": " + if (DEBUG) Log.getStackTraceString(tr) else tr?.message ?: "")
        }
    }

    override fun e(tag: String, format: String?, vararg args: Any?) {
        if (ERROR) {
            Log.e(tag, formatMessage(format, *args))
        }
    }

    override fun d(tag: String, format: String?, vararg args: Any?) {
    }

    /** A message under this class's own tag (the one-argument form the notice views and others call). */
    fun i(msg: String?) = i(TAG, msg)

    fun d(msg: String?) = d(TAG, msg)

    /** An info message built only when info logging is on; a cost (ms) is added when given. */
    fun iNormal(tag: String, cost: Long? = null, msg: () -> String) {
        if (INFO) {
            // The msg lambda runs only when info logging is on. For example, "load" with a cost of
            // 12 logs "load cost: 12ms". With no args, formatMessage returns the text unchanged,
            // so any % in it is kept as typed.
            i(tag, if (cost == null) msg() else "${msg()} cost: ${cost}ms")
        }
    }

    override fun i(tag: String, format: String?, vararg args: Any?) {
        if (INFO) {
            Log.i(createTag(tag), formatMessage(format, *args))
        }
    }

    /**
     * One tag in every 51 also carries the version code, device mode and device type. The rest
     * stay short as "HS_tag".
     */
    fun createTag(tag: String): String {
        // For example, the first 50 calls return "HS_tag", and the 51st returns the long form and
        // sets the counter back to 0.
        return when {
            cnt < LOG_VERSION_GAP -> {
                cnt += 1
                prefix + "_" + tag
            }

            else -> {
                cnt = 0
                prefix + "_" + verCode + "_" +
                    DeviceUtil2.deviceMode + "_" +
                    DeviceUtil2.flag8.value + "_" + tag
            }
        }
    }

    /**
     * 安全的log方法，用以拼接并安全的输出日志，用 *#*# 替换敏感信息
     *
     * @param tag      tag
     * @param todo     具体的操作或结果等描述字符串
     * @param code     错误码或结果码
     * @param p        敏感数据的字符串
     */
    override fun safeLog(tag: String, todo: String?, code: Int, p: String?) {
        // Nothing is logged when p is null or empty. Values of 4 to 6 characters keep only their
        // first character, so "12345" becomes "1*#*#".
        if (INFO && !p.isNullOrEmpty()) {
            var pStar: String = p
            val pLen = pStar.length // 当前字符串长度

            if ((pLen >= 4) && (pLen < 7)) {
                pStar = pStar[0] + "*#*#"
            } else if (pLen >= 7) {
                // 真正要替换的字符串
                val needStar = pStar.substring(2, pLen - 1)
                // For 7 or more characters, the first two and the last character are kept, so
                // "abcdefgh" becomes "ab*#*#h".
                pStar = pStar.replace(needStar, "*#*#")
            } else {
                // 长度小于4时，先进行Base64编码再替换
                try {
                    pStar = Base64.encodeToString(pStar.toByteArray(), Base64.DEFAULT)
                    // Base64.DEFAULT adds a trailing newline, so a 3-byte input yields 5
                    // characters. That gives (5*0.3).toInt() = 1, and the output is the first
                    // encoded character plus *#*#.
                    val needStarSize = (pStar.length * 0.3).toInt()
                    if (needStarSize == 0) { // 一个字符都替换不了
                        // 放弃输出日志
                        return
                    } else {
                        pStar = pStar.replace("\n", "")
                        pStar = if (needStarSize > 1) {
                            // 替换中间部分
                            val _needStar = pStar.substring(
                                needStarSize / 2,
                                pStar.length - needStarSize / 2
                            )
                            pStar.replace(_needStar, "*#*#")
                        } else {
                            pStar[0] + "*#*#"
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.toString())
                }
            }
            Log.i(createTag(tag), "$pStar/$code$todo")
        }
    }

    /**
     * 将字符串进行脱敏处理
     *
     * @param input 需要脱敏的原文
     */
    fun desensitizeOAID(input: String): String {
        // Up to 8 leading characters are kept, and at least the last 4 are always hidden. A
        // 10-character input keeps 6, and a 20-character input keeps 8.
        return when {
            input.length < 5 -> {
                "*****"
            }

            else -> {
                val splitString = input.substring(0, minOf(input.length - 4, 8))
                "$splitString****"
            }
        }
    }

    override fun specialLog(tag: String, format: String?, vararg args: Any?) {
        if (DEBUG) {
            Log.d(createTag(tag), formatMessage(format, *args))
        }
    }

    override fun v(tag: String, format: String?, vararg args: Any?) {
        if (VERBOSE) {
            Log.v(createTag(tag), formatMessage(format, *args))
        }
    }

    /**
     * 格式化输出和过滤输出log方法。
     *
     * @param format log内容
     * @param args   log拼装字段
     * @return 返回格式化的字符串
     */
    fun formatMessage(format: String?, vararg args: Any?): String {
        return when {
            format.isNullOrEmpty() -> {
                ""
            }

            args.isEmpty() -> {
                format
            }

            // When masking is on, each character after a '%' becomes 's', so "id=%d" becomes
            // "id=%s". Every argument is then replaced, so 42 prints as "id=******".
            FlagUtils.shouldMaskLogArgs() -> {
                val builder = StringBuilder(format)
                val argsCopy: Array<Any?> = arrayOf(*args)
                // The index range is fixed before the loop starts, so a '%' appended at the end is
                // not visited again.
                builder.indices.forEach { index ->
                    when (builder[index]) {
                        '%' -> {
                            if (index + 1 < builder.length) {
                                builder.setCharAt(index + 1, 's')
                            } else {
                                // A closing '%' becomes "%%", a plain '%' in the masked text.
                                builder.append('%')
                            }
                        }
                    }
                }
                argsCopy.forEachIndexed { index, _ ->
                    argsCopy[index] = "******"
                }
                String.format(builder.toString(), *(argsCopy.copyOf()))
            }

            else -> {
                val argsCopy = args.copyOf()
                String.format(format, *argsCopy)
            }
        }
    }
}
