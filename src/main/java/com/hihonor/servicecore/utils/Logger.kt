/*
 * Routes log calls to android.util.Log through a Tree that can be swapped. The Logger companion
 * keeps one Tree in TREE_OF_SOULS and forwards every overload to it unchanged. A Tree first asks
 * BuildConfigEx whether the priority is loggable. It then builds the text by prefixing the
 * caller's tag, filling format arguments and appending throwable text, and passes the result to
 * log under one application-wide tag. DebugTree prints formatted values and full stack traces,
 * while ReleaseTree masks every argument and keeps only the throwable's message; both cut messages
 * of 4000 or more characters into lines and chunks.
 */
package com.hihonor.servicecore.utils

import android.util.Log
import android.util.Log.ASSERT
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.servicecore.utils.config.appVersion
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.io.PrintWriter
import java.io.StringWriter

/** @suppress */
public class Logger {

    /** @suppress */
    public companion object {
        /** @suppress */
        public var TREE_OF_SOULS: Tree

        init {
            // Runs once, when the companion is first touched, so the anonymous-log flag is read a
            // single time. A later change to that flag has an effect only if TREE_OF_SOULS is
            // reassigned, which is possible because it is a var.
            TREE_OF_SOULS = if (!BuildConfigEx.isAnonLog()) DebugTree() else ReleaseTree()
        }

        /**
         * Each companion overload below only forwards its arguments to the current tree. Priority
         * checks, formatting and masking are all decided inside the Tree, never here.
         */
        public fun d(message: String?) {
            TREE_OF_SOULS.d(message)
        }

        public fun e(message: String?) {
            TREE_OF_SOULS.e(message)
        }

        public fun i(message: String?) {
            TREE_OF_SOULS.i(message)
        }

        public fun v(message: String?) {
            TREE_OF_SOULS.v(message)
        }

        public fun w(message: String?) {
            TREE_OF_SOULS.w(message)
        }

        public fun wtf(message: String?) {
            TREE_OF_SOULS.wtf(message)
        }

        /**
         * In the tag-plus-message form, the tag is not used as the Android log tag; the tree puts
         * it as a prefix inside the message text instead.
         */
        public fun d(tag: String?, message: String?) {
            TREE_OF_SOULS.d(tag, message)
        }

        public fun e(tag: String?, message: String?) {
            TREE_OF_SOULS.e(tag, message)
        }

        public fun i(tag: String?, message: String?) {
            TREE_OF_SOULS.i(tag, message)
        }

        public fun v(tag: String?, message: String?) {
            TREE_OF_SOULS.v(tag, message)
        }

        public fun w(tag: String?, message: String?) {
            TREE_OF_SOULS.w(tag, message)
        }

        public fun wtf(tag: String?, message: String?) {
            TREE_OF_SOULS.wtf(tag, message)
        }

        /**
         * The one, two and three argument forms avoid building a vararg array; the tree passes
         * these values to formatMessage as format arguments.
         */
        public fun d(tag: String?, message: String?, arg: Any?) {
            TREE_OF_SOULS.d(tag, message, arg)
        }

        public fun e(tag: String?, message: String?, arg: Any?) {
            TREE_OF_SOULS.e(tag, message, arg)
        }

        public fun i(tag: String?, message: String?, arg: Any?) {
            TREE_OF_SOULS.i(tag, message, arg)
        }

        public fun v(tag: String?, message: String?, arg: Any?) {
            TREE_OF_SOULS.v(tag, message, arg)
        }

        public fun w(tag: String?, message: String?, arg: Any?) {
            TREE_OF_SOULS.w(tag, message, arg)
        }

        public fun wtf(tag: String?, message: String?, arg: Any?) {
            TREE_OF_SOULS.wtf(tag, message, arg)
        }

        public fun d(tag: String?, message: String?, arg: Any?, arg1: Any?) {
            TREE_OF_SOULS.d(tag, message, arg, arg1)
        }

        public fun e(tag: String?, message: String?, arg: Any?, arg1: Any?) {
            TREE_OF_SOULS.e(tag, message, arg, arg1)
        }

        public fun i(tag: String?, message: String?, arg: Any?, arg1: Any?) {
            TREE_OF_SOULS.i(tag, message, arg, arg1)
        }

        public fun v(tag: String?, message: String?, arg: Any?, arg1: Any?) {
            TREE_OF_SOULS.v(tag, message, arg, arg1)
        }

        public fun w(tag: String?, message: String?, arg: Any?, arg1: Any?) {
            TREE_OF_SOULS.w(tag, message, arg, arg1)
        }

        public fun wtf(tag: String?, message: String?, arg: Any?, arg1: Any?) {
            TREE_OF_SOULS.wtf(tag, message, arg, arg1)
        }

        public fun d(tag: String?, message: String?, arg: Any?, arg1: Any?, arg2: Any?) {
            TREE_OF_SOULS.d(tag, message, arg, arg1, arg2)
        }

        public fun e(tag: String?, message: String?, arg: Any?, arg1: Any?, arg2: Any?) {
            TREE_OF_SOULS.e(tag, message, arg, arg1, arg2)
        }

        public fun i(tag: String?, message: String?, arg: Any?, arg1: Any?, arg2: Any?) {
            TREE_OF_SOULS.i(tag, message, arg, arg1, arg2)
        }

        public fun v(tag: String?, message: String?, arg: Any?, arg1: Any?, arg2: Any?) {
            TREE_OF_SOULS.v(tag, message, arg, arg1, arg2)
        }

        public fun w(tag: String?, message: String?, arg: Any?, arg1: Any?, arg2: Any?) {
            TREE_OF_SOULS.w(tag, message, arg, arg1, arg2)
        }

        public fun wtf(tag: String?, message: String?, arg: Any?, arg1: Any?, arg2: Any?) {
            TREE_OF_SOULS.wtf(tag, message, arg, arg1, arg2)
        }

        /**
         * In the vararg form, a call with no args prints the message without formatting, so a
         * message containing a bare percent sign is printed as it is.
         */
        public fun d(tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.d(tag, message, *args)
        }

        public fun e(tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.e(tag, message, *args)
        }

        public fun i(tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.i(tag, message, *args)
        }

        public fun v(tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.v(tag, message, *args)
        }

        public fun w(tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.w(tag, message, *args)
        }

        public fun wtf(tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.wtf(tag, message, *args)
        }

        /**
         * The throwable-first forms go to the vararg builder in Tree, which can log the throwable
         * on its own when the message is null or empty.
         */
        public fun d(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.d(t, tag, message, *args)
        }

        /**
         * For the error level the tag comes before the throwable, unlike the other five levels in
         * this group, so the argument order differs by level.
         */
        public fun e(tag: String?, t: Throwable?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.e(tag, t, message, *args)
        }

        public fun i(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.i(t, tag, message, *args)
        }

        public fun v(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.v(t, tag, message, *args)
        }

        public fun w(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.w(t, tag, message, *args)
        }

        public fun wtf(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.wtf(t, tag, message, *args)
        }

        /**
         * The message-plus-throwable form logs without a caller tag; the tree appends the
         * throwable text after a space.
         */
        public fun d(message: String?, t: Throwable?) {
            TREE_OF_SOULS.d(message, t)
        }

        public fun e(message: String?, t: Throwable?) {
            TREE_OF_SOULS.e(message, t)
        }

        public fun i(message: String?, t: Throwable?) {
            TREE_OF_SOULS.i(message, t)
        }

        public fun v(message: String?, t: Throwable?) {
            TREE_OF_SOULS.v(message, t)
        }

        public fun w(message: String?, t: Throwable?) {
            TREE_OF_SOULS.w(message, t)
        }

        public fun wtf(message: String?, t: Throwable?) {
            TREE_OF_SOULS.wtf(message, t)
        }
    }

