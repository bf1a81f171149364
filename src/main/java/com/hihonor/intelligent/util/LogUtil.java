package com.hihonor.intelligent.util;

import android.util.Log;

import java.io.FileNotFoundException;
import java.net.BindException;
import java.security.acl.NotOwnerException;
import java.util.ConcurrentModificationException;
import java.util.MissingResourceException;
import java.util.jar.JarException;

import org.json.JSONException;


/**
 * @ClassName LogUtil
 */
public abstract class LogUtil {

    private static final String COLON = ": ";

    public static final String TAG = "VoiceKit";

    private static final int MAX_LENGTH = 2000;

    private static final int OUT_OF_JSON_ARRAY_INDEX = -1;

    private static final String FROM_JSON_EXCEPTION = " from JSONException!";

    private static boolean isLogI = false;

    private static boolean isLogD = false;

    private static boolean isLogV = false;

    private static boolean isLogW = false;

    private static boolean isLogE = false;

    static {
        // Every level is switched on at class load, and nothing shown here turns one off.
        init();
    }

    public static void verbose(String module, String message) {
        if (isLogV) {
            Log.v(TAG, encodeLog(module + COLON + message));
        }
    }

    public static void debug(String module, String message) {
        if (isLogD) {
            printLongLog(TAG, module + COLON + message);
        }
    }

    public static void info(String module, String message) {
        if (isLogI) {
            Log.i(TAG, encodeLog(module + COLON + message));
        }
    }

    public static void warning(String module, String message) {
        if (isLogW) {
            Log.w(TAG, encodeLog(module + COLON + message));
        }
    }

    public static void error(String module, String message) {
        if (isLogE) {
            Log.e(TAG, encodeLog(module + COLON + message));
        }
    }

    public static void debug(String module, String message, Throwable throwable) {
        if (isLogD) {
            Log.d(TAG, encodeLog(module + COLON + message), throwable);
        }
    }

    public static void info(String module, String message, Throwable throwable) {
        if (isLogI) {
            Log.i(TAG, encodeLog(module + COLON + message), throwable);
        }
    }

    public static void warning(String module, String message, Throwable throwable) {
        if (isLogW) {
            Log.w(TAG, encodeLog(module + COLON + message), throwable);
        }
    }

    public static void error(String module, String message, Throwable throwable) {
        if (isLogE) {
            String encodeLog = module + COLON + message;
            // A JSONException message is never printed, only a fixed suffix. This holds even when
            // the exception is a subclass.
            if (throwable != null && JSONException.class.isAssignableFrom(throwable.getClass())) {
                Log.e(TAG, encodeLog(encodeLog) + FROM_JSON_EXCEPTION);
            } else if (throwable != null && isSensitiveException(throwable)) {
                Log.e(TAG, encodeLog(encodeLog) + throwable.getClass());
            } else if (throwable != null) {
                Log.e(TAG, encodeLog(encodeLog), throwable);
            } else {
                // A null throwable is logged with the literal text "null" appended.
                Log.e(TAG, encodeLog(encodeLog) + "null");
            }
        }
    }

    public static void debug(String tag, Throwable throwable) {
        if (isLogD) {
            Log.d(TAG, encodeLog(tag + COLON),
                    throwable);
        }
    }

    public static void info(String tag, Throwable throwable) {
        if (isLogI) {
            Log.i(TAG, encodeLog(tag + COLON),
                    throwable);
        }
    }

    public static void warning(String tag, Throwable throwable) {
        if (isLogW) {
            Log.w(TAG, encodeLog(tag + COLON),
                    throwable);
        }
    }

    public static void error(String tag, Throwable throwable) {
        if (isLogE) {
            String encodeLog = tag + COLON;
            if (throwable != null && JSONException.class.isAssignableFrom(throwable.getClass())) {
                Log.e(TAG, encodeLog(encodeLog) + FROM_JSON_EXCEPTION);
            } else if (throwable != null && isSensitiveException(throwable)) {
                Log.e(TAG, encodeLog(encodeLog) + throwable.getClass());
            } else if (throwable != null) {
                Log.e(TAG, encodeLog(encodeLog),
                        throwable);
            } else {
                Log.e(TAG, encodeLog(encodeLog) + "null");
            }
        }
    }

    private static String encodeLog(String log) {
        String newLog = log;
        // '%' is escaped before '$' so the "%24" inserted for '$' is not escaped a second time.
        // Example: "a$%" becomes "a$%25", then "a%24%25".
        if (newLog.indexOf(37) >= 0) {
            newLog = newLog.replace("%", "%25");
        }
        if (newLog.indexOf(36) >= 0) {
            newLog = newLog.replace("$", "%24");
        }
        // When the text "org.json.JSONException" appears, only the part before it is kept, and
        // FROM_JSON_EXCEPTION is appended after it.
        int index = newLog.indexOf("org.json.JSONException");
        if (index != OUT_OF_JSON_ARRAY_INDEX) {
            return newLog.substring(0, index) + FROM_JSON_EXCEPTION;
        }
        return newLog;
    }

    private static void init() {
        isLogI = true;
        isLogD = true;
        isLogV = true;
        isLogW = true;
        isLogE = true;
    }

    public static boolean isDebugable() {
        return isLogD;
    }

    private static boolean isSensitiveException(Throwable throwable) {
        return FileNotFoundException.class.isAssignableFrom(throwable.getClass())
                || JarException.class.isAssignableFrom(throwable.getClass())
                || MissingResourceException.class.isAssignableFrom(throwable.getClass())
                || NotOwnerException.class.isAssignableFrom(throwable.getClass())
                || ConcurrentModificationException.class.isAssignableFrom(throwable.getClass())
                || BindException.class.isAssignableFrom(throwable.getClass())
                || OutOfMemoryError.class.isAssignableFrom(throwable.getClass())
                || StackOverflowError.class.isAssignableFrom(throwable.getClass());
    }

    private static void printLongLog(String tag, String str) {
        // Long messages are split into 2000-char pieces. For example, 4500 chars log as 0-2000,
        // 2000-4000 and 4000-4500. Each piece is escaped on its own, so a logged piece can exceed
        // 2000 chars.
        for (int i = 0; i < str.length(); i = i + MAX_LENGTH) {
            int substringLength = i + MAX_LENGTH;
            String substring;
            // The final piece may be shorter than MAX_LENGTH, so it is taken up to the end of the
            // string.
            if (str.length() <= substringLength) {
                substring = str.substring(i);
            } else {
                substring = str.substring(i, substringLength);
            }
            Log.d(tag, encodeLog(substring));
        }
    }
}
