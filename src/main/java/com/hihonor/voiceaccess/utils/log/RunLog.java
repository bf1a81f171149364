package com.hihonor.voiceaccess.utils.log;

import android.util.Log;

import com.hihonor.voiceaccess.utils.properties.SystemPropertiesUtils;

/**
 * Encapsulation of Log.
 */
public class RunLog {
    /**
     * LogMethod.
     */
    public interface LogMethod {
        /**
         * doLog.
         *
         * @param logTag  the log tag.
         * @param message the message.
         */
        void doLog(String logTag, String message);
    }

    /**
     * Messages longer than this are split by doLogWith; for example a 5000-character message
     * becomes three writes of 2048, 2048 and 904 characters.
     */
    private static final int LOG_MAX_LENGTH = 2 * 1024;
    private static final String DEBUG_ON = "3"; // "3" mean on
    private static final String DEBUG_OFF = "0"; // "0" mean off
    private static final String PROPERTY_DEBUG_ON = "ro.logsystem.usertype";
    private static final String LOG_TAG_PREFIX = "Voice_Access_";
    /**
     * Read once at class load, so a change to the property takes effect only after the process
     * restarts. It is true only when the property is exactly "3"; an empty or missing value
     * becomes DEBUG_OFF.
     */
    private static final boolean IS_DEBUG_ENABLE =
            DEBUG_ON.equals(SystemPropertiesUtils.getProp(PROPERTY_DEBUG_ON, DEBUG_OFF));

    private RunLog() {

    }

    // Long messages are written in chunks of at most LOG_MAX_LENGTH characters.
    private static void doLogWith(LogMethod logMethod, String logTag, String info) {
        // A null info throws NullPointerException here, before anything is logged; an empty string
        // is written as one empty line.
        if (info.length() <= LOG_MAX_LENGTH) {
            logMethod.doLog(logTag, info);
        } else {
            // The last chunk is cut at info.length() by Math.min, so substring never goes past the
            // end. Each chunk is a separate log call with the same tag, and a throwable bound into
            // logMethod is written once per chunk.
            for (int offset = 0; offset < info.length(); offset += LOG_MAX_LENGTH) {
                logMethod.doLog(logTag, info.substring(offset, Math.min(offset + LOG_MAX_LENGTH, info.length())));
            }
        }
    }

    private static void logVerbose(String logTag, String info) {
        Log.v(LOG_TAG_PREFIX + logTag, info);
    }

    private static void logVerboseWithThrowable(String logTag, String info, Throwable throwable) {
        Log.v(LOG_TAG_PREFIX + logTag, info, throwable);
    }

    private static void logInfo(String logTag, String info) {
        Log.i(LOG_TAG_PREFIX + logTag, info);
    }

    private static void logInfoWithThrowable(String logTag, String info, Throwable throwable) {
        Log.i(LOG_TAG_PREFIX + logTag, info, throwable);
    }

    private static void logDebug(String logTag, String info) {
        Log.d(LOG_TAG_PREFIX + logTag, info);
    }

    private static void logDebugWithThrowable(String logTag, String info, Throwable throwable) {
        Log.d(LOG_TAG_PREFIX + logTag, info, throwable);
    }

    private static void logWarn(String logTag, String info) {
        Log.w(LOG_TAG_PREFIX + logTag, info);
    }

    private static void logWarnWithThrowable(String logTag, String info, Throwable throwable) {
        Log.w(LOG_TAG_PREFIX + logTag, info, throwable);
    }

    private static void logError(String logTag, String info) {
        Log.e(LOG_TAG_PREFIX + logTag, info);
    }

    /**
     * Same output as logError; it is kept as a separate method so e(tag, message, throwable) can
     * log without the throwable when debug is off.
     */
    private static void logErrorSecondary(String logTag, String info) {
        Log.e(LOG_TAG_PREFIX + logTag, info);
    }

    private static void logErrorWithThrowable(String logTag, String info, Throwable throwable) {
        Log.e(LOG_TAG_PREFIX + logTag, info, throwable);
    }

    /**
     * Logs a verbose message when debug logging is enabled.
     *
     * @param logTag  the log tag
     * @param message the message
     */
    public static void v(String logTag, String message) {
        // Verbose and debug output is dropped entirely when debug is off; info, warn and error are
        // always written.
        if (IS_DEBUG_ENABLE) {
            doLogWith(RunLog::logVerbose, logTag, message);
        }
    }

    /**
     * Logs a verbose message with a throwable when debug logging is enabled.
     *
     * @param logTag    the log tag
     * @param message   the message
     * @param throwable the throwable
     */
    public static void v(String logTag, String message, Throwable throwable) {
        if (IS_DEBUG_ENABLE) {
            doLogWith((tag, info) -> logVerboseWithThrowable(tag, info, throwable), logTag, message);
        }
    }

    /**
     * Logs an info message.
     *
     * @param logTag  the log tag
     * @param message the message
     */
    public static void i(String logTag, String message) {
        doLogWith(RunLog::logInfo, logTag, message);
    }

    /**
     * Logs an info message with a throwable.
     *
     * @param logTag    the log tag
     * @param message   the message
     * @param throwable the throwable
     */
    public static void i(String logTag, String message, Throwable throwable) {
        doLogWith((tag, info) -> logInfoWithThrowable(tag, info, throwable), logTag, message);
    }

    /**
     * Logs a debug message when debug logging is enabled.
     *
     * @param logTag  the log tag
     * @param message the message
     */
    public static void d(String logTag, String message) {
        if (IS_DEBUG_ENABLE) {
            doLogWith(RunLog::logDebug, logTag, message);
        }
    }

    /**
     * Logs a debug message with a throwable when debug logging is enabled.
     *
     * @param logTag    the log tag
     * @param message   the message
     * @param throwable the throwable
     */
    public static void d(String logTag, String message, Throwable throwable) {
        if (IS_DEBUG_ENABLE) {
            doLogWith((tag, info) -> logDebugWithThrowable(tag, info, throwable), logTag, message);
        }
    }

    /**
     * Logs a warning message.
     *
     * @param logTag  the log tag
     * @param message the message
     */
    public static void w(String logTag, String message) {
        doLogWith(RunLog::logWarn, logTag, message);
    }

    /**
     * Logs a warning message with a throwable.
     *
     * @param logTag    the log tag
     * @param message   the message
     * @param throwable the throwable
     */
    public static void w(String logTag, String message, Throwable throwable) {
        doLogWith((tag, info) -> logWarnWithThrowable(tag, info, throwable), logTag, message);
    }

    /**
     * Logs an error message; the throwable is only written when debug logging is enabled.
     *
     * @param logTag    the log tag
     * @param message   the message
     * @param throwable the throwable
     */
    public static void e(String logTag, String message, Throwable throwable) {
        // With debug off only the message is logged and the throwable is discarded, so its stack
        // trace is visible only on debug builds.
        if (IS_DEBUG_ENABLE) {
            doLogWith((tag, info) -> logErrorWithThrowable(tag, info, throwable), logTag, message);
        } else {
            doLogWith(RunLog::logErrorSecondary, logTag, message);
        }
    }

    /**
     * Logs an error message.
     *
     * @param logTag  the log tag
     * @param message the message
     */
    public static void e(String logTag, String message) {
        doLogWith(RunLog::logError, logTag, message);
    }
}