    /** @suppress */
    public abstract class Tree {

        /** @suppress */
        private val applicationTagName: String =
            BuildConfigEx.appLogTag
        /** @suppress */
        private val applicationTag: String by lazy {
            "$applicationTagName" +
                "_" +
                appVersion +
                ProcessUtils.getProcessShortName(serviceCoreGlobalContext)
        }

        /** @suppress */
        public fun d(message: String?) {
            // Every Tree overload passes into a private prepareLog with an android.util.Log
            // priority constant. Several d overloads are final, while the matching overloads of
            // the other levels are open.
            prepareLog(DEBUG, message)
        }

        /** @suppress */
        public open fun e(message: String?) {
            prepareLog(ERROR, message)
        }

        /** @suppress */
        public open fun i(message: String?) {
            prepareLog(INFO, message)
        }

        /** @suppress */
        public open fun v(message: String?) {
            prepareLog(VERBOSE, message)
        }

        /** @suppress */
        public open fun w(message: String?) {
            prepareLog(WARN, message)
        }

        /** @suppress */
        public open fun wtf(message: String?) {
            prepareLog(ASSERT, message)
        }

        /** @suppress */
        public fun d(
            tag: String?,
            message: String?,
        ) {
            prepareLog(DEBUG, tag, message)
        }

