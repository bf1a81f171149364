/*
 * Sends log messages to android.util.Log at four levels, prefixing each with a level word and a
 * shared tag prefix. Debug and info output are gated by two flags that are read once, at class
 * load, through reflective system property lookups, while warning and error are always written.
 * The one-argument overloads build a tag from the caller's source file name, taken from a stack
 * trace, and then delegate to the two-argument forms.
 */
package com.hihonor.uikit.hnlogger.widget;

import android.text.TextUtils;
import android.util.Log;

import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;

/**
 * 此类提供使用统一的TAG将LOG打印到控制台的公共方法
 */
public class HnLogger {
    private static final String TAG_PREFIX = "HnLogger_10.0.0.112 : ";

    private static final String DEBUG_PREFIX = "Debug " + TAG_PREFIX;

    private static final String INFO_PREFIX = "Info " + TAG_PREFIX;

    private static final String WARNING_PREFIX = "Warning " + TAG_PREFIX;

    private static final String ERROR_PREFIX = "Error " + TAG_PREFIX;

    private static final String SYSTEM_PROPERTIES_CLASS_NAME = "com.hihonor.android.os.SystemPropertiesEx";

    private static final String GET_METHOD_NAME = "get";

    private static final String EMPTY_STRING = "";

    /**
     * True only when the reflective get returns exactly "1"; "0" is passed as the default, and any
     * other result, including null, leaves it false. Because the flag is static final, a property
     * change made after class load is not seen.
     */
    private static final boolean DEBUG_ENABLED =
            "1".equals(HwReflectUtil.callMethod(null, GET_METHOD_NAME, new Class[]{String.class, String.class},
                    new Object[]{"hn.uikit.debuggable", "0"}, SYSTEM_PROPERTIES_CLASS_NAME));

    /**
     * True if the first property reads "1", or the second reads "3" or "5", with "1" as that
     * property's default. The || chain short-circuits, so each later lookup runs only when the
     * earlier ones failed.
     */
    private static final boolean INFO_ENABLED =
            "1".equals(HwReflectUtil.callMethod(null, GET_METHOD_NAME, new Class[]{String.class, String.class},
                    new Object[]{"ro.debuggable", "0"}, SYSTEM_PROPERTIES_CLASS_NAME))
                    || "3".equals(
                    HwReflectUtil.callMethod(null, GET_METHOD_NAME, new Class[]{String.class, String.class},
                            new Object[]{"ro.logsystem.usertype", "1"}, SYSTEM_PROPERTIES_CLASS_NAME))
                    || "5".equals(
                    HwReflectUtil.callMethod(null, GET_METHOD_NAME, new Class[]{String.class, String.class},
                            new Object[]{"ro.logsystem.usertype", "1"}, SYSTEM_PROPERTIES_CLASS_NAME));

    private HnLogger() {
        // do nothing
    }

    /**
     * 根据调用代码的类名将调试消息打印到控制台
     *
     * @param message 调试信息
     */
    public static void debug(String message) {
        // Checked here as well as in the two-argument form, so that the stack capture in
        // getCallerTag is skipped entirely when debug output is off.
        if (!DEBUG_ENABLED) {
            return;
        }
        debug(getCallerTag(), message);
    }

    /**
     * 根据调用代码的类名将错误消息打印到控制台
     *
     * @param message 错误消息
     */
    public static void error(String message) {
        // Error output has no flag and is always written.
        error(getCallerTag(), message);
    }

    /**
     * 根据调用代码的类名将信息消息打印到控制台
     *
     * @param message 信息消息
     */
    public static void info(String message) {
        // Checked before getCallerTag for the same reason as in debug(String).
        if (!INFO_ENABLED) {
            return;
        }
        info(getCallerTag(), message);
    }

    /**
     * 根据调用代码的类名将警告消息打印到控制台
     *
     * @param message 警告 消息
     */
    public static void warning(String message) {
        warning(getCallerTag(), message);
    }

    /**
     * 将调试消息打印到控制台
     *
     * @param tag   指定消息的使用者标记
     * @param message 调试信息
     */
    public static void debug(String tag, String message) {
        if (!DEBUG_ENABLED) {
            return;
        }
        // The message is concatenated after DEBUG_PREFIX, so a null message is logged as the text
        // "null" rather than failing.
        Log.d(tag, DEBUG_PREFIX + message, null);
    }

    /**
     * 将错误消息打印到控制台
     *
     * @param tag   指定消息的使用者标记
     * @param message 错误消息
     */
    public static void error(String tag, String message) {
        // Passes a null throwable so that all error output goes through the single Log.e call
        // below.
        error(tag, message, null);
    }

    /**
     * 将信息消息打印到控制台
     *
     * @param tag   指定消息的使用者标记
     * @param message 信息消息
     */
    public static void info(String tag, String message) {
        if (!INFO_ENABLED) {
            return;
        }
        Log.i(tag, INFO_PREFIX + message, null);
    }

    /**
     * 将警告消息打印到控制台
     *
     * @param tag   指定消息的使用者标记
     * @param message 警告消息
     */
    public static void warning(String tag, String message) {
        Log.w(tag, WARNING_PREFIX + message, null);
    }

    /**
     * 将错误消息打印到控制台
     *
     * @param tag   指定消息的使用者标记
     * @param message 错误消息
     * @param throwable 可打印的异常
     */
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, ERROR_PREFIX + message, throwable);
    }

    /**
     * 根据当前调用的代码确定调用方的文件名（不含扩展名）。
     *
     * @return 解析后的Tag
     */
    private static String getCallerTag() {
        // Index 0 is this method, 1 is the one-argument logging method, and 2 is its caller. This
        // holds only while getCallerTag is called directly from those methods; adding another
        // wrapper layer would shift the index.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        if (stackTrace != null && stackTrace.length > 2) {
            StackTraceElement element = stackTrace[2];
            if (element != null) {
                String fileName = element.getFileName();
                if (TextUtils.isEmpty(fileName)) {
                    return EMPTY_STRING;
                }
                // For "MainActivity.java", lastIndexOf gives 12, so the tag is "MainActivity". A
                // name without a dot is returned whole.
                int dotIndex = fileName.lastIndexOf(".");
                return dotIndex != -1 ? fileName.substring(0, dotIndex) : fileName;
            }
        }
        // An empty tag is used when the stack has fewer than three frames or the frame is null.
        return EMPTY_STRING;
    }

    /**
     * 获取当前软件的Debug状态
     *
     * @return 布尔值，表示调试是开启还是关闭。
     */
    public static boolean isDebug() {
        return DEBUG_ENABLED;
    }
}