        /** @suppress */
        public open fun e(
            tag: String?,
            message: String?,
        ) {
            prepareLog(ERROR, tag, message)
        }

        /** @suppress */
        public open fun i(
            tag: String?,
            message: String?,
        ) {
            prepareLog(INFO, tag, message)
        }

        /** @suppress */
        public open fun v(
            tag: String?,
            message: String?,
        ) {
            prepareLog(VERBOSE, tag, message)
        }

        /** @suppress */
        public open fun w(
            tag: String?,
            message: String?,
        ) {
            prepareLog(WARN, tag, message)
        }

        /** @suppress */
        public open fun wtf(
            tag: String?,
            message: String?,
        ) {
            prepareLog(ASSERT, tag, message)
        }

        /** @suppress */
        private fun prepareLog(priority: Int, message: String?) {
            // The priority filter runs before any string is built, so suppressed levels cost no
            // formatting and no stack walking.
            if (!isLoggable(priority)) {
                return
            }

            // applicationTag is lazy. The app log tag, an underscore, appVersion and the short
            // process name are joined on the first message that passes the filter, not when the
            // tree is created. A null message becomes the text null through the nullable toString.
            log(priority, applicationTag, message.toString(), null)
        }

        /** @suppress */
        private fun prepareLog(priority: Int, t: Throwable?, message: String?) {
            if (!isLoggable(priority)) {
                return
            }

            // The trace text comes from getStackTraceString, so a subclass decides whether this is
            // a full trace or only the exception message.
            val trace: String? = if (t != null) getStackTraceString(t) else null
            // The message and the trace share one logged text, separated by a space.
            log(priority, applicationTag, "$message $trace", t)
        }

        /** @suppress */
        private fun prepareLog(
            priority: Int,
            t: Throwable?,
            tag: String?,
            message: String?,
            vararg args: Any?,
        ) {
            if (!isLoggable(priority)) {
                return
            }

            // An empty message is treated like a missing one. With a throwable, "" logs just the
            // throwable text; without one, "" logs nothing.
            var logInfo: String? = message
            if (logInfo != null && logInfo.isEmpty()) {
                logInfo = null
            }
            if (logInfo == null) {
                // Nothing to log without a message or a throwable
                if (t == null) {
                    return
                }
                // Without a message, the throwable text becomes the whole body, and no format
                // arguments are applied.
                logInfo = getStackTraceString(t)
            } else {
                if (args.isNotEmpty()) {
                    // Formatting runs only when arguments exist, so percent signs in plain
                    // messages are not read as format specifiers.
                    logInfo = formatMessage(logInfo, *args)
                }
                // Throwable text is appended after formatting, so percent signs inside a trace
                // never reach String.format.
                if (t != null) {
                    // trimIndent drops the blank first line and the blank last line of the padded
                    // literal and strips the indentation the lines share, so the trace starts on a
                    // new line after the message.
                    logInfo += (
                        "\n                        \n                        " +
                            getStackTraceString(t) +
                            "\n                        "
                        ).trimIndent()
                }
            }

            // The caller's tag and the body are joined with a space, while applicationTag stays
            // the Android tag. For example, tag "Net" and body "retry 2" print "Net retry 2".
            log(priority, applicationTag, "$tag $logInfo", t)
        }

        /** @suppress */
        public open fun formatMessage(message: String, vararg args: Any?): String {
            // The base formatting is plain String.format with the given arguments; ReleaseTree
            // overrides this to mask the values.
            return message.format(*args)
        }

        /** @suppress */
        public open fun getStackTraceString(t: Throwable): String {
            // In anonymous-log builds only the exception message is kept, or an empty string if it
            // has none, and the stack is never walked.
            if (BuildConfigEx.isAnonLog()) {
                return t.message ?: ""
            } else {
                // STACK_TRACE_SIZE is only the writer's starting capacity; the StringWriter grows
                // to hold traces of any length.
                val sw = StringWriter(STACK_TRACE_SIZE)
                val pw = PrintWriter(sw, false)
                // printStackTrace writes the trace and its causes into the writer. The flush comes
                // before reading so nothing still held by the PrintWriter is lost.
                t.printStackTrace(pw)
                pw.flush()
                return sw.toString()
            }
        }

        /** @suppress */
        public fun d(
            tag: String?,
            message: String?,
            vararg args: Any?,
        ) {
            // The vararg overloads pass a null throwable to the shared builder, so an empty or
            // null message here logs nothing at all.
            prepareLog(DEBUG, null, tag, message, *args)
        }

        /** @suppress */
        public open fun e(
            tag: String?,
            message: String?,
            vararg args: Any?,
        ) {
            prepareLog(ERROR, null, tag, message, *args)
        }

        /** @suppress */
        public open fun i(
            tag: String?,
            message: String?,
            vararg args: Any?,
        ) {
            prepareLog(INFO, null, tag, message, *args)
        }

        /** @suppress */
        public open fun v(
            tag: String?,
            message: String?,
            vararg args: Any?,
        ) {
            prepareLog(VERBOSE, null, tag, message, *args)
        }

        /** @suppress */
        public open fun w(
            tag: String?,
            message: String?,
            vararg args: Any?,
        ) {
            prepareLog(WARN, null, tag, message, *args)
        }

        /** @suppress */
        public open fun wtf(
            tag: String?,
            message: String?,
            vararg args: Any?,
        ) {
            prepareLog(ASSERT, null, tag, message, *args)
        }

        /** @suppress */
        public open fun d(
            message: String?,
            t: Throwable?,
        ) {
            // The message-with-throwable overloads use the two-part builder, which logs even when
            // the message is null.
            prepareLog(DEBUG, t, message)
        }

        /** @suppress */
        public open fun e(
            message: String?,
            t: Throwable?,
        ) {
            prepareLog(ERROR, t, message)
        }

        /** @suppress */
        public open fun i(
            message: String?,
            t: Throwable?,
        ) {
            prepareLog(INFO, t, message)
        }

        /** @suppress */
        public open fun v(
            message: String?,
            t: Throwable?,
        ) {
            prepareLog(VERBOSE, t, message)
        }

        /** @suppress */
        public open fun w(
            message: String?,
            t: Throwable?,
        ) {
            prepareLog(WARN, t, message)
        }

        /** @suppress */
        public open fun wtf(
            message: String?,
            t: Throwable?,
        ) {
            prepareLog(ASSERT, t, message)
        }

        /** @suppress */
        private fun prepareLog(
            priority: Int,
            tag: String?,
            message: String?,
            arg: Any?,
        ) {
            // The fixed-arity builders skip the vararg builder's empty-message check, so an empty
            // message still logs the tag.
            if (!isLoggable(priority)) {
                return
            }
            // A null message skips formatMessage entirely.
            val res = message?.let { formatMessage(it, arg) }
            log(priority, applicationTag, "$tag $res", null)
        }

        /**
         * This is the two-value form of the same builder. For example, "%s took %d ms" with "load"
         * and 12 gives "load took 12 ms" in DebugTree.
         */
        private fun prepareLog(priority: Int, tag: String?, message1: String?, arg1: Any?, arg2: Any?) {
            if (!isLoggable(priority)) {
                return
            }
            val res = message1?.let { formatMessage(it, arg1, arg2) }
            log(priority, applicationTag, "$tag $res", null)
        }

        /** @suppress */
        private fun prepareLog(
            priority: Int,
            tag: String?,
            message: String?,
            arg1: Any?,
            arg2: Any?,
            arg3: Any?,
        ) {
            if (!isLoggable(priority)) {
                return
            }
            // The three values are passed in order, so the format string's specifiers bind to
            // arg1, arg2 and arg3 from left to right.
            val res = message?.let { formatMessage(it, arg1, arg2, arg3) }

            log(priority, applicationTag, "$tag $res", null)
        }

        /** @suppress */
        public fun d(
            tag: String?,
            message: String?,
            arg: Any?,
        ) {
            // The single-value overloads resolve to the four-parameter builder, because the second
            // parameter is a String and cannot match the Throwable slot of the vararg builder.
            prepareLog(DEBUG, tag, message, arg)
        }

        /** @suppress */
        public open fun e(
            tag: String?,
            message: String?,
            arg: Any?,
        ) {
            prepareLog(ERROR, tag, message, arg)
        }

        /** @suppress */
        public open fun i(
            tag: String?,
            message: String?,
            arg: Any?,
        ) {
            prepareLog(INFO, tag, message, arg)
        }

        /** @suppress */
        public open fun v(
            tag: String?,
            message: String?,
            arg: Any?,
        ) {
            prepareLog(VERBOSE, tag, message, arg)
        }

        /** @suppress */
        public open fun w(
            tag: String?,
            message: String?,
            arg: Any?,
        ) {
            prepareLog(WARN, tag, message, arg)
        }

        /** @suppress */
        public open fun wtf(
            tag: String?,
            message: String?,
            arg: Any?,
        ) {
            prepareLog(ASSERT, tag, message, arg)
        }

        /** @suppress */
        public fun d(
            tag: String?,
            message: String?,
            arg: Any?,
            arg1: Any?,
        ) {
            // The two-value overloads resolve to the five-parameter builder for the same reason.
            prepareLog(DEBUG, tag, message, arg, arg1)
        }

        /** @suppress */
        public open fun e(
            tag: String?,
            message: String?,
            arg: Any?,
            arg1: Any?,
        ) {
            prepareLog(ERROR, tag, message, arg, arg1)
        }

        /** @suppress */
        public open fun i(
            tag: String?,
            message: String?,
            arg: Any?,
            arg1: Any?,
        ) {
            prepareLog(INFO, tag, message, arg, arg1)
        }

        /** @suppress */
        public open fun v(
            tag: String?,
            message: String?,
            arg: Any?,
            arg1: Any?,
        ) {
            prepareLog(VERBOSE, tag, message, arg, arg1)
        }

        /** @suppress */
        public open fun w(
            tag: String?,
            message: String?,
            arg: Any?,
            arg1: Any?,
        ) {
            prepareLog(WARN, tag, message, arg, arg1)
        }

        /** @suppress */
        public open fun wtf(
            tag: String?,
            message: String?,
            arg: Any?,
            arg1: Any?,
        ) {
            prepareLog(ASSERT, tag, message, arg, arg1)
        }

        /** @suppress */
        public fun d(
            tag: String?,
            message: String?,
            arg: Any?,
            arg1: Any?,
            arg2: Any?,
        ) {
            // The three-value overloads resolve to the six-parameter builder for the same reason.
            prepareLog(DEBUG, tag, message, arg, arg1, arg2)
        }

        /** @suppress */
        public open fun e(
            tag: String?,
            message: String?,
            arg: Any?,
            arg1: Any?,
            arg2: Any?,
        ) {
            prepareLog(ERROR, tag, message, arg, arg1, arg2)
        }

        /** @suppress */
        public open fun i(
            tag: String?,
            message: String?,
            arg: Any?,
            arg1: Any?,
            arg2: Any?,
        ) {
            prepareLog(INFO, tag, message, arg, arg1, arg2)
        }

        /** @suppress */
        public open fun v(
            tag: String?,
            message: String?,
            arg: Any?,
            arg1: Any?,
            arg2: Any?,
        ) {
            prepareLog(VERBOSE, tag, message, arg, arg1, arg2)
        }

        /** @suppress */
        public open fun w(
            tag: String?,
            message: String?,
            arg: Any?,
            arg1: Any?,
            arg2: Any?,
        ) {
            prepareLog(WARN, tag, message, arg, arg1, arg2)
        }

        /** @suppress */
        public open fun wtf(
            tag: String?,
            message: String?,
            arg: Any?,
            arg1: Any?,
            arg2: Any?,
        ) {
            prepareLog(ASSERT, tag, message, arg, arg1, arg2)
        }

        /** @suppress */
        private fun prepareLog(priority: Int, tag: String?, message: String?) {
            if (!isLoggable(priority)) {
                return
            }
            // The tag-and-message path does no formatting, so percent signs in the message print
            // literally.
            log(priority, applicationTag, "$tag $message", null)
        }

        /** @suppress */
        public open fun d(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            // The throwable-with-tag overloads share the vararg builder, which places the
            // throwable text below any formatted message.
            prepareLog(DEBUG, t, tag, message, *args)
        }

        /** @suppress */
        public open fun e(tag: String?, t: Throwable?, message: String?, vararg args: Any?) {
            prepareLog(ERROR, t, tag, message, *args)
        }

        /** @suppress */
        public open fun i(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            prepareLog(INFO, t, tag, message, *args)
        }

        /** @suppress */
        public open fun v(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            prepareLog(VERBOSE, t, tag, message, *args)
        }

        /** @suppress */
        public open fun w(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            prepareLog(WARN, t, tag, message, *args)
        }

        /** @suppress */
        public open fun wtf(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            prepareLog(ASSERT, t, tag, message, *args)
        }

        /** @suppress */
        public open fun isLoggable(priority: Int): Boolean {
            // This method is open so a subclass can filter differently; by default the decision is
            // left entirely to BuildConfigEx.
            return BuildConfigEx.isLoggable(priority)
        }

        /** @suppress */
        public abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)

        /**
         * MAX_LOG_LENGTH is both the threshold and the chunk size used by both trees' log;
         * STACK_TRACE_SIZE only sizes the initial stack trace buffer.
         */
        public companion object {
            /** @suppress */
            public const val MAX_LOG_LENGTH: Int = 4000
            /** @suppress */
            public const val STACK_TRACE_SIZE: Int = 256
        }
    }

    /** @suppress */
    public class ReleaseTree : Tree() {

        /** @suppress */
        override fun formatMessage(message: String, vararg args: Any?): String {
            val buffer = StringBuilder(message)
            // The index range is fixed up front, which holds because setCharAt never changes the
            // buffer's length.
            val i = buffer.indices.iterator()
            while (i.hasNext()) {
                val index = i.next()
                val cur = buffer[index]
                // The length check stops a '%' in the last position from writing past the end of
                // the buffer.
                if (cur == '%' && buffer.length > (index + 1)) {
                    // Forcing every conversion to %s lets masked string arguments fit any
                    // specifier. For example, "id=%d" becomes "id=%s", and "%%" is rewritten to
                    // "%s" as well.
                    buffer.setCharAt(index + 1, 's')
                }
            }

            // Mask every argument in release logs
            val masked = arrayOf(*args)
            // The copy has one slot per argument, and each slot is replaced by six asterisks. For
            // example, "id=%d" with 42 prints "id=******".
            for (i1 in masked.indices) {
                masked[i1] = "******"
            }

            // Formatting runs on the rewritten pattern with the masked copy, so the real argument
            // values never reach the output. The getStackTraceString override below likewise keeps
            // only the exception message, with asterisks when it has none.
            return buffer.toString().format(*masked)
        }

        /** @suppress */
        override fun getStackTraceString(t: Throwable): String = t.message ?: "******"

        /** @suppress */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Messages under 4000 characters go out in one call, and any newlines inside them are
            // kept.
            if (message.length < MAX_LOG_LENGTH) {
                // ASSERT goes through Log.wtf rather than Log.println.
                if (priority == ASSERT) {
                    Log.wtf(tag, message)
                } else {
                    Log.println(priority, tag, message)
                }
                return
            }

            // Split by line, then ensure each line can fit into Log's maximum length.
            var i = 0
            val length = message.length
            while (i < length) {
                // Each pass of the outer loop handles one line, which ends at the next '\n' or at
                // the end of the message.
                var newline = message.indexOf('\n', i)
                newline = if (newline != -1) newline else length
                do {
                    // Lines longer than MAX_LOG_LENGTH are cut into consecutive chunks. For
                    // example, a 9000-character line with no breaks prints as pieces of 4000, 4000
                    // and 1000 characters.
                    val end = Math.min(newline, i + MAX_LOG_LENGTH)
                    val part = message.substring(i, end)
                    if (priority == ASSERT) {
                        Log.wtf(tag, part)
                    } else {
                        Log.println(priority, tag, part)
                    }
                    // For an empty line, end equals i, so an empty part is printed and the
                    // do-while runs only once.
                    i = end
                } while (i < newline)
                // This skips the newline character itself, so line breaks are not part of any
                // printed chunk. After the last line, i moves past length and the loop ends.
                i++
            }
        }
    }

    /** @suppress */
    public class DebugTree : Tree() {

        /** @suppress */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // The output rules are the same as in ReleaseTree.log. The two trees differ only in
            // formatting and stack trace text, which DebugTree inherits unmasked from Tree.
            if (message.length < MAX_LOG_LENGTH) {
                if (priority == ASSERT) {
                    Log.wtf(tag, message)
                } else {
                    Log.println(priority, tag, message)
                }
                return
            }

            // Split by line, then ensure each line can fit into Log's maximum length.
            var i = 0
            val length = message.length
            while (i < length) {
                // The threshold check uses a strict less-than, so a message of exactly 4000
                // characters takes this path and prints as pieces the size of its lines.
                var newline = message.indexOf('\n', i)
                newline = if (newline != -1) newline else length
                do {
                    val end = Math.min(newline, i + MAX_LOG_LENGTH)
                    val part = message.substring(i, end)
                    if (priority == ASSERT) {
                        Log.wtf(tag, part)
                    } else {
                        Log.println(priority, tag, part)
                    }
                    i = end
                } while (i < newline)
                // Stepping past the '\n' drops it, and a message that ends in '\n' ends the loop
                // without printing an empty final part.
                i++
            }
        }
    }
}
